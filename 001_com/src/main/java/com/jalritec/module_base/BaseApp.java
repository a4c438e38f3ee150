package com.jalritec.module_base;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.attribute.AttributeLoader;
import com.zenralix.attribute.AttributeSource;
import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.matrix.ComplianceManager;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.policy.PolicyConfig;
import com.zenralix.tracker.TrackerConfiguration;
import com.zenralix.midevex.AdsEventReporter;
import com.jalritec.module_base.utils.ReportKeyEventUtils;
import com.jalritec.module_base.utils.receiver.AliveReportReceiver;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lazarus.LazarusApplication;

import app.preference.base.AppPreferences;

import app.policy.EventCallback;
import app.policy.PolicyManager;

import tracker.TrackerManager;

import org.json.JSONObject;

/**
 * Process-wide startup wrapper around the LazarusApplication. initProcess must run before
 * performStartup, because appConfig and processSuffix are set there and most methods read them.
 */
public abstract class BaseApp extends ContextWrapper {

    /**
     * Null until initProcess runs; isConfigProcess and isAnrMonitorEnabled throw before that.
     */
    public static AppConfig appConfig;
    public static LazarusApplication application;
    /**
     * The empty string marks the main process.
     */
    public static String processSuffix = "";
    public boolean postInitDone = false;
    /**
     * Only the latest update that arrives before startup finishes is kept, and it is replayed once
     * at the end of performStartup.
     */
    public BaseMPSPUpdateAction pendingMpspUpdate = null;
    public boolean useUuid;
    public boolean crashEnabled;
    /**
     * Acts only when a flag goes from true to false. Nothing here sets either flag back to true,
     * so each branch runs at most once per process.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (crashEnabled && !DeviceEnvironment.isCrashReportAllowed(BaseApp.this)) {
                crashEnabled = false;

                // Reloading matters because loadAdsConfiguration picks its key from crashEnabled,
                // which has just changed.
                if (appConfig.isEnabled()) {
                    loadAdsConfiguration();
                }

                if (appConfig.isLazarusEnabled()) {
                    application.startLazarus();
                }

                initCrashReport();
            }
            if (useUuid && !DeviceEnvironment.isUuidAllowed(BaseApp.this)) {
                useUuid = false;

                // Once UUIDs are disallowed, crash reports are keyed by device id instead.
                CrashReport.setUserId(SystemInfo.getDeviceId(BaseApp.this));
            }

        }
    };

    public BaseApp(LazarusApplication application) {
        super(application);
        BaseApp.application = application;
    }

    @NonNull
    public abstract AppConfig createAppConfig();

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Runs only on API 28+ and only for non-main processes. It has to run before any WebView is
     * created in the process, and any failure is swallowed.
     */
    public static void setWebViewDataSuffix(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Context appContext = context.getApplicationContext();
                String packageName = appContext.getPackageName();
                if (!TextUtils.isEmpty(processSuffix)) {
                    WebView.setDataDirectorySuffix(packageName + processSuffix);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void applyAppConfig() {
        DefaultConfigLoader.loadConfig(appConfig);
    }

    public static boolean isMainProcess() {
        return TextUtils.equals(processSuffix, "");
    }

    public static boolean isConfigProcess() {
        return TextUtils.equals(processSuffix, appConfig.getProcessName());
    }

    public static boolean isAnrMonitorEnabled() {
        return !TextUtils.equals("", appConfig.getProcessName());
    }

    public final void scheduleAliveReport() {
        // The stored value is in minutes; the default of 10 becomes 600000 ms.
        long delay = AppPreferences.getInstance(this).getDefaultPreferences().getLong("key_alarm_alive_report_delay_time_minutes", 10L);
        AliveReportReceiver.schedule(this, TimeUnit.MINUTES.toMillis(delay));
    }

    public final void initCompliance() {
        String server = ChannelUtils.isTestChannel() ? "https://test.api.example/cm/get-compliance-id" : "https://api.example/cm/get-compliance-id";
        ComplianceConfiguration config;
        // Until key_is_verify is true, compliance starts with the network blocked.
        if (AppPreferences.getInstance(this).getDefaultPreferences().getBoolean("key_is_verify", false)) {
            config = appConfig.getComplianceConfig();
        } else {
            config = ComplianceConfiguration.BLOCK_NETWORK;
        }
        ComplianceManager.initialize(getApplicationContext(), ChannelUtils.getChannel(), config, server);

        // Captured once here; later the preference listener can only lower them.
        useUuid = DeviceEnvironment.isUuidAllowed(this);
        crashEnabled = DeviceEnvironment.isCrashReportAllowed(this);

        AppPreferences.getInstance(BaseApp.this).getDefaultPreferences().registerChangeListener("key_is_verify", new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (!AppPreferences.getInstance(BaseApp.this).getDefaultPreferences().getBoolean("key_is_verify", false)) {
                    ComplianceManager.updateConfiguration(BaseApp.this, appConfig.getComplianceConfig());
                }
            }
        });
    }

