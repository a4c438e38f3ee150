package tracking.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.tracker.TrackerConfiguration;
import com.zenralix.tracker.internal.AlarmActiveEventReceiver;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.EventReporter;
import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;
import codec.MatrixInfoBuilder;
import tracker.TrackerApi;

public class TrackerImpl implements TrackerApi {
    public final SharedPreferences.OnSharedPreferenceChangeListener androidIdListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // This listener is one-shot. Once the Android ID is no longer disabled, it unregisters
            // itself and reports the ID. The flag and the registration change under the same lock
            // that init uses, so the two stay in step.
            if (!DeviceEnvironment.isAndroidIdDisabled(appContext)) {
                synchronized (TrackerImpl.this) {
                    stopAndroidIdListening();
                }
                reportAndroidId();
            }
        }
    };
    public final SharedPreferences.OnSharedPreferenceChangeListener strictVerifyListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // While strict verify mode is on, the network receiver keeps ssid and bssid at
            // "unknown". When the mode is switched off, this reads the current connection once,
            // because no new broadcast may arrive.
            if (!DeviceEnvironment.isStrictVerifyMode(appContext)) {
                synchronized (TrackerImpl.this) {
                    stopStrictVerifyListening();
                }
                WifiManager wifiManager = (WifiManager) appContext.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    updateWifiInfo(wifiManager.getConnectionInfo());
                }
            }
        }
    };
    public final Context appContext;
    public final EventReporter reporter;
    public final ExtendedPreferences prefs;
    public final Map<String, Long> lastReportTimes;
    public volatile Set<String> eventBlackList = new HashSet<>();
    /**
     * "unknown" is the placeholder for no Wi-Fi data. updateWifiInfo never leaves these fields
     * null or empty.
     */
    public String ssid = "unknown";
    public String bssid = "unknown";
    /**
     * Status codes are 1 for available and 2 for not available, matching SystemInfo2. They start
     * at 2 until updateSimInfo runs.
     */
    public int telephonyStatus = 2;
    public int simStatus = 2;
    /**
     * This is measured on the elapsedRealtime clock. The starting value 0, together with a null
     * stationId, forces a lookup on the first event.
     */
    public long lastStationTime;
    public String stationId;
    public boolean androidIdListening = false;
    public boolean strictVerifyListening = false;
    public boolean deviceAdminListening = false;
    public final SharedPreferences.OnSharedPreferenceChangeListener deviceAdminListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            Map<String, Object> params = new HashMap<>();
            params.put("device_admin", AppPreferences.getInstance(appContext).getPreferences("lazarus").getBoolean("device_admin_state", false));
            reporter.setUserProperties(params);
        }
    };

    public TrackerImpl(Context context) {
        appContext = context;
        reporter = EventReporter.getInstance(context);
        prefs = AppPreferences.getInstance(appContext).getPreferences("lbe_bi_trackerimpl_pagename");
        lastReportTimes = new HashMap<>();
        registerNetworkReceiver();
    }

    @Override
    public void trackEvent(@NonNull String name) {
        trackEventWithParams(name, new HashMap<String, Object>());
    }

    @Override
    public void trackEventWithValue(@NonNull String name, @NonNull String key, @NonNull Object value) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(key)) params.put(key, value);
        trackEventWithParams(name, params);
    }

    @Override
    public void trackEventWithParams(@NonNull String name, @NonNull Map<String, Object> params) {
        if (eventBlackList.contains(name)) return;
        reporter.trackEvent(name, buildEventParams(params));
    }

    /** Events with these names are dropped from now on. */
    @Override
    public void setEventBlackList(@NonNull Set<String> names) {
        eventBlackList = new HashSet<>(names);
    }

    @Override
    public void init(@NonNull TrackerConfiguration configuration) {
        MatrixInfoBuilder.extras.put("key_distinct_id", configuration.getDistinctId());
        reportPublishInfo(configuration);
        collectDeviceInfo();
        reportFirstUseInfo(configuration);
        // This guard stops a repeated init from registering the device admin listener twice.
        if (!deviceAdminListening) {
            deviceAdminListening = true;
            AppPreferences.getInstance(appContext).getPreferences("lazarus").registerChangeListener("device_admin_state", deviceAdminListener);
        }
        HashMap<String, Object> params = new HashMap<>(1);

        // The install event is stamped with the first-use time rather than the current time.
        params.put("#time", new Date(DeviceEnvironment.getFirstUseTime(appContext)));
        trackEventWithParams("ta_app_install", params);
        {
            // The interval is saved before the alarm is scheduled, and flush reads it back. If it
            // was never saved, flush falls back to one hour.
            prefs.edit()
                .putLong("tracker_current_report_build_config_interval_ms", configuration.getActiveReportIntervalMs())
                .apply();

            long lastTime = prefs.getLong("tracker_latest_report_build_config_time", 0L);
            AlarmActiveEventReceiver.scheduleAlarm(appContext, lastTime, configuration.getActiveReportIntervalMs());
        }

        reporter.initialize(configuration.getAppId(),
            configuration.getServerUrl(),
            configuration.getDistinctId());
        boolean disableAndroidID = DeviceEnvironment.isAndroidIdDisabled(appContext);

        // There are three cases. If reporting is wanted and allowed, the ID is reported now. If it
        // is wanted but disabled, the code waits for the preference to change. If it is not
        // wanted, any pending listener is removed.
        if (configuration.shouldReportAndroidId()) {
            if (disableAndroidID) {
                synchronized (this) {
                    if (!androidIdListening) listenAndroidIdChanges();
                }
            } else {
                synchronized (this) {
                    if (androidIdListening) stopAndroidIdListening();
                }
                reportAndroidId();
            }
        } else {
            synchronized (this) {
                if (androidIdListening) stopAndroidIdListening();
            }
        }

        // Register while strict mode is on so that Wi-Fi info can be refreshed as soon as the mode
        // is turned off.
        if (DeviceEnvironment.isStrictVerifyMode(appContext)) {
            synchronized (this) {
                if (!strictVerifyListening) listenStrictVerifyChanges();
            }
        } else {
            synchronized (this) {
                if (strictVerifyListening) stopStrictVerifyListening();
            }
        }
    }

    public void reportAndroidId() {
        reporter.setAndroidId(SystemInfo2.getAndroidId(appContext));
    }

    @Override
    public void setUserIds(@NonNull Set<String> ids) {
        reporter.setUserIds(ids);
    }

    @Override
    public void setUserProperty(@NonNull String name, @NonNull Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(name, value);
        setUserProperties(properties);
    }

    public void setUserProperties(@NonNull Map<String, Object> properties) {
        reportProperties(properties, "setUserProperty");
    }

    @Override
    public void flush() {
        long lastTime = prefs.getLong("tracker_latest_report_build_config_time", 0L);
        long now = System.currentTimeMillis();
        // Report when the interval has passed, or when the wall clock has moved back behind the
        // last report. Example: interval 3,600,000 ms, last report 1,000,000 and now 4,700,000
        // give a gap of 3,700,000, so an event is sent.
        if (now < lastTime ||
            now - lastTime > prefs.getLong("tracker_current_report_build_config_interval_ms", 60 * 60 * 1000L)) {
            Map<String, Object> params = new HashMap<>();
            // This is the time in milliseconds since first use, not since the process started.
            long keepAliveTime = now - DeviceEnvironment.getFirstUseTime(appContext);
            params.put("keep_alive_time", keepAliveTime);
            trackEventWithParams("event_active", params);
            // The timestamp is stored only after a report, so skipped calls never push the next
            // report later.
            prefs.edit()
                .putLong("tracker_latest_report_build_config_time", now)
                .apply();
        } else {
            Logger2.log("Active Event Report Time is not up.");
        }
    }

    public final void listenAndroidIdChanges() {
        androidIdListening = true;
        AppPreferences.getInstance(appContext).getPreferences("matrix").registerChangeListener("disable_android_id", androidIdListener);
    }

    //send basic informations
    public final void collectDeviceInfo() {
        Map<String, Object> properties = new HashMap<>();
        // android_id is left out while disabled, and imei is left out in strict verify mode. Other
        // keys are always sent.
        if (!DeviceEnvironment.isAndroidIdDisabled(appContext))
            properties.put("android_id", SystemInfo2.getAndroidId(appContext));
        properties.put("user_group_id", DeviceEnvironment.getUserGroupId(appContext));
        if (!DeviceEnvironment.isStrictVerifyMode(appContext))
            properties.put("imei", SystemInfo2.getDeviceImei(appContext));
        properties.put("security_patch", SystemInfo2.getSecurityPatch());
        properties.put("canDrawOverlays", CookieHelper.canDrawOverlays(appContext));
        properties.put("hasPIPFeature", CookieHelper.hasPipFeature(appContext));
        properties.put("hasPIPPermission", CookieHelper.hasPipPermission(appContext));
        properties.put("apiLevel", Build.VERSION.SDK_INT);
        properties.put("buildDisplayId", Build.DISPLAY);
        properties.put("buildProduct", Build.PRODUCT);
        properties.put("buildDevice", Build.DEVICE);
        properties.put("buildFingerprint", Build.FINGERPRINT);
        properties.put("app_widget_has_added", SystemInfo2.hasAppWidgetAdded(appContext));
        properties.put("grantedPermissions", CookieHelper.getGrantedPermissions(appContext, null));
        properties.put("unique_id", DeviceEnvironment.getUniqueId(appContext));
        properties.put("device_admin", AppPreferences.getInstance(appContext).getPreferences("lazarus").getBoolean("device_admin_state", false));
        reporter.setUserProperties(properties);
    }

    public final void listenStrictVerifyChanges() {
        strictVerifyListening = true;
        AppPreferences.getInstance(appContext).getPreferences("matrix").registerChangeListener("strict_verify_mode", strictVerifyListener);
    }

    public final Map<String, Object> buildEventParams(Map<String, Object> params) {
        // The caller's map is copied, so it is never modified. The common fields below overwrite
        // any caller keys with the same names.
        Map<String, Object> target = new HashMap<>(params);
        target.put("is_verify", AppPreferences.getInstance(appContext).getDefaultPreferences().getBoolean("key_is_verify", true));
        target.put("pid", android.os.Process.myPid());
        target.put("strict_verify_mode", DeviceEnvironment.isStrictVerifyMode(appContext));
        target.put("disable_androidid", DeviceEnvironment.isAndroidIdDisabled(appContext));
        target.put("bssid", bssid);
        target.put("ssid", ssid);
        target.put("telphone_status", telephonyStatus);
        target.put("sim_status", simStatus);
        long currentRealTime = SystemClock.elapsedRealtime();
        //每隔1分钟更新一次station info
        if (currentRealTime - lastStationTime > 60 * 1000L || TextUtils.isEmpty(stationId)) {
            stationId = SystemInfo2.getCellLocation(appContext);
            lastStationTime = currentRealTime;
        }
        target.put("station_id", stationId);
        return target;
    }

    public final void stopAndroidIdListening() {
        androidIdListening = false;
        AppPreferences.getInstance(appContext).getPreferences("matrix").unregisterOnSharedPreferenceChangeListener(androidIdListener);
    }

    public final void stopStrictVerifyListening() {
        strictVerifyListening = false;
        AppPreferences.getInstance(appContext).getPreferences("matrix").unregisterOnSharedPreferenceChangeListener(strictVerifyListener);
    }

    public final void reportProperties(Map<String, Object> properties, String clsName) {
        // A null or empty map is dropped without calling the reporter.
        if (properties != null && properties.size() > 0) {
            reporter.setUserProperties(properties);
        }
    }

    public final void reportFirstUseInfo(TrackerConfiguration configuration) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("first_channel", configuration.getChannel());
        properties.put("first_use_timestamp", new Date(DeviceEnvironment.getFirstUseTime(appContext)));
        properties.put("manufacturer", Build.MANUFACTURER);
        // These are first-use values, passed through setOnceUserProperties.
        reporter.setOnceUserProperties(properties);
    }

    public final void reportPublishInfo(TrackerConfiguration configuration) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("pub_type", configuration.getPubType());
        properties.put("pub_version_name", configuration.getVersionName());
        properties.put("pub_version_code", configuration.getVersionCode());
        properties.put("pub_target_sdk", configuration.getTargetSdk());
        properties.put("pub_channel", configuration.getChannel());
        properties.put("unique_id", DeviceEnvironment.getUniqueId(appContext));
        properties.put("first_use_timestamp", new Date(DeviceEnvironment.getFirstUseTime(appContext)));
        reporter.setPublishProperties(properties);
    }

    public final void registerNetworkReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intent.addAction("android.intent.action.SIM_STATE_CHANGED");
        // SIM state is read once right away, because SIM_STATE_CHANGED only arrives when the state
        // changes.
        appContext.registerReceiver(networkReceiver, intent);
        updateSimInfo();
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                updateSimInfo();
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                //update Wifi.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // Only the disabled state clears the values. Enabling Wi-Fi waits for a
                // network-state broadcast to supply the connection.
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    ssid = "unknown";
                    bssid = "unknown";
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // In strict verify mode, connected networks are still recorded as "unknown".
                if (info != null && info.getState() == NetworkInfo.State.CONNECTED && !DeviceEnvironment.isStrictVerifyMode(context)) {
                    WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    updateWifiInfo(wifiInfo);
                } else {
                    ssid = "unknown";
                    bssid = "unknown";
                }
            }
        }
    };

    public final void updateWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
            bssid = wifiInfo.getBSSID();
            if (TextUtils.isEmpty(ssid)) ssid = "unknown";
            if (TextUtils.isEmpty(bssid)) bssid = "unknown";

        } else {
            ssid = "unknown";
            bssid = "unknown";
        }
    }

    public final void updateSimInfo() {
        telephonyStatus = SystemInfo2.getTelephonyStatus(appContext);
        // The SIM state is only queried on devices with telephony. Otherwise it is forced to 2.
        if (telephonyStatus == 1) {
            simStatus = SystemInfo2.getSimStatus(appContext);
        } else {
            simStatus = 2;
        }
    }
}
