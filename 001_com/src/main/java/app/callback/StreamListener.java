package app.callback;

/**
 * stream listener, callback when read stream ready.
 */
public interface StreamListener extends ResponseListener {

    /**
     * stream listener
     *
     * @param inputStream response stream
     * @param userData    user data
     */
    void onStreamReady(anetwork.channel.aidl.ParcelableInputStream inputStream, Object userData);
}
