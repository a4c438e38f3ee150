/*
 * Writes debug messages to logcat under the tag "Tracker".
 */
package tracking.device;

import android.util.Log;

public class Logger2 {
    public static void log(String message) {
        Log.d("Tracker", message);
    }
}
