package com.zenralix.matrix;

import android.content.Context;

import java.util.UUID;

import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;

/**
 * Device-wide privacy switches and identity, kept in the shared "matrix" preference page so that
 * every process sees the same values and can listen for their changes.
 */
public class DeviceEnvironment {

    public static ExtendedPreferences matrix(Context context) {
        return AppPreferences.getInstance(context).getPreferences("matrix");
    }

    /** While on, hardware identifiers and Wi-Fi details are not read. */
    public static boolean isStrictVerifyMode(Context context) {
        return matrix(context).getBoolean("strict_verify_mode", false);
    }

    public static boolean isAndroidIdDisabled(Context context) {
        return matrix(context).getBoolean("disable_android_id", false);
    }

    public static boolean isServerAgreementAllowed(Context context) {
        return matrix(context).getBoolean("user_server_agreement_allowed", false);
    }

    /** Agreeing to the privacy policy allows server agreement, which the policy manager watches. */
    public static void setPrivacyAgreed(Context context, boolean agreed) {
        matrix(context).edit().putBoolean("user_server_agreement_allowed", agreed).apply();
    }

    public static void setTestMode(Context context, boolean testMode) {
        if (matrix(context).getBoolean("test_mode", false) != testMode) {
            matrix(context).edit().putBoolean("test_mode", testMode).apply();
        }
    }

    /** Strict mode, strict ads and the crash-report gate all follow strict verify mode. */
    public static boolean isStrictMode(Context context) {
        return isStrictVerifyMode(context);
    }

    public static boolean isStrictAdsEnabled(Context context) {
        return isStrictVerifyMode(context);
    }

    public static boolean isCrashReportAllowed(Context context) {
        return isStrictVerifyMode(context);
    }

    /** A random UUID stands in for the device id while the Android ID is disabled. */
    public static boolean isUuidAllowed(Context context) {
        return isAndroidIdDisabled(context);
    }

    /** Stored on the first call, so it stays the same for the life of the install. */
    public static synchronized long getFirstUseTime(Context context) {
        long time = matrix(context).getLong("first_use_time", 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            matrix(context).edit().putLong("first_use_time", time).apply();
        }
        return time;
    }

    public static synchronized String getUniqueId(Context context) {
        String id = matrix(context).getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            matrix(context).edit().putString("unique_id", id).apply();
        }
        return id;
    }

    /** A stable bucket from 0 to 99 taken from the unique id, for grouped rollouts. */
    public static int getUserGroupId(Context context) {
        return Math.abs(getUniqueId(context).hashCode() % 100);
    }

    public static String getUserDimen(Context context) {
        return "group_" + getUserGroupId(context);
    }
}
