/*
 * Keeps this process's ad configuration and its active ad platform adapters, and builds page
 * loaders from that configuration. A serialized AdsConfiguration comes from saveConfig, from the
 * stored "config" bytes, or from DefaultConfigLoader when nothing is stored. applyConfiguration
 * keeps the providers meant for this process, rebuilds the page table, and creates or reuses an
 * AdapterBase for each provider whose SDK classes can be loaded. setEnabled and saveConfig post to
 * a main-looper Handler when called off that thread. reserveSlot links a shown ad to the activity
 * it opens: while a reservation is pending, lifecycle callbacks and an Instrumentation monitor
 * match new activities and intents to adapters and pass shown, tapped, intent and dismissed events
 * to the listener.
 */
package ads.manager;

import Reflection.android.app.ActivityThread3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.midevex.AdsService;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.baidu.BaiduAdsProvider;
import com.zenralix.midevex.dp.DPSdkInitializer;
import com.zenralix.midevex.gdt.GDTAdsProvider;
import com.zenralix.midevex.internal.PlaceholderActivity;
import com.zenralix.midevex.klevin.KlevinProvider;
import com.zenralix.midevex.ks.KsAdsProvider;
import com.zenralix.midevex.ks.KsContentAdsProvider;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.mtg.MtgAdsProvider;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.rtb.RtbAdsProvider;
import com.zenralix.midevex.sigmob.SigmobAdsProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsInteractionListener;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import ads.tt.TtAdsProvider;
import ads.tt.provider.TtAdsLoader;
import adapter.pangle.PangleAdapter;
import umeng.ads.UMengAdsProvider;
import app.midevex.jd.JdAdsProvider;

/**
 * Also listens to its own pageStore "config" key, so a configuration written to storage is picked
 * up through reloadConfig.
 */
