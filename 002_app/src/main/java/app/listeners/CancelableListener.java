package app.listeners;

/**
 * Adds a cancel query and a progress value that carries no size.
 */
public interface CancelableListener extends MessageListener {
    boolean isCanceled();
    void setProgress(int progress);
}
