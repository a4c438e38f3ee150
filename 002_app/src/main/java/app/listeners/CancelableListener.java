package app.listeners;

import java.io.File;

/**
 * Adds a cancel query and a progress value that carries no size.
 */
public interface CancelableListener extends MessageListener {
    boolean isCanceled();
    void setProgress(int progress);
    /**
     * A file of the given size was found.
     */
    void onProgress(long size, File file);
}
