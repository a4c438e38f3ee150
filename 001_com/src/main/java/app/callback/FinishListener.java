package app.callback;

/**
 * finish listener, callback on request finished.
 */
public interface FinishListener extends ResponseListener {

    /**
     * Callback on request finished
     *
     * @param event    finish event with result info
     * @param userData the user data when setting the listener
     */
    void onFinish(FinishEvent event, Object userData);
}
