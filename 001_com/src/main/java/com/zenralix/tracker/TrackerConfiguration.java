/*
 * Collects the settings for the event tracker and derives device and app details from the Android
 * Context on request. Identity fields are fixed at construction, while secret, channel, upload
 * interval and the report switch can be changed afterwards through setters. Version, build type
 * and target SDK are read from the package manager and ApplicationInfo at each call rather than
 * cached.
 */
package com.zenralix.tracker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.SystemInfo;

import java.util.concurrent.TimeUnit;

/**
 * Settings for the event tracker: where events go, under which app id, and which id tells this
 * device apart (the install's UUID, or the Android ID).
 */
public class TrackerConfiguration {

    public enum DistinctIdType {
        UUID,
        ANDROID_ID
    }

    public final Context context;
    public final String appId;
    public final String serverUrl;
    public final DistinctIdType distinctIdType;
    public String appSecret;
    public String channel;
    /**
     * Defaults to one hour, 3,600,000 ms.
     */
    public long uploadIntervalMs = TimeUnit.HOURS.toMillis(1);
    public boolean reportEnabled;

    public TrackerConfiguration(Context context, String appId, String serverUrl, DistinctIdType distinctIdType) {
        // Keeping the application context, when there is one, stops this long-lived object from
        // holding on to an Activity or other short-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.distinctIdType = distinctIdType;
    }

    public static TrackerConfiguration create(Context context, String appId, String serverUrl, DistinctIdType distinctIdType) {
        return new TrackerConfiguration(context, appId, serverUrl, distinctIdType);
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUploadInterval(long interval, TimeUnit unit) {
        // Converts to milliseconds; e.g. 30 with TimeUnit.MINUTES stores 1,800,000.
        this.uploadIntervalMs = unit.toMillis(interval);
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getChannel() {
        return channel;
    }

    public long getActiveReportIntervalMs() {
        return uploadIntervalMs;
    }

    public String getDistinctId() {
        // UUID selects DeviceEnvironment.getUniqueId; ANDROID_ID selects SystemInfo.getDeviceId.
        return distinctIdType == DistinctIdType.UUID ? DeviceEnvironment.getUniqueId(context) : SystemInfo.getDeviceId(context);
    }

    public boolean shouldReportAndroidId() {
        return distinctIdType == DistinctIdType.ANDROID_ID;
    }

    public String getPubType() {
        // Reports "debug" when the app is marked debuggable, and "release" otherwise.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        // When the package lookup fails, the version name falls back to "" and the version code to
        // 0.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public int getTargetSdk() {
        return context.getApplicationInfo().targetSdkVersion;
    }

    private PackageInfo packageInfo() {
        try {
            // Any exception from the lookup is caught and turned into null, so callers get
            // defaults instead of a crash.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
