/*
 * Receives progress values with a size, and text messages.
 */
package app.listeners;

public interface MessageListener {
    void onProgress(int progress, long size);
    void onMessage(String message);
}
