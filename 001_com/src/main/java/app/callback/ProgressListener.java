package app.callback;

/**
 * This listener will be called when a response has a byte progress update.
 */
public interface ProgressListener extends ResponseListener {

    /**
     * callback on response has byte progress
     *
     * @param progressEvent
     * @param userData
     */
    void onProgress(ProgressEvent progressEvent, Object userData);
}
