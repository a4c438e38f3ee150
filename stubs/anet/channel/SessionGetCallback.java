package anet.channel;

/** Stand-in for the network SDK's session lookup callback (anet.channel.SessionGetCallback). */
public interface SessionGetCallback {
    void onSessionGetSuccess(Session session);

    void onSessionGetFail();
}