public class MideVexManager implements AdsService, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "MideVex";
    public final Application application;
    /**
     * Creates and releases ads for createAd and destroyAd. applyConfiguration tells it which
     * providers were dropped and which placement ids disappeared.
     */
    public final MatrixConfig adsRegistry;
    /**
     * Stores the applied configuration bytes under "config" and the personal-ad flag under
     * "disable_personal_ad".
     */
    public final ExtendedPreferences pageStore;
    /**
     * Keyed by the provider's int value, and holds only providers whose processes field matches
     * this process. applyConfiguration replaces the whole map so the old one can be compared
     * against the new configuration.
     */
    public SparseArray<MideVexProto$AdsProviderParams> providerParams;
    /**
     * Keyed by pageName. Each applyConfiguration fills a fresh map, and parseAdsType and
     * createLoader read it under the instance lock.
     */
    public HashMap<String, MideVexProto$AdsPage> pages;
    /**
     * Provider value mapped to a table of ads type value to cache timeout in seconds;
     * getCacheTimeoutMillis turns that into milliseconds.
     */
    public final SparseArray<SparseIntArray> cacheParams;
    /**
     * Adapters for providers in the current configuration. reserveSlot and the activity callbacks
     * look up an ad's adapter here.
     */
    public final HashMap<MideVex.AdsProvider, AdapterBase> platforms;
    /**
     * Adapters whose provider left the configuration. They are kept so that a later configuration
     * that lists the provider again reuses the same instance.
     */
    public final HashMap<MideVex.AdsProvider, AdapterBase> inactivePlatforms;
    /**
     * Part of the process name after the package name, or "" when the process name is not longer
     * than the package name.
     */
    public final String processSuffix;
    /**
     * Listener mapped to the ad reserved for it by reserveSlot. The callbacks and the monitor are
     * registered when this map goes from empty to non-empty, and removed when a removal empties
     * it.
     */
    public final Map<AdsInteractionListener, MideVex> pendingAds;
    /**
     * Activity mapped to the pending listener it was matched to, so that the created and destroyed
     * callbacks can find that listener.
     */
    public final Map<Activity, AdsInteractionListener> activityAds;
    public Activity placeholderActivity;
    /**
     * Upper 32 bits hold the group and lower 32 bits hold the version; 0 means no configuration
     * has been applied.
     */
    public long policyVersion;
    public boolean debugMode;
    /**
     * Starts true below target SDK 26, otherwise as the inverse of strict verify mode. Only
     * disablePlatforms changes it afterwards, and only ever to true.
     */
    public boolean legacyMode;
    public boolean personalAdDisabled;
    public String placeholderActivityName;
    /**
     * Guards against registering prefChangeListener twice or unregistering it when it is not
     * registered.
     */
    public boolean policyListening;
    /**
     * Read from the current ActivityThread through reflection and null when unavailable. When it
     * is null, only the lifecycle callbacks run and onAdIntent is never reported.
     */
    public final Instrumentation instrumentation;
    public final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // The system delivers onActivityPreCreated only from API 29, so older releases run the
            // matching step here first; its errors are swallowed so that the tap report below
            // still runs.
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    onActivityPreCreated(activity, bundle);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // A listener is found only if the pre-create step matched this activity to a pending
            // ad. Creating that activity is reported as a tap.
            AdsInteractionListener listener = MideVexManager.this.activityAds.get(activity);
            if (listener != null) {
                MideVex mideVex = MideVexManager.this.pendingAds.get(listener);
                try {
                    listener.onAdTapped(mideVex, activity);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // The first pending entry whose adapter claims the activity wins, and the method
            // returns at once, so one activity binds to at most one listener. Removing message 3
            // cancels the reservation timeout, so the entry lives until the activity is destroyed.
            for (Map.Entry<AdsInteractionListener, MideVex> entry : MideVexManager.this.pendingAds.entrySet()) {
                AdapterBase adapterBase = MideVexManager.this.platforms.get(entry.getValue().getAdsProvider());
                if (adapterBase != null && adapterBase.handlesActivity(activity, entry.getValue())) {
                    MideVexManager.this.activityAds.put(activity, entry.getKey());
                    try {
                        entry.getKey().onAdShown(entry.getValue(), activity);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    MideVexManager.this.handler.removeMessages(3, entry.getKey());
                    return;
                }
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Removing the entry from both maps ends the reservation. When this was the last
            // pending ad, the callbacks and the monitor are removed before onAdDismissed is
            // called.
            AdsInteractionListener listener = MideVexManager.this.activityAds.remove(activity);
            if (listener != null) {
                MideVex removedAds = MideVexManager.this.pendingAds.remove(listener);
                if (MideVexManager.this.pendingAds.isEmpty() && removedAds != null) {
                    MideVexManager.this.application.unregisterActivityLifecycleCallbacks(MideVexManager.this.activityCallbacks);
                    if (MideVexManager.this.instrumentation != null) {
                        MideVexManager.this.instrumentation.removeMonitor(MideVexManager.this.activityMonitor);
                    }
                }
                try {
                    listener.onAdDismissed(removedAds, activity);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public final Instrumentation.ActivityMonitor activityMonitor = new Instrumentation.ActivityMonitor() {

        @Override
        public Instrumentation.ActivityResult onStartActivity(Intent intent) {
            // Sees each activity start that goes through this Instrumentation and tells the first
            // matching listener about the intent. Returning null lets the start go ahead unchanged
            // in every case.
            for (Map.Entry<AdsInteractionListener, MideVex> entry : MideVexManager.this.pendingAds.entrySet()) {
                AdapterBase adapterBase = MideVexManager.this.platforms.get(entry.getValue().getAdsProvider());
                if (adapterBase != null && adapterBase.handlesIntent(intent, entry.getValue())) {
                    try {
                        entry.getKey().onAdIntent(entry.getValue(), intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }
            return null;
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            // Message 1 carries policy bytes from saveConfig, message 2 carries the personal-ad
            // flag in arg1 from setEnabled, and message 3 carries a listener whose reservation
            // from reserveSlot has timed out.
            int what = message.what;
            if (what == 1) {
                MideVexManager.this.handlePolicyUpdate((byte[]) message.obj);
            } else if (what == 2) {
                MideVexManager.this.setPersonalAdDisabled(message.arg1 != 0);
            } else if (what == 3) {
                // The timeout path does the same cleanup as onActivityDestroyed but does not
                // notify the listener.
                MideVex removedAds = MideVexManager.this.pendingAds.remove((AdsInteractionListener) message.obj);
                if (MideVexManager.this.pendingAds.isEmpty() && removedAds != null) {
                    MideVexManager.this.application.unregisterActivityLifecycleCallbacks(MideVexManager.this.activityCallbacks);
                    if (MideVexManager.this.instrumentation != null) {
                        MideVexManager.this.instrumentation.removeMonitor(MideVexManager.this.activityMonitor);
                    }
                }
            }
        }
    };
    public final SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Registered by registerPrefListener when a strictVerify configuration was put off.
            // The configuration is reloaded only once the agreement is allowed, and because
            // policyVersion was not updated then, reloadConfig's version check lets it apply.
            if (DeviceEnvironment.isServerAgreementAllowed(MideVexManager.this.application)) {
                MideVexManager.this.reloadConfig();
            }
        }
    };

    public MideVexManager(Application app) {
        this.application = app;
        this.adsRegistry = new MatrixConfig(app);
        // Needs only the application, so it can run before the other fields are set.
        createPlaceholderActivity();
        this.pageStore = AppPreferences.getInstance(app).getPreferences("page_midevex");
        this.providerParams = new SparseArray<>();
        this.pages = new HashMap<>();
        this.cacheParams = new SparseArray<>();
        this.platforms = new HashMap<>();
        this.inactivePlatforms = new HashMap<>();
        this.pendingAds = new HashMap<>();
        this.activityAds = new HashMap<>();
        String processName = getProcessName(app);
        // For example, package "com.example.app" in process "com.example.app:remote" gives
        // ":remote", and the main process gives "".
        if (processName.length() > app.getPackageName().length()) {
            processName = processName.substring(app.getPackageName().length());
        } else {
            processName = "";
        }
        this.processSuffix = processName;
        Object activityThread = ActivityThread3.currentActivityThread.invoke();
        this.instrumentation = activityThread != null ? ActivityThread3.mInstrumentation.get(activityThread) : null;
        // Apps targeting SDK below 26 are always in legacy mode; otherwise legacy mode is the
        // inverse of strict verify mode.
        if (app.getApplicationInfo().targetSdkVersion < 26) {
            this.legacyMode = true;
        } else {
            this.legacyMode = !DeviceEnvironment.isStrictVerifyMode(app);
        }
        // The flag is read from pageStore if present. Otherwise it comes from the "MideVex"
        // preferences opened with mode 4 (MODE_MULTI_PROCESS) and is copied into pageStore, so
        // later starts read it there.
        if (this.pageStore.contains("disable_personal_ad")) {
            this.personalAdDisabled = this.pageStore.getBoolean("disable_personal_ad", false);
        } else {
            this.personalAdDisabled = app.getSharedPreferences("MideVex", 4).getBoolean("disable_personal_ad", false);
            this.pageStore.edit().putBoolean("disable_personal_ad", this.personalAdDisabled).apply();
        }
        // Stored bytes are tried first, and a parse failure leaves the configuration null.
        // DefaultConfigLoader is used only when no "config" key exists.
        MideVexProto$AdsConfiguration adsConfiguration = null;
        if (this.pageStore.contains("config")) {
            try {
                adsConfiguration = MideVexProto$AdsConfiguration.parseFrom(this.pageStore.getBytes("config", null));
            } catch (Throwable ignored) {
            }
        } else {
            adsConfiguration = DefaultConfigLoader.load(app);
        }
        // A missing configuration and one with version 0 are treated the same: policyVersion stays
        // 0, no platforms are created, and pages stays empty.
        if (adsConfiguration == null || adsConfiguration.version == 0) {
            this.policyVersion = 0;
            Log.d(TAG, "AdsConfiguration not found, Ads unavailable");
        } else {
            applyConfiguration(adsConfiguration);
        }
        // Storing new bytes under "config" later triggers onSharedPreferenceChanged and so
        // reloadConfig.
        this.pageStore.registerChangeListener("config", this);
        if (!this.legacyMode) {
            // Only needed while not in legacy mode. When strict verify mode is switched off, the
            // listener removes itself and disablePlatforms switches to legacy mode.
            AppPreferences.getInstance(app).getPreferences("matrix").registerChangeListener("strict_verify_mode", new SharedPreferences.OnSharedPreferenceChangeListener() {

                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if (!MideVexManager.this.legacyMode && !DeviceEnvironment.isStrictVerifyMode(app)) {
                        AppPreferences.getInstance(app).getPreferences("matrix").unregisterOnSharedPreferenceChangeListener(this);
                        MideVexManager.this.disablePlatforms();
                    }
                }
            });
        }
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28; older releases search the running
        // processes instead.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return getProcessNameFromManager(context);
    }

    public static String getProcessNameFromManager(Context context) {
        try {
            // Looks for this pid among the running processes. If the lookup throws or finds
            // nothing, the package name is returned, which gives an empty processSuffix.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        } catch (Throwable ignored) {
        }
        return context.getPackageName();
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    @Override // com.zenralix.midevex.AdsService
    public MideVex.AdsType parseAdsType(String pageName) {
        MideVexProto$AdsPage adsPage;
        synchronized (this) {
            adsPage = this.pages.get(pageName);
        }
        if (adsPage != null) {
            return MideVex.AdsType.valueOf(adsPage.adsType);
        }
        return null;
    }

    public boolean isLegacyMode() {
        return this.legacyMode;
    }

    @Override // com.zenralix.midevex.AdsService
    public AdsController<FragmentAds> fetchPlacement(String pageName) {
        // Same EXPRESS_ADS loader as fetchConfig, but with preloading turned on; a null result
        // means createLoader refused the page and has already reported why.
        WaterfallAdsLoader waterfallAdsLoader = (WaterfallAdsLoader) createLoader(pageName, MideVex.AdsApiStyle.EXPRESS_ADS);
        if (waterfallAdsLoader != null) {
            waterfallAdsLoader.setPreloadEnabled(true);
        }
        return waterfallAdsLoader;
    }

    @Override // com.zenralix.midevex.AdsService
    public AdsController<ViewAds> fetchConfig(String pageName) {
        // Unchecked cast of createLoader's result; null is passed through as it is.
        return (AdsController<ViewAds>) createLoader(pageName, MideVex.AdsApiStyle.EXPRESS_ADS);
    }

    @Override // com.zenralix.midevex.AdsService
    public void setEnabled(boolean disabled) {
        // On the main thread the flag applies at once; other threads post message 2 with arg1 set
        // to 1 or 0, so adapters are always notified on the main thread.
        if (Thread.currentThread() == this.handler.getLooper().getThread()) {
            setPersonalAdDisabled(disabled);
        } else {
            this.handler.obtainMessage(2, disabled ? 1 : 0, 0).sendToTarget();
        }
    }

    @Override // com.zenralix.midevex.AdsService
    public int getVersion() {
        // Example: policyVersion 0x0000000300000007 gives 7.
        return toVersion(this.policyVersion);
    }

    @Override // com.zenralix.midevex.AdsService
    public void saveConfig(byte[] data) {
        // Parsing and applying run on the main thread; other threads hand over the byte array in
        // message 1.
        if (Thread.currentThread() == this.handler.getLooper().getThread()) {
            handlePolicyUpdate(data);
        } else {
            this.handler.obtainMessage(1, data).sendToTarget();
        }
    }

    public MideVex createAd(Context context, MideVex.AdsProvider adsProvider, String placementId) {
        return this.adsRegistry.createAd(adsProvider, placementId, context);
    }

    public void destroyAd(MideVex mideVex) {
        this.adsRegistry.release(mideVex);
    }

    @Override // com.zenralix.midevex.AdsService
    public boolean reserveSlot(MideVex mideVex, AdsInteractionListener adsInteractionListener, long timeoutMillis) {
        // A timeout of 0 means the default of 5000 ms.
        if (timeoutMillis == 0) {
            timeoutMillis = 5000;
        }
        // Returns false without registering anything when no active adapter exists for the ad's
        // provider or the adapter declines the ad.
        AdapterBase adapterBase = this.platforms.get(mideVex.getAdsProvider());
        if (adapterBase == null) {
            return false;
        }
        if (!adapterBase.canHandle(mideVex)) {
            return false;
        }
        // Drops the listener again if no matching activity shows up in time
        this.handler.sendMessageDelayed(this.handler.obtainMessage(3, adsInteractionListener), timeoutMillis);
        // The empty check comes before the put, so the callbacks and the monitor are registered
        // only for the first pending reservation.
        if (this.pendingAds.isEmpty()) {
            this.application.registerActivityLifecycleCallbacks(this.activityCallbacks);
            Instrumentation currentInstrumentation = this.instrumentation;
            if (currentInstrumentation != null) {
                currentInstrumentation.addMonitor(this.activityMonitor);
            }
        }
        this.pendingAds.put(adsInteractionListener, mideVex);
        return true;
    }

    public final void applyConfiguration(MideVexProto$AdsConfiguration adsConfiguration) {
        // A strictVerify configuration is not applied until the user agreement is allowed. Until
        // then the listener waits and policyVersion, pages and platforms stay as they were.
        if (adsConfiguration.strictVerify) {
            if (!DeviceEnvironment.isServerAgreementAllowed(this.application)) {
                // Applied later, once the user agreement is accepted
                registerPrefListener();
                return;
            }
            unregisterPrefListener();
        } else {
            unregisterPrefListener();
        }
        // Provider value mapped to the set of placement ids used by the previous pages. Ids still
        // used by the new pages are removed, and the rest are reported to adsRegistry.
        SparseArray stalePlacements = new SparseArray();
        Set<AdapterBase> reconfiguredPlatforms = new HashSet<>();
        this.policyVersion = adsConfiguration.version;
        this.debugMode = adsConfiguration.debug;
        // Each provider matched by the new configuration is removed from this old map, so only
        // dropped providers are left in it afterwards.
        SparseArray<MideVexProto$AdsProviderParams> oldProviderParams = this.providerParams;
        this.providerParams = new SparseArray<>();
        this.cacheParams.clear();
        MideVexProto$AdsProviderParams[] providerParamsList = adsConfiguration.providers;
        if (providerParamsList != null) {
            for (MideVexProto$AdsProviderParams adsProviderParams : providerParamsList) {
                boolean matchesProcess = true;
                // "*" matches every process. Otherwise the comma-separated list is compared with
                // processSuffix; for example ",:remote" splits into "" and ":remote", which
                // matches the main process and the ":remote" process.
                if (!TextUtils.equals(adsProviderParams.processes, "*")) {
                    matchesProcess = false;
                    for (String process : adsProviderParams.processes.split(",")) {
                        if (TextUtils.equals(process, this.processSuffix)) {
                            matchesProcess = true;
                        }
                    }
                }
                if (matchesProcess) {
                    // A provider that was already configured keeps its adapter, which is notified
                    // through onConfigChanged at the end.
                    int indexOfKey = oldProviderParams.indexOfKey(adsProviderParams.provider);
                    if (indexOfKey >= 0) {
                        AdapterBase adapterBase = this.platforms.get(MideVex.AdsProvider.valueOf(adsProviderParams.provider));
                        if (adapterBase != null) {
                            reconfiguredPlatforms.add(adapterBase);
                        }
                        oldProviderParams.removeAt(indexOfKey);
                    }
                    this.providerParams.put(adsProviderParams.provider, adsProviderParams);
                    // A provider without cacheParams has no entry here, and getCacheTimeoutMillis
                    // returns 0 for it.
                    if (adsProviderParams.cacheParams != null) {
                        SparseIntArray timeouts = new SparseIntArray();
                        for (MideVexProto$AdsCacheParams adsCacheParams : adsProviderParams.cacheParams) {
                            timeouts.put(adsCacheParams.adsType, adsCacheParams.timeout);
                        }
                        this.cacheParams.put(adsProviderParams.provider, timeouts);
                    }
                }
            }
        }
        // Collected from the old pages before the page table is replaced; those placements already
        // had their provider overrides applied.
        for (MideVexProto$AdsPage adsPage : this.pages.values()) {
            MideVexProto$AdsPlacement[] placements = adsPage.placements;
            if (placements != null) {
                for (MideVexProto$AdsPlacement adsPlacement : placements) {
                    Set<String> placementIds = (Set<String>) stalePlacements.get(adsPlacement.base.provider);
                    if (placementIds == null) {
                        placementIds = new HashSet<>();
                        stalePlacements.put(adsPlacement.base.provider, placementIds);
                    }
                    placementIds.add(adsPlacement.base.placementId);
                }
            }
        }
        this.pages = new HashMap<>();
        MideVexProto$AdsPage[] newPages = adsConfiguration.pages;
        if (newPages != null) {
            for (MideVexProto$AdsPage newPage : newPages) {
                // A non-negative override replaces the page's ads type in the parsed message
                // itself, before the page is stored.
                int adsTypeOverride = newPage.adsTypeOverride;
                if (adsTypeOverride >= 0) {
                    newPage.adsType = adsTypeOverride;
                }
                this.pages.put(newPage.pageName, newPage);
                MideVexProto$AdsPlacement[] newPlacements = newPage.placements;
                if (newPlacements != null) {
                    for (MideVexProto$AdsPlacement newPlacement : newPlacements) {
                        MideVexProto$BaseAdsPlacement baseAdsPlacement = newPlacement.base;
                        int providerOverride = baseAdsPlacement.providerOverride;
                        // The override is applied before the stale check, so a placement moved to
                        // another provider counts as stale under its old provider.
                        if (providerOverride >= 0) {
                            baseAdsPlacement.provider = providerOverride;
                        }
                        Set<String> placementIds = (Set<String>) stalePlacements.get(newPlacement.base.provider);
                        if (placementIds != null) {
                            placementIds.remove(newPlacement.base.placementId);
                            if (placementIds.isEmpty()) {
                                stalePlacements.remove(newPlacement.base.provider);
                            }
                        }
                    }
                }
            }
        }
        // These providers are no longer configured for this process. Their ads are cleared from
        // the registry, and their adapters move to inactivePlatforms for later reuse.
        for (int i = 0; i < oldProviderParams.size(); i++) {
            MideVex.AdsProvider provider = MideVex.AdsProvider.valueOf(oldProviderParams.keyAt(i));
            if (provider != null) {
                this.adsRegistry.clearProvider(provider);
                AdapterBase removed = this.platforms.remove(provider);
                if (removed != null) {
                    this.inactivePlatforms.put(provider, removed);
                }
            }
        }
        // Placement ids that no page uses any more, grouped by provider.
        for (int i = 0; i < stalePlacements.size(); i++) {
            MideVex.AdsProvider provider = MideVex.AdsProvider.valueOf(stalePlacements.keyAt(i));
            if (provider != null) {
                for (String placementId : (Set<String>) stalePlacements.valueAt(i)) {
                    this.adsRegistry.registerPlacement(provider, placementId);
                }
            }
        }
        // Repeat until no platform is added, as some platforms depend on others
        boolean platformAdded;
        // A pass can enable an adapter that another one depends on: DP needs TT and KS_CONTENT
        // needs KS to already be in platforms. Passes repeat until one adds nothing, so the order
        // of keys in providerParams does not matter, and the loop ends because each provider is
        // added at most once.
        do {
            platformAdded = false;
            for (int i = 0; i < this.providerParams.size(); i++) {
                MideVex.AdsProvider provider = MideVex.AdsProvider.valueOf(this.providerParams.keyAt(i));
                if (provider != null && !this.platforms.containsKey(provider)) {
                    // A reused adapter skips the class checks and is notified through
                    // onConfigChanged like a kept one.
                    AdapterBase platform = this.inactivePlatforms.remove(provider);
                    if (platform == null) {
                        // Each case creates an adapter only when a marker class from its SDK can
                        // be loaded. Cases with several branches try the marker classes in order
                        // and use a different adapter class for each; otherwise platform stays
                        // null and the provider is tried again on the next pass.
                        switch (provider) {
                            case BAIDU:
                                if (classExists("com.baidu.mobads.sdk.api.BdFileProvider")) {
                                    platform = new BaiduAdsProvider(this);
                                    break;
                                } else if (classExists(this.application.getPackageName() + ".FileProvider") || classExists(this.application.getPackageName() + ".api.BdFileProvider")) {
                                    platform = new com.zenralix.midevex.baidu.BaiduAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case DP:
                                if (classExists("com.bytedance.applog.AppLog") && classExists("com.bytedance.sdk.dp.act.DPProvider") && classExists("com.bytedance.sdk.openadsdk.TTFileProvider") && this.platforms.containsKey(MideVex.AdsProvider.TT)) {
                                    platform = new DPSdkInitializer(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case GDT:
                                if (classExists("com.qq.e.comm.GDTFileProvider")) {
                                    platform = new GDTAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case JD:
                                if (classExists("com.jd.ad.sdk.activity.JadWebviewActivity")) {
                                    platform = new JdAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case KLEVIN:
                                if (classExists("com.zenralix.external.klevin.KlevinFileProvider")) {
                                    platform = new KlevinProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case KS:
                                if (classExists("com.kwad.sdk.api.proxy.app.AdSdkFileProvider")) {
                                    platform = new KsAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case KS_CONTENT:
                                if (classExists("com.kwad.sdk.api.proxy.app.AdSdkFileProvider") && this.platforms.containsKey(MideVex.AdsProvider.KS)) {
                                    platform = new KsContentAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case MOBRAIN:
                                if (classExists("com.bytedance.msdk.api.TTMediationAdSdk") && classExists("com.bytedance.sdk.openadsdk.TTFileProvider")) {
                                    platform = new PangleAdapter(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case MTG:
                                if (classExists("com.mbridge.msdk.foundation.tools.MBFileProvider")) {
                                    platform = new MtgAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case RTB:
                                // The only case with no class check, so it is created whenever RTB
                                // is configured.
                                platform = new RtbAdsProvider(this);
                                break;
                            case SIGMOB:
                                if (classExists("com.sigmob.sdk.SigmobXFileProvider")) {
                                    platform = new SigmobAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case TT:
                                if (classExists("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity") && classExists("com.bytedance.sdk.openadsdk.TTFileProvider")) {
                                    platform = new TtAdsProvider(this);
                                    break;
                                } else if (classExists("com.bytedance.sdk.openadsdk.TTFileProvider")) {
                                    platform = new ads.adapter.TtAdsProvider(this);
                                    break;
                                } else if (classExists("com.bykv.vk.openvk.TTFileProvider")) {
                                    platform = new TtAdsLoader(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            case UMENG:
                                if (classExists("com.umeng.message.provider.MessageProvider")) {
                                    platform = new UMengAdsProvider(this);
                                    break;
                                } else {
                                    platform = null;
                                    break;
                                }
                            default:
                                platform = null;
                                break;
                        }
                    } else {
                        reconfiguredPlatforms.add(platform);
                    }
                    if (platform != null) {
                        this.platforms.put(provider, platform);
                        platformAdded = true;
                    }
                }
            }
        } while (platformAdded);
        // Runs after all adapters are in place, so an adapter reacting to the new configuration
        // can see the other adapters.
        for (AdapterBase adapterBase : reconfiguredPlatforms) {
            adapterBase.onConfigChanged();
        }
        if (this.platforms.isEmpty()) {
            Log.d(TAG, "No AdsPlatform initialized");
            return;
        }
        Log.d(TAG, "Initialized AdsPlatform " + Arrays.toString(this.platforms.keySet().toArray()));
    }

    public final void createPlaceholderActivity() {
        // The activity must be declared in the manifest; if it is not, the lookup throws,
        // placeholderActivity stays null and hasPlaceholderActivity returns false.
        ComponentName componentName = new ComponentName(this.application, PlaceholderActivity.class);
        ActivityInfo activityInfo;
        try {
            activityInfo = this.application.getPackageManager().getActivityInfo(componentName, 0);
        } catch (Throwable e) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(componentName);
        this.placeholderActivityName = activityInfo.name;
        try {
            // Builds an Activity object through Instrumentation.newActivity instead of asking the
            // system to start it; a failure is only logged.
            this.placeholderActivity = new Instrumentation().newActivity(PlaceholderActivity.class, this.application.getApplicationContext(), null, this.application, intent, activityInfo, activityInfo.loadLabel(this.application.getPackageManager()), null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Activity getPlaceholderActivity() {
        return this.placeholderActivity;
    }

    public boolean hasPlaceholderActivity() {
        return this.placeholderActivity != null;
    }

    public AdapterBase getPlatform(MideVex.AdsProvider adsProvider) {
        return this.platforms.get(adsProvider);
    }

    public MideVexProto$AdsProviderParams getProviderParams(MideVex.AdsProvider adsProvider) {
        return this.providerParams.get(adsProvider.value);
    }

    public Application getApplication() {
        return this.application;
    }

    public long getCacheTimeoutMillis(MideVex.AdsProvider adsProvider, MideVex.AdsType adsType) {
        // Example: a stored timeout of 30 for this ads type gives 30000. A missing provider, or an
        // ads type missing from its table, gives 0.
        SparseIntArray timeouts = this.cacheParams.get(adsProvider.value);
        if (timeouts == null) {
            return 0;
        }
        return ((long) timeouts.get(adsType.value)) * 1000;
    }

    public int getPolicyGroup() {
        return toGroup(this.policyVersion);
    }

    public String getProcessSuffix() {
        return this.processSuffix;
    }

    public final void disablePlatforms() {
        // Takes effect only once, because legacyMode never returns to false; the active adapters
        // are told through onConfigChanged.
        if (!this.legacyMode) {
            this.legacyMode = true;
            for (AdapterBase adapterBase : this.platforms.values()) {
                adapterBase.onConfigChanged();
            }
        }
    }

    public boolean isPersonalAdDisabled() {
        return this.personalAdDisabled;
    }

    public final void setPersonalAdDisabled(boolean disabled) {
        // Setting the same value does nothing; a change is persisted and every active adapter is
        // notified.
        if (this.personalAdDisabled != disabled) {
            this.personalAdDisabled = disabled;
            this.pageStore.edit().putBoolean("disable_personal_ad", this.personalAdDisabled).apply();
            for (AdapterBase adapterBase : this.platforms.values()) {
                adapterBase.onConfigChanged();
            }
        }
    }

    public final void handlePolicyUpdate(byte[] data) {
        MideVexProto$AdsConfiguration adsConfiguration;
        try {
            // Any parse failure is reported with the raw bytes in Base64 and the configuration is
            // not applied.
            adsConfiguration = MideVexProto$AdsConfiguration.parseFrom(data);
        } catch (Throwable ignored) {
            adsConfiguration = null;
        }
        if (adsConfiguration == null) {
            AdFieldReader.ReportParams report = AdFieldReader.newReport("event_ad_policy_upgrade_failed");
            try {
                report.put("policy", Base64.encodeToString(data, 0));
            } catch (Throwable ignored) {
            }
            report.send();
            return;
        }
        // A configuration with the same policyVersion is ignored and not stored again.
        synchronized (this) {
            long oldVersion = this.policyVersion;
            if (adsConfiguration.version != oldVersion) {
                applyConfiguration(adsConfiguration);
                AdFieldReader.newReport("event_ad_policy_upgrade").put("old_version", toVersion(oldVersion)).put("old_group", toGroup(oldVersion)).put("new_version", toVersion(adsConfiguration.version)).put("new_group", toGroup(adsConfiguration.version)).send();
                // Applying comes before storing, so the reloadConfig triggered by the stored
                // "config" bytes finds an equal version and does nothing.
                this.pageStore.edit().putBytes("config", MessageNano.toByteArray(adsConfiguration)).apply();
            }
        }
    }

    public final void reloadConfig() {
        MideVexProto$AdsConfiguration adsConfiguration;
        try {
            // Unreadable or missing stored bytes are ignored; an equal version is not applied
            // again.
            adsConfiguration = MideVexProto$AdsConfiguration.parseFrom(this.pageStore.getBytes("config", null));
        } catch (Throwable ignored) {
            adsConfiguration = null;
        }
        synchronized (this) {
            if (adsConfiguration != null) {
                if (adsConfiguration.version != this.policyVersion) {
                    applyConfiguration(adsConfiguration);
                }
            }
        }
    }

    public final void registerPrefListener() {
        // Listens only to the "user_server_agreement_allowed" key of the "matrix" preferences.
        if (!this.policyListening) {
            this.policyListening = true;
            AppPreferences.getInstance(this.application).getPreferences("matrix").registerChangeListener("user_server_agreement_allowed", this.prefChangeListener);
        }
    }

    public final void unregisterPrefListener() {
        if (this.policyListening) {
            this.policyListening = false;
            AppPreferences.getInstance(this.application).getPreferences("matrix").unregisterOnSharedPreferenceChangeListener(this.prefChangeListener);
        }
    }

    public static boolean classExists(String className) {
        try {
            // Catching Throwable also covers linkage errors thrown while the class loads or
            // initializes, and any of these counts as the class being absent.
            Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    // The upper 32 bits of the policy version hold the policy group
    public static int toGroup(long policyVersion) {
        // Example: 0x0000000300000007 gives group 3.
        return (int) (policyVersion >> 32);
    }

    // The lower 32 bits of the policy version hold the version number
    public static int toVersion(long policyVersion) {
        return (int) policyVersion;
    }

    /**
     * A null adsApiStyle accepts a page of any style. Every refusal returns null and sends a
     * "event_ad_page_start_failed" report with the page name and the policy group and version.
     */
    public final AdsController<? extends MideVex> createLoader(String pageName, MideVex.AdsApiStyle adsApiStyle) {
        MideVexProto$AdsPage adsPage;
        synchronized (this) {
            adsPage = this.pages.get(pageName);
        }
        if (adsPage == null) {
            AdFieldReader.newReport("event_ad_page_start_failed").put("page_name", pageName).put("extra_info", "page not found").put("policy_group", getPolicyGroup()).put("policy_ver", getVersion()).send();
            return null;
        }
        MideVex.AdsType adsType = MideVex.AdsType.valueOf(adsPage.adsType);
        if (adsType == null) {
            AdFieldReader.newReport("event_ad_page_start_failed").put("page_name", pageName).put("extra_info", "unsupported adsType " + adsPage.adsType).put("policy_group", getPolicyGroup()).put("policy_ver", getVersion()).send();
            return null;
        } else if (adsApiStyle == null || adsType.apiStyle == adsApiStyle) {
            switch (adsType.apiStyle) {
                case STANDALONE_ADS:
                case EXPRESS_ADS:
                case NATIVE_ADS:
                    return new WaterfallAdsLoader<>(this, adsType, adsPage);
                default:
                    Log.e(TAG, "Unsupported ApiStyle: " + adsType.apiStyle);
                    AdFieldReader.newReport("event_ad_page_start_failed").put("page_name", pageName).put("extra_info", "Unsupported ApiStyle " + adsType.apiStyle).put("policy_group", getPolicyGroup()).put("policy_ver", getVersion()).send();
                    return null;
            }
        } else {
            Log.e(TAG, "AdsPage " + pageName + " has wrong ApiStyle. Expected: " + adsApiStyle + " Actual: " + adsType.apiStyle);
            AdFieldReader.newReport("event_ad_page_start_failed").put("page_name", pageName).put("extra_info", "ApiStyle error: expected " + adsApiStyle + " actual " + adsType.apiStyle).put("policy_group", getPolicyGroup()).put("policy_ver", getVersion()).send();
            return null;
        }
    }

    @Override // com.zenralix.midevex.AdsService
    public AdsController<ActivityAds> fetchPage(String pageName) {
        // Unchecked cast, like fetchConfig, using the STANDALONE_ADS style.
        return (AdsController<ActivityAds>) createLoader(pageName, MideVex.AdsApiStyle.STANDALONE_ADS);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Called only for the pageStore "config" key that the constructor registered.
        reloadConfig();
    }
}
