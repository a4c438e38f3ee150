package anet.channel.request;

/** Stand-in for the network SDK's handle of a running call (anet.channel.request.Cancelable). */
public interface Cancelable {
    void cancel();
}