    public final void initCrashReport() {
        if (!crashEnabled) {
            final CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
            // Crash uploads come only from the main process.
            userStrategy.setUploadProcess(isMainProcess());
            userStrategy.setEnableANRCrashMonitor(isAnrMonitorEnabled());
            CrashReport.initCrashReport(this, appConfig.getAppId(), appConfig.getSecretKey(), userStrategy);
            CrashReport.setAppChannel(this, ChannelUtils.getChannel());
            if (!useUuid) {
                CrashReport.setUserId(SystemInfo.getDeviceId(this));
            }

        }
    }

    /**
     * A null callback records nothing and skips the key event.
     */
    public final void initAttribution() {
        String server = ChannelUtils.isTestChannel() ? "https://test.api.example/cm/attribute" : "https://api.example/cm/attribute";
        AttributeSource.requestAttribution(this, new AttributeLoader() {
            @Override
            public void load(AttributeSource.AttributeCallback callback) {
                if (callback == null) {
                    return;
                }
                Map<String, String> customData = new HashMap<>();
                customData.put("media_source", callback.mediaSource);
                customData.put("click_time", callback.clickTime);
                customData.put("install_time", callback.installTime);
                customData.put("ad_site_id", callback.adSiteId);
                customData.put("ad_plan_id", callback.adPlanId);
                customData.put("ad_campaign_id", callback.adCampaignId);
                customData.put("ad_creative_id", callback.adCreativeId);

                final JSONObject extras = callback.extras;
                if (extras != null) {
                    try {
                        Iterator<String> iterator = extras.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            customData.put(key, extras.getString(key));
                        }
                    } catch (Exception ignored) {
                    }

                }
                PolicyManager.getInstance().updateConfig(customData);

                // Runs after the policy update, and reports at most once per flag.
                reportKeyEventOnce();
            }

            @Override
            public void cancel() {

            }
        }, server);
    }

    public final void toggleLazarus() {
        // Defaults to true, so Lazarus stays paused unless the preference is explicitly false.
        if (AppPreferences.getInstance(this).getDefaultPreferences().getBoolean("key_pause_lazarus", true)) {
            application.pause();
        } else {
            application.resume();
        }
    }

    public final void initPolicy() {
        // Fetches with no delay and times out after 20 s (20000 ms).
        PolicyConfig.Builder config = new PolicyConfig.Builder()
                .setServerUrl(ChannelUtils.isTestChannel() ? "https://test.api.example/cm/get-policy" : "https://api.example/cm/get-policy")
                .setDebug(ChannelUtils.isTestChannel())
                .setUpdateDelay(0L)
                .setTimeout(TimeUnit.SECONDS.toMillis(20L))
                .setEventCallback(new EventCallback() {
                    @Override
                    public void onEvent(@NonNull String name, @Nullable JSONObject data) {
                        Map<String, Object> properties = new HashMap<>();
                        if (data != null) {
                            try {
                                // If conversion fails, the event is still tracked with empty
                                // properties.
                                properties.putAll(SettingStore.toMap(data));
                            } catch (Exception e) {
                            }
                        }
                        TrackerManager.getInstance(BaseApp.this).trackEvent(name, properties);
                    }
                }).putParam("pkgName", getPackageName());
        // Adds these only when cached attribution exists, so early launches send none.
        AttributeSource.AttributeCallback attributionData = AttributeSource.getAttribute(this);
        if (attributionData != null) {
            config.putParam("media_source", attributionData.mediaSource);
            config.putParam("install_time", attributionData.installTime);
            config.putParam("click_time", attributionData.clickTime);
            config.putParam("ad_site_id", attributionData.adSiteId);
            config.putParam("ad_plan_id", attributionData.adPlanId);
            config.putParam("ad_campaign_id", attributionData.adCampaignId);
            config.putParam("ad_creative_id", attributionData.adCreativeId);
        }
        PolicyManager.init(this, config.build());
    }

    public final void initMpsp() {
        AppPreferences preferences = AppPreferences.getInstance(this);
        PreferenceProto$PreferenceStorage preferenceStorage = appConfig.getPreferenceStorage();
        preferences.importStorage(preferenceStorage);
        // Applies the bundled storage only if nothing has been applied yet (negative version) and
        // its version differs.
        if (preferences.getDataVersion() < 0L && preferenceStorage.OooO0o0 != preferences.getDataVersion()) {
            preferences.applyStorage(preferenceStorage);
        }
        preferences.registerCallback(new AppPreferences.Callback() {
            @Override
            public void onChanged() {
                // Updates arriving before startup has finished are replayed at its end
                if (postInitDone) {
                    new BaseMPSPUpdateAction().run();
                } else {
                    pendingMpspUpdate = new BaseMPSPUpdateAction();
                }
            }
        });
    }

    public final void initTracker() {
        // The distinct id type is fixed here from the useUuid value current at init.
        TrackerConfiguration tc = TrackerConfiguration.create(
                this,
                appConfig.getAppId(),
                "https://report.tracker.example/",
                useUuid ? TrackerConfiguration.DistinctIdType.UUID : TrackerConfiguration.DistinctIdType.ANDROID_ID);
        tc.setAppSecret(appConfig.getSecretKey());
        tc.setChannel(ChannelUtils.getChannel());
        tc.setUploadInterval(2L, TimeUnit.HOURS);
        tc.setReportEnabled(true);

        // The blacklist is set before init so the first events are already filtered.
        Set<String> eventBlackList = AppPreferences.getInstance(BaseApp.this).getDefaultPreferences().getStringSet("key_event_black_list", new HashSet<>());
        TrackerManager.getInstance(this).setEventBlackList(eventBlackList);

        TrackerManager.getInstance(this).init(tc);
    }

    /**
     * processSuffix has to be set before createAppConfig and the WebView suffix. The channel has
     * to exist before performStartup, because compliance, crash and tracker setup read it.
     */
    public final void initProcess(Context context, String suffix) {
        processSuffix = suffix;
        appConfig = createAppConfig();
        setWebViewDataSuffix(this);
        ChannelUtils.initChannel(this);
        initMpsp();
    }

    public final void performStartup(String suffix) {
        // Compliance comes first: it sets useUuid and crashEnabled, which crash report and tracker
        // setup then read.
        initCompliance();
        initCrashReport();

        initTracker();

        // Only the config and main processes fetch policy, attribution and alive reports.
        if (isConfigProcess() || isMainProcess()) {
            initPolicy();
            initAttribution();
            scheduleAliveReport();

            toggleLazarus();

        }

        // Must precede loadAdsConfiguration, which calls AdsManager.getService().
        AdsEventReporter.init(application, new AdsCallback());

        if (appConfig.isEnabled()) {
            loadAdsConfiguration();
            if (isMainProcess()) {
                applyAppConfig();
            }
        }

        if (appConfig.isLazarusEnabled() && !DeviceEnvironment.isCrashReportAllowed(this)) {
            application.startLazarus();
        }

        // From here on, preference updates run at once instead of being queued.
        postInitDone = true;

        if (pendingMpspUpdate != null) {
            pendingMpspUpdate.run();
            pendingMpspUpdate = null;
        }

        // Listens for these two matrix keys only after startup; changes made during startup are
        // not seen by it.
        AppPreferences.getInstance(this).getPreferences("matrix").registerChangeListener("disable_android_id", preferenceListener);
        AppPreferences.getInstance(this).getPreferences("matrix").registerChangeListener("strict_verify_mode", preferenceListener);

        // The hook runs only in the config process, and anything it throws is swallowed.
        if (isConfigProcess()) {
            try {
                onStartupComplete();
            } catch (Throwable ignored) {
            }
        }
    }

    public final void saveJpushId(String id, long ts) {
        // An empty or null id leaves the property unchanged.
        if (!TextUtils.isEmpty(id)) {
            TrackerManager.getInstance(this).setUserProperty("latest_jpush_id", id);
        }
    }

    public final void reportKeyEventOnce() {
        ReportKeyEventUtils utils = ReportKeyEventUtils.INSTANCE;
        // -1 means already reported. The flag is set before the report, so a later call sends
        // nothing even if this one fails.
        if (utils.getPendingReportFlag() != -1) {
            utils.setPendingReportFlag(-1);
            ReportKeyEventUtils.reportKeyEvent(String.valueOf(1), this);
        }
    }

    public final void loadAdsConfiguration() {
        // The key depends on crashEnabled at the time of the call.
        byte[] adsConfig = AppPreferences.getInstance(this).getPreferences("page_ads_configuration").getBytes(crashEnabled ? "key_strict_ads_configuration" : "key_ads_configuration", null);
        if (adsConfig != null) {
            AdsEventReporter.getService().saveConfig(adsConfig);
        }
    }

    public final void reportEventNoop(int category, final Map args, long ts) {
    }

    public final void reportActivityLaunched(final boolean wakeUp, final String fromPackage, int category, long ts) {
        TrackerManager.getInstance(this).trackEvent("event_jactivity_launched", new HashMap<String, Object>() {
            {
                put("wake_up", wakeUp);
                put("from_package", fromPackage);
            }
        });
    }

    public final void reportProcessStarted(final boolean wakeUp, int category, long ts) {
        // Only wake-up starts are tracked.
        if (wakeUp) {
            TrackerManager.getInstance(this).trackEvent("event_jprocess_started", new HashMap<String, Object>() {
                {
                    put("wake_up", wakeUp);
                }
            });
        }
    }

    public void onStartupComplete() {
    }

    /**
     * Replays settings that depend on preferences; does nothing outside the config and main
     * processes.
     */
    public final class BaseMPSPUpdateAction implements Runnable {

        @Override
        public void run() {
            if (isConfigProcess() || isMainProcess()) {
                long policyVersion = PolicyManager.getInstance().getLastUpdateTime();
                TrackerManager.getInstance(BaseApp.this).trackEvent("event_policy_changed", new HashMap<String, Object>() {
                    {
                        // The low 32 bits hold the version and the high 32 bits the group, e.g.
                        // 0x0000000300000007 gives version 7, group 3. The low half turns negative
                        // if bit 31 is set.
                        put("policy_version", (int) policyVersion);
                        put("policy_group", (int) (policyVersion >> 32));
                    }
                });
                Set<String> eventBlackList = AppPreferences.getInstance(BaseApp.this).getDefaultPreferences().getStringSet("key_event_black_list", new HashSet<>());
                TrackerManager.getInstance(BaseApp.this).setEventBlackList(eventBlackList);
                if (appConfig.isEnabled()) {
                    loadAdsConfiguration();
                }

                toggleLazarus();
                scheduleAliveReport();
            }
        }
    }
}
