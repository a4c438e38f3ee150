/*
 * Keeps process-wide settings in public static fields that init copies from its arguments, so any
 * code can read the host BaseApp, build flags, channel and version directly. Before init runs, the
 * fields hold Java defaults (null, false, 0), except packageName.
 */
package app.core;

import com.jalritec.module_base.BaseApp;

public class AppConfig {

    /**
     * Starts with a literal value that init overwrites with its last argument, null included.
     */
    public static String packageName = "com.tornenex.server.ctsbrush";

    public static BaseApp app;
    public static boolean debuggable;
    public static boolean analyticsEnabled;
    public static boolean crashReporting;
    public static String channel;
    public static String versionName;
    public static int versionCode;

    public static void init(BaseApp app,
                            boolean debuggable,
                            boolean analyticsEnabled,
                            boolean crashReporting,
                            String channel,
                            String versionName,
                            int versionCode,
                            String packageName) {
        AppConfig.app = app;
        AppConfig.debuggable = debuggable;
        AppConfig.analyticsEnabled = analyticsEnabled;
        AppConfig.crashReporting = crashReporting;
        AppConfig.channel = channel;
        AppConfig.versionName = versionName;
        AppConfig.versionCode = versionCode;
        AppConfig.packageName = packageName;
    }

}
