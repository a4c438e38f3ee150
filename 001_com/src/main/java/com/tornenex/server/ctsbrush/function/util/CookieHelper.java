/*
 * Asks the system to end the cached background processes of one package; this needs the
 * KILL_BACKGROUND_PROCESSES permission.
 */
package com.tornenex.server.ctsbrush.function.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Ends the background processes of other apps.
 */
public class CookieHelper {

    public static void killBackgroundProcess(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);
    }
}
