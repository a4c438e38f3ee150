package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's CrashReport (crash-reporting service). The served AAR uploads to
 * its own servers at init, which can't be reached here; this keeps the settings it is given and
 * uploads nothing.
 */
public class CrashReport {

    public static String appId;
    public static String userId;
    public static String channel;

    public static void initCrashReport(Context context, String appId, String appKey, UserStrategy strategy) {
        CrashReport.appId = appId;
        Log.d("CrashReport", "crash reporting stand-in initialised for " + appId);
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void setAppChannel(Context context, String channel) {
        CrashReport.channel = channel;
    }

    public static class UserStrategy {
        public boolean uploadProcess;
        public boolean anrCrashMonitor;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setEnableANRCrashMonitor(boolean enabled) {
            this.anrCrashMonitor = enabled;
        }
    }
}
