// Stand-in for com.kwai.video.hodor.util.Timber, the log helper inside the Kuaishou video SDK
// (not served): the members the completion page calls, written to the platform log.
package com.kwai.video.hodor.util;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
