/*
 * Lazily creates one process-wide tracker with double-checked locking; volatile makes the built
 * instance safely visible, and only the first caller's context is used.
 */
package tracker;

import android.content.Context;

import tracking.device.TrackerImpl;

public class TrackerManager {
    public static volatile TrackerImpl instance;

    public static TrackerApi getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerImpl(context);
                }
            }
        }
        return instance;
    }
}
