/*
 * Adapts the TT ad SDK to the MideVex waterfall loader. Each placement request becomes an AdSlot
 * and is sent to the TTAdNative call that matches its ad type. The SDK callback then becomes
 * either a wrapped ad passed to sendPlacementLoaded or an error code passed to sendPlacementError
 * for that waterfall index. The constructor checks the bundled SDK version, registers extension
 * listener classes and starts an asynchronous SDK init. Requests that arrive during init are
 * queued in pendingRequests under the provider's monitor, then replayed through loadPlacement or
 * failed on the main thread once init ends. Before each load, a reflection entry matching the
 * loaded plugin version is chosen and handed to the ad wrapper.
 */
package ads.tt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVex.AdsType;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.loader.WaterfallAdsLoader.LoaderHandler;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ExtInterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import app.midevex.api.ActivityAds;
import app.midevex.api.SdkVersion4210;
import app.midevex.api.ViewAds;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.zenralix.midevex.MideVex.AdsType.BANNER_EXPRESS;
import static com.zenralix.midevex.MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS;
import static com.zenralix.midevex.MideVex.AdsType.FULLSCREEN_VIDEO;
import static com.zenralix.midevex.MideVex.AdsType.INTERSTITIAL_EXPRESS;
import static com.zenralix.midevex.MideVex.AdsType.REWARD_VIDEO;

/**
 * context, manager and getProviderParams are used throughout but not declared here, so they come
 * from AdapterBase.
 */
public class TtAdsProvider extends AdapterBase {
    /**
     * Tag shared by every log line this provider writes.
     */
    private static final String TAG = "MideVex";

    /**
     * Stays null until the init success callback assigns it. While it is null and initializing is
     * false, loadPlacement logs and returns false.
     */
    public TTAdManager adManager;
    /**
     * Guarded by the monitor of this provider, together with pendingRequests. While true, loadPlacement
     * queues instead of loading.
     */
    public boolean initializing;
    public final List<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Cache for getVersion. Once it holds a non-empty string, that string is returned without
     * rebuilding.
     */
    public String sdkInfo;
    /**
     * Set in initTtSdk straight from the provider params, before any default is substituted, so it
     * may be null. While it is null, selectReflection returns without choosing anything.
     */
    public MideVexProto$TTProviderParams providerParams;
    /**
     * The reflection entry whose version matched the loaded plugin version when last checked, or
     * null if none has matched yet. It is passed unchanged into every ad wrapper this provider
     * creates.
     */
    public MideVexProto$TTAdsReflection reflection;

    /**
     * The order matters. checkSdkVersion throws before anything is registered or initialized, and
     * registerExtensions runs before init so the listener classes are in place before any ad can
     * load.
     */
    public TtAdsProvider(MideVexManager manager) {
        super(manager);
        checkSdkVersion();
        registerExtensions();
        initSdk();
    }

    public static void checkSdkVersion() {
        if (!TextUtils.equals("4.2.1.0", SdkVersion4210.getVersion())) {
            throw new AssertionError("MideVex not support TT Plugin SDK(" + SdkVersion4210.getVersion() + ")");
        }
    }

    /**
     * Walks plugin names in the order getPluginNames returns them and gives the version of the
     * first plugin whose isLoaded is true. It returns -1 when no name exists or none is loaded.
     * selectReflection compares this number with each reflection's version.
     */
    public static int getPluginVersion() {
        for (String packageName : getPluginNames()) {
            Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
            if (plugin.isLoaded()) {
                return plugin.getVersion();
            }
        }
        return -1;
    }

    /**
     * Reads the private mPlugins map of the PluginManager singleton through AdFieldReader, then
     * turns each key into a string with String.valueOf. A null or empty map yields a new empty
     * list, so callers can loop without a null check. The order follows the map's key set.
     */
    public static List<String> getPluginNames() {
        Map mPlugins = AdFieldReader.of(PluginManager.getInstance()).field("mPlugins").value(Map.class);
        if (mPlugins == null || mPlugins.size() <= 0)
            return new ArrayList<>();

        List<String> pluginNames = new ArrayList<>();
        for (Object o : mPlugins.keySet()) {
            pluginNames.add(String.valueOf(o));
        }
        return pluginNames;
    }

    /**
     * Returns true when a load was started or queued, so a result for this index will arrive later
     * through the listener. Returns false when nothing was started.
     */
    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                          int index, WaterfallAdsLoader.LoaderHandler listener) {
        // The initializing check and the enqueue share one lock with the init callbacks that drain
        // the queue. A request is therefore either queued before draining, or it sees initializing
        // already false.
        synchronized (this) {
            if (initializing) {
                pendingRequests.add(new PendingRequest(adsType, loader, placement, index, listener));
                // A queued request reports true at once. Its outcome arrives later: success
                // replays it through this method, and fail sends INITIALIZATION_FAILED to its
                // listener.
                return true;
            }
        }

        // Reached when init failed, or never started because provider params were missing.
        if (adManager == null) {
            Log.e(TAG, "TTAdsManager initialization failed");
            return false;
        }

        // Rechosen on every load because the loaded plugin version can differ between calls.
        selectReflection(providerParams);

        // Each case casts the loader to the result type its load method expects. Splash and
        // express view ads take ViewAds; full-screen, reward and interstitial ads take
        // ActivityAds.
        switch (adsType) {
            case SPLASH:
                return loadSplashAd((AdLoadResult<ViewAds>) loader, placement, index, listener);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdLoadResult<ActivityAds>) loader, placement, index, listener);
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ActivityAds>) loader, placement, index, listener);
            case DRAW_EXPRESS:
            case NATIVE_EXPRESS:
                return loadExpressAd(adsType, (AdLoadResult<ViewAds>) loader, placement, index, listener);
            case EXT_INTERSTITIAL_EXPRESS:
                // nativeMode is checked before expressInterstitial, so the native path wins when
                // both are set. With neither set, or with no params at all, the ad loads as an
                // express view.
                if (placement.getExtInterstitialExpressParams() != null &&
                        placement.getExtInterstitialExpressParams().nativeMode) {
                    return loadExtInterstitialNative((AdLoadResult<ActivityAds>) loader, placement, index, listener);
                }
                if (placement.getExtInterstitialExpressParams() != null &&
                        placement.getExtInterstitialExpressParams().expressInterstitial) {
                    return loadInterstitialExpress(adsType, (AdLoadResult<ActivityAds>) loader, placement, index, listener);
                }
                return loadExpressAd(adsType, (AdLoadResult<ViewAds>) loader, placement, index, listener);
            case INTERSTITIAL_EXPRESS:
                // When enabled is true the ad takes the full-screen interstitial path. Otherwise,
                // including when the params are absent, it loads as an express view sized by its
                // aspect ratio.
                if (placement.getInterstitialExpressParams() != null &&
                        placement.getInterstitialExpressParams().enabled) {
                    return loadInterstitialExpress(adsType, (AdLoadResult<ActivityAds>) loader, placement, index, listener);
                }
                return loadExpressAd(adsType, (AdLoadResult<ViewAds>) loader, placement, index, listener);
            case BANNER_EXPRESS:
                return loadExpressAd(adsType, (AdLoadResult<ViewAds>) loader, placement, index, listener);
            // Any type without a case here is not served by this provider.
            default:
                return false;
        }
    }

    @Override
    public String getVersion(Context appContext) {
        if (TextUtils.isEmpty(sdkInfo)) {
            StringBuilder versionInfo = new StringBuilder("TTPluginSDK(");
            versionInfo.append(adManager != null? adManager.getSDKVersion() : "4.2.1.0")
                    .append(")");

            StringBuilder plugins = new StringBuilder();
            List<String> pluginNames = getPluginNames();
            try {
                for (String packageName : pluginNames) {
                    Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
                    if (plugin.isLoaded()) {
                        versionInfo.append(" dex:").append(plugin.getVersion());
                    }
                    // Every plugin is listed in the bracket part, loaded or not; only loaded ones
                    // add a dex entry.
                    plugins.append(plugin.toString());
                }
            } catch (Exception e) {
            }
            sdkInfo = versionInfo.toString();
            sdkInfo += " plugins [" + plugins.toString() + "]";
        }
        return sdkInfo;
    }

    @Override
    public boolean canHandle(MideVex current) {
        // Only TT full-screen video and reward video ads are claimed. Every other provider or type
        // returns false.
        return current.getAdsProvider() == MideVex.AdsProvider.TT &&
                (current.getAdsType() == FULLSCREEN_VIDEO ||
                        current.getAdsType() == REWARD_VIDEO);
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex ads) {
        // Matches the activity's class name against three SDK activity package prefixes. The ads
        // argument is not consulted.
        return activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.core.activity.") ||
                activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.") ||
                activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex ads) {
        ComponentName componentName = intent.getComponent();
        // Uses the same three prefixes as handlesActivity, checked on the intent's explicit
        // component. An intent without a component, or with no class name, is never claimed.
        return componentName != null && componentName.getClassName() != null &&
                (componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.core.activity.") ||
                        componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.") ||
                        componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.stub.activity."));
    }

    @Override
    public void onConfigChanged() {
        // Pushes the current personal-ads choice to the running SDK: "0" when personal ads are
        // disabled, "1" otherwise, in the same JSON shape used at init.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .build());
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.TT;
    }

    // -1 stands for "match parent" and is replaced by the screen dimension
    public final Size fixSize(Size size) {
        // For example, on a 1080 by 1920 screen a requested size of -1 by 300 becomes 1080 by 300.
        // Any value other than -1, 0 included, passes through unchanged.
        Size screenSize = AdFieldReader.getScreenSize(context);
        int width = size.getWidth();
        if (width == -1) {
            width = screenSize.getWidth();
        }
        int height = size.getHeight();
        if (height == -1) {
            height = screenSize.getHeight();
        }
        return new Size(width, height);
    }

    /**
     * Falls back to default params when the placement has none. It then delegates to
     * loadFullScreenVideoAd tagged FULLSCREEN_VIDEO, which uses preload to decide whether the ad
     * is delivered on load or on cache.
     */
    public final boolean loadFullScreenVideo(AdLoadResult<ActivityAds> loader, MideVexProto$AdsPlacement placement,
                                             int index, LoaderHandler listener) {
        MideVexProto$FullScreenVideoParams params = placement.getFullScreenVideoParams();
        if (params == null) {
            params = new MideVexProto$FullScreenVideoParams();
            Log.d(TAG, "FullScreenVideoParams is null, using default value");
        }
        return loadFullScreenVideoAd(loader, placement, index, params.mediaCacheParams.preload,
                params.ttExpressParams.expressView, params.orientationParams.orientation,
                listener, FULLSCREEN_VIDEO);
    }

    /**
     * Picks where preload, express view and orientation come from. INTERSTITIAL_EXPRESS reads
     * InterstitialExpressParams. EXT_INTERSTITIAL_EXPRESS reads ExtInterstitialExpressParams,
     * whose preload flag is nested under interstitialParams. Both then load through the shared
     * full-screen video path, passing their own type on for the wrapper.
     */
    public final boolean loadInterstitialExpress(MideVex.AdsType adsType, AdLoadResult<ActivityAds> loader,
                                                 MideVexProto$AdsPlacement placement, int index, LoaderHandler listener) {
        boolean expressView;
        boolean preload;
        int orientation;
        if (adsType == INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams params = placement.getInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$InterstitialExpressParams();
                Log.d(TAG, "InterstitialExpressParams is null, using default");
            }
            expressView = params.ttExpressParams.expressView;
            preload = params.mediaCacheParams.preload;
            orientation = params.orientationParams.orientation;
        } else if (adsType == EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$ExtInterstitialExpressParams();
                Log.d(TAG, "ExtInterstitialExpressParams is null, using default");
            }
            expressView = params.ttExpressParams.expressView;
            preload = params.interstitialParams.mediaCacheParams.preload;
            orientation = params.orientationParams.orientation;
        } else {
            // No other type is accepted here, so nothing is loaded.
            return false;
        }
        return loadFullScreenVideoAd(loader, placement, index, preload, expressView,
                orientation, listener, adsType);
    }

    /**
     * Builds the reward slot the same way as the full-screen path, except that setSupportDeepLink
     * is not called. The result is wrapped in PangleRewardVideo.
     */
    public final boolean loadRewardVideo(AdLoadResult<ActivityAds> loader, MideVexProto$AdsPlacement placement,
                                         int index, LoaderHandler listener) {
        MideVexProto$RewardParams params = placement.getRewardParams();
        if (params == null) {
            params = new MideVexProto$RewardParams();
            Log.d(TAG, "RewardParams is null, using default value");
        }
        boolean preload = params.mediaCacheParams.preload;
        Size size = fixSize(loader.getSize());

        AdSlot.Builder builder = new AdSlot.Builder();

        // The download type comes from the manager's TT provider params when present, else 1.
        // Every loader in this class repeats the same fallback.
        MideVexProto$AdsProviderParams managerParams = getProviderParams();
        if (managerParams != null && managerParams.getTtProviderParams() != null) {
            builder.setDownloadType(managerParams.getTtProviderParams().downloadType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setCodeId(placement.base.placementId);
        // An accepted size is requested only for express views. Otherwise the slot carries no size
        // at all.
        if (params.ttExpressParams.expressView) {
            Size expressSize = AdFieldReader.getExpressSize(context, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        int orientation = params.orientationParams.orientation;
        // Orientation 0 maps to builder value 1, and every other value maps to 2.
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        TTAdNative tAdNative = adManager.createAdNative(context);
        if (tAdNative == null) {
            Log.e(TAG, "TTAdNative create failed");
            return false;
        }
        // Captured when the request is sent and handed to the wrapper. The recorded load time is
        // therefore the request time, not the time the ad arrived.
        final long loadTime = System.currentTimeMillis();
        // A new listener is made for each request, so pendingAd belongs to this request only.
        TTAdNative.RewardVideoAdListener listener_t = new TTAdNative.RewardVideoAdListener() {
            // Holds the ad between the load callback and the cached callback when preload is on.
            // It stays null otherwise.
            TTRewardVideoAd pendingAd = null;
            @Override
            public void onError(int code, String message) {
                listener.sendPlacementError(index, AdErrorMapper.toErrorCode(code),
                        AdErrorMapper.buildErrorMap(code, message));
            }

            private void deliverAd(TTRewardVideoAd ttRewardVideoAd) {
                // Wraps the SDK ad with the loader's uuid and page, the placement, the load time
                // and the current reflection, then reports it as loaded for this index.
                PangleRewardVideo delivered = new PangleRewardVideo(manager, loader.getUuid(), loader.getPage(),
                        placement, loadTime, ttRewardVideoAd, reflection);
                listener.sendPlacementLoaded(index, delivered);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd == null) {
                    listener.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(
                            0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // With preload on, the ad is held until its media is cached. With preload off it
                // is delivered at once, and the later cached callback finds pendingAd null and
                // does nothing.
                if (preload) {
                    pendingAd = ttRewardVideoAd;
                } else {
                    deliverAd(ttRewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Delivers the held ad rather than the callback argument, then clears pendingAd so
                // a repeated cached callback cannot deliver twice. With preload on, delivery
                // depends entirely on this callback.
                if (preload && pendingAd != null) {
                    deliverAd(pendingAd);
                    pendingAd = null;
                }
            }

            // The overload without an argument is left empty; delivery relies on the overload that
            // receives the ad.
            @Override
            public void onRewardVideoCached() {
            }
        };
        tAdNative.loadRewardVideoAd(builder.build(), listener_t);
        return true;
    }

    public final boolean loadSplashAd(AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement placement,
                                      int index, LoaderHandler listener) {
        MideVexProto$SplashParams params = placement.getSplashParams();
        if (params == null) {
            params = new MideVexProto$SplashParams();
            // Set explicitly because buttonType and expressView are read from ttExpressParams a
            // few lines below.
            params.ttExpressParams = new MideVexProto$TTExpressParams();
            Log.d(TAG, "SplashParams is null, using default value");
        }
        Size size = fixSize(loader.getSize());

        AdSlot.Builder builder = new AdSlot.Builder();

        MideVexProto$AdsProviderParams managerParams = getProviderParams();
        if (managerParams != null && managerParams.getTtProviderParams() != null) {
            builder.setDownloadType(managerParams.getTtProviderParams().downloadType);
        }else{
            builder.setDownloadType(1);
        }

        builder.setSplashButtonType(params.ttExpressParams.buttonType);
        builder.setCodeId(placement.base.placementId);

        // Express splash ads get an accepted size computed by AdFieldReader. Other splash ads use
        // the fixed size itself as the accepted image size.
        if (params.ttExpressParams.expressView) {
            Size expressSize = AdFieldReader.getExpressSize(context, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        } else {
            builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }
        TTAdNative tAdNative = adManager.createAdNative(context);
        if (tAdNative == null) {
            Log.e(TAG, "TTAdNative create failed");
            return false;
        }
        final long loadTime = System.currentTimeMillis();

        TTAdNative.SplashAdListener listener_t = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.sendPlacementError(index, AdErrorMapper.toErrorCode(code),
                        AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onTimeout() {
                // A timeout is reported with an empty error map, unlike SDK errors, which carry
                // their code and message.
                listener.sendPlacementError(index, MideVexErrorCode.TIMEOUT, new HashMap<>());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    listener.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(
                            0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                PangleSplashAd delivered = new PangleSplashAd(manager, loader.getUuid(), loader.getPage(),
                        placement, loadTime, ttSplashAd, reflection);
                listener.sendPlacementLoaded(index, delivered);
            }

        };

        // A negative timeout uses the overload without a timeout. Zero or more, including zero, is
        // passed as the timeout argument.
        if (placement.base.timeout < 0) {
           tAdNative.loadSplashAd(builder.build(), listener_t);
        } else {
            tAdNative.loadSplashAd(builder.build(), listener_t, placement.base.timeout);
        }
        return true;
    }

    /**
     * Loads a plain native ad for the ext interstitial native mode and wraps it in
     * TtInterstitialAd. When media caching applies, the wrapper is reported only after Glide has
     * fetched the ad's first image.
     */
    public final boolean loadExtInterstitialNative(AdLoadResult<ActivityAds> loader, MideVexProto$AdsPlacement placement,
                                                   int index, LoaderHandler listener) {
        MideVexProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
        if (params == null) {
            params = new MideVexProto$ExtInterstitialExpressParams();
            Log.d(TAG, "ExtInterstitialExpressParams is null, using default");
        }
        final int orientation = params.orientationParams.orientation;

        Size size = AdFieldReader.getScreenSize(context);
        int width = size.getWidth();

        // Height is the screen width divided by 1.78 and truncated. For example, a screen 1080
        // wide gives 1080 / 1.78 = 606.7, so 606.
        int height = (int) (size.getWidth() / 1.78F);

        AdSlot.Builder builder = new AdSlot.Builder();

        MideVexProto$AdsProviderParams managerParams = getProviderParams();
        if (managerParams != null && managerParams.getTtProviderParams() != null) {
            builder.setDownloadType(managerParams.getTtProviderParams().downloadType);
        }else{
            builder.setDownloadType(1);
        }

        // Deep links are allowed, and the width and height computed above become the accepted
        // image size.
        builder.setCodeId(placement.base.placementId).setSupportDeepLink(true).setImageAcceptedSize(width, height)
                .setNativeAdType(2);
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        TTAdNative tAdNative = adManager.createAdNative(context);
        if (tAdNative == null) {
            Log.e(TAG, "TTAdNative create failed");
            return false;
        }
        final long loadTime = System.currentTimeMillis();
        // Copied into a final local because the anonymous listener needs an effectively final
        // reference, and params may have been reassigned above.
        final MideVexProto$ExtInterstitialExpressParams extParams = params;

        tAdNative.loadNativeAd(builder.build(), new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError code:" + i + " msg:" + s);
                listener.sendPlacementError(index, AdErrorMapper.toErrorCode(i), AdErrorMapper.buildErrorMap(i, s));
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                Log.d(TAG, "onNativeAdLoad ads.size:" + (list == null ? 0 : list.size()));
                // A null or empty list, or a null first element, counts as no fill. Only the first
                // ad in the list is ever used.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    listener.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(
                            0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                TTNativeAd tNativeAd = list.get(0);

                // Built before the image check, so the wrapper exists even on paths that end in
                // onError.
                final TtInterstitialAd pangleNativeAd = new TtInterstitialAd(manager, loader.getUuid(), loader.getPage(),
                        placement, loadTime, tNativeAd, reflection);
                // with media caching the ad is delivered only after its first image has been loaded
                if (extParams.mediaCacheParams == null || extParams.mediaCacheParams.preload) {
                    // A null mediaCacheParams also takes the caching path. The first image must
                    // exist and report isValid; otherwise the listener's own onError sends an
                    // error built from code -1.
                    if (tNativeAd.getImageList() == null || tNativeAd.getImageList().size() <= 0 || !tNativeAd.getImageList().get(0).isValid()) {
                        onError(-1, "ad image is not valid");
                    } else {
                        TTImage ttImage = tNativeAd.getImageList().get(0);
                        // Glide fetches the image through the application context. preload starts
                        // the fetch into Glide's cache without any view target.
                        Glide.with(manager.getApplication())
                                .load(ttImage.getImageUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @SuppressLint("CheckResult")
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        onError(-1, "image onLoadFailed:" + e.getMessage());
                                        // Returning true tells Glide the failure is handled here.
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable d, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                        // The ad is reported only now that the image is cached.
                                        // Returning true tells Glide not to pass the resource on
                                        // to the target.
                                        listener.sendPlacementLoaded(index, pangleNativeAd);
                                        return true;
                                    }
                                }).preload();
                    }
                } else {
                    // Without caching, the wrapper is reported as soon as the SDK returns the ad.
                    listener.sendPlacementLoaded(index, pangleNativeAd);
                }

            }
        });
        return true;
    }

    /**
     * Derives an express accepted size, builds a slot for one ad and picks the SDK load call by
     * type. The wrapper built in the callback receives index and listener itself; no
     * sendPlacementLoaded call is made in this method.
     */
    public final boolean loadExpressAd(AdsType adsType, AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement placement,
                                       int index, LoaderHandler listener) {
        // Uses the raw loader size. Unlike fixSize, only a width of -1 is replaced by the screen
        // width, and this happens before convertSize. The height is never replaced by the screen
        // height here.
        Size size = loader.getSize();
        int adWidth = size.getWidth();
        if (adWidth == -1) {
            adWidth = AdFieldReader.getScreenSize(context).getWidth();
        }
        adWidth = AdFieldReader.convertSize(context, adWidth);
        // Stays 0 when no aspect ratio is given, or when a native or draw ad asks for height -1.
        int adHeight = 0;
        if (adsType == AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams params = placement.getInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$InterstitialExpressParams();
                Log.d(TAG, "InterstitialExpressParams is null, using default");
            }
            // The height comes from the width using integer arithmetic. Example: adWidth 360 with
            // ttAspectRatio width 2 and height 1 gives 360 * 1 / 2 = 180.
            if (params.ttAspectRatio != null) {
                adHeight = adWidth * params.ttAspectRatio.height / params.ttAspectRatio.width;
            }
        } else if (adsType == EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$ExtInterstitialExpressParams();
                Log.d(TAG, "ExtInterstitialExpressParams is null, using default");
            }
            if (params.ttAspectRatio != null) {
                adHeight = adWidth * params.ttAspectRatio.height / params.ttAspectRatio.width;
            }
        } else if (adsType == BANNER_EXPRESS) {
            MideVexProto$BannerExpressParams params = placement.getBannerExpressParams();
            if (params == null) {
                params = new MideVexProto$BannerExpressParams();
                Log.d(TAG, "BannerExpressParams is null, using default");
            }
            if (params.ttAspectRatio != null) {
                adHeight = adWidth * params.ttAspectRatio.height / params.ttAspectRatio.width;
            }
        } else {
            // Native and draw express ads take their height from the loader instead of from an
            // aspect ratio.
            int height = size.getHeight();
            if (size.getHeight() != -1) {
                adHeight = AdFieldReader.convertSize(context, height);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder();

        MideVexProto$AdsProviderParams managerParams = getProviderParams();
        if (managerParams != null && managerParams.getTtProviderParams() != null) {
            builder.setDownloadType(managerParams.getTtProviderParams().downloadType);
        }else{
            builder.setDownloadType(1);
        }

        // setAdCount(1) matches the callback's use of ads.get(0) only.
        builder.setCodeId(placement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setSupportDeepLink(true);
        TTAdNative tAdNative = adManager.createAdNative(context);
        if (tAdNative == null) {
            Log.e(TAG, "TTAdNative create failed");
            return false;
        }
        final long loadTime = System.currentTimeMillis();
        // uuid and page are read from the loader when the request is made, not when the callback
        // runs.
        final UUID uuid = loader.getUuid();
        final MideVexProto$AdsPage page = loader.getPage();
        TTAdNative.NativeExpressAdListener listener_t = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.sendPlacementError(index, AdErrorMapper.toErrorCode(code),
                        AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as no fill.
                if (ads == null || ads.isEmpty()) {
                    listener.sendPlacementError(index, MideVexErrorCode.NOFILL,
                            AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // Interstitial express wrappers also receive the loader's activity; ext
                // interstitial wrappers do not. Every other express type uses
                // PangleNativeExpressAd.
                if (adsType == AdsType.INTERSTITIAL_EXPRESS) {
                    new PangleExpressAd(loader.getActivity(), manager, uuid, page,
                            placement, loadTime, adsType, ads.get(0), index, listener, reflection);
                } else if (adsType == AdsType.EXT_INTERSTITIAL_EXPRESS) {
                    new PangleExpressAd(manager, uuid, page,
                            placement, loadTime, adsType, ads.get(0), index, listener, reflection);
                } else {
                    new PangleNativeExpressAd(manager, uuid, page,
                            placement, loadTime, adsType, ads.get(0), index, listener, reflection);
                }
            }
        };

        // The SDK load method follows the type. A type with no branch here returns false after the
        // slot was built, and no load starts.
        if (adsType == AdsType.NATIVE_EXPRESS) {
            tAdNative.loadNativeExpressAd(builder.build(), listener_t);
        } else if (adsType == AdsType.DRAW_EXPRESS) {
            tAdNative.loadExpressDrawFeedAd(builder.build(), listener_t);
        } else if (adsType == AdsType.INTERSTITIAL_EXPRESS || adsType == EXT_INTERSTITIAL_EXPRESS) {
            tAdNative.loadInteractionExpressAd(builder.build(), listener_t);
        } else if (adsType == AdsType.BANNER_EXPRESS) {
            tAdNative.loadBannerExpressAd(builder.build(), listener_t);
        } else {
            Log.e(TAG, "Unsupported express ads: " + adsType);
            return false;
        }
        return true;
    }

    /**
     * Shared by full-screen video, interstitial express and ext interstitial express. preload
     * decides whether the ad is reported on load or only once cached. adsType is passed into the
     * wrapper so it knows which kind of ad it holds.
     */
    public final boolean loadFullScreenVideoAd(AdLoadResult<ActivityAds> loader, final MideVexProto$AdsPlacement placement,
                                               final int index, final boolean preload, boolean expressView, int orientation,
                                               final LoaderHandler listener, final MideVex.AdsType adsType) {
        Size size = fixSize(loader.getSize());

        AdSlot.Builder builder = new AdSlot.Builder();

        MideVexProto$AdsProviderParams managerParams = getProviderParams();
        if (managerParams != null && managerParams.getTtProviderParams() != null) {
            builder.setDownloadType(managerParams.getTtProviderParams().downloadType);
        }else{
            builder.setDownloadType(1);
        }

        builder.setCodeId(placement.base.placementId);
        if (expressView) {
            Size expressSize = AdFieldReader.getExpressSize(context, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        // Unlike the reward video slot, this slot allows deep links.
        builder.setSupportDeepLink(true);
        TTAdNative tAdNative = adManager.createAdNative(context);
        if (tAdNative == null) {
            Log.e(TAG, "TTAdNative create failed");
            return false;
        }
        final long loadTime = System.currentTimeMillis();

        TTAdNative.FullScreenVideoAdListener listener_t = new TTAdNative.FullScreenVideoAdListener() {
            // Holds the ad for this request between the load callback and the cached callback.
            TTFullScreenVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                listener.sendPlacementError(index, AdErrorMapper.toErrorCode(code),
                        AdErrorMapper.buildErrorMap(code, message));
            }

            private void deliverAd(TTFullScreenVideoAd ttFullScreenVideoAd) {
                PangleFullScreenVideo delivered = new PangleFullScreenVideo(manager, loader.getUuid(), loader.getPage(),
                        placement, loadTime, ttFullScreenVideoAd, adsType, reflection);
                listener.sendPlacementLoaded(index, delivered);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (ttFullScreenVideoAd == null) {
                    listener.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(
                            0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // Same preload rule as the reward video listener: hold the ad until it is cached,
                // or deliver it now.
                if (preload) {
                    pendingAd = ttFullScreenVideoAd;
                } else {
                    deliverAd(ttFullScreenVideoAd);
                }
            }

            // This overload does nothing; the overload with the ad argument does the delivery.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Delivers the held ad and clears it, so a repeated cached callback cannot report
                // the ad twice.
                if (preload && pendingAd != null) {
                    deliverAd(pendingAd);
                    pendingAd = null;
                }
            }
        };
        tAdNative.loadFullScreenVideoAd(builder.build(), listener_t);
        return true;
    }

    /**
     * Keeps the current reflection while its version still equals the loaded plugin version;
     * otherwise it scans params.reflections. With several matches the last one wins, and no match
     * leaves reflection as it was. When no plugin is loaded the version is -1, which matches only
     * an entry with version -1.
     */
    public final void selectReflection(@Nullable MideVexProto$TTProviderParams params) {
        if (params == null) {
            return;
        }
        MideVexProto$TTAdsReflection[] list = params.reflections;
        if (list == null || list.length <= 0) {
            return;
        }
        int pluginVersion = getPluginVersion();

        if (reflection == null || reflection.version != pluginVersion) {
            for (MideVexProto$TTAdsReflection item : list) {
                if (pluginVersion == item.version) {
                    reflection = item;
                }
            }
        }
    }

    /**
     * Wraps the value in a one-element JSON array; for example, "1" gives
     * [{"name":"personal_ads_type","value":"1"}]. Both init and onConfigChanged pass this string
     * to the config's data.
     */
    public final String buildPersonalAdsData(String value) {
        try {
            JSONObject pa_object = new JSONObject();
            pa_object.put("name", "personal_ads_type");
            pa_object.put("value", value);

            JSONArray array = new JSONArray();
            array.put(pa_object);

            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void initSdk() {
        MideVexProto$AdsProviderParams params = getProviderParams();
        // Without provider params, init never starts. initializing stays false and adManager stays
        // null, so every loadPlacement call then returns false.
        if (params == null) {
            Log.e(TAG, getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        initTtSdk(params);
    }

    /**
     * Stores the raw TT params, possibly null, before defaults are substituted. So providerParams
     * can stay null while the SDK is configured from defaults, and selectReflection then does
     * nothing. The config takes the app name from the application label, turns debug off, requests
     * async init and sets the personal-ads flag from the manager.
     */
    public final void initTtSdk(MideVexProto$AdsProviderParams params) {
        MideVexProto$TTProviderParams tTProviderParams = params.getTtProviderParams();
        this.providerParams = tTProviderParams;
        if (tTProviderParams == null) {
            Log.e(TAG, "TTProviderParams is null, using default instead");
            tTProviderParams = new MideVexProto$TTProviderParams();
        }
        TTAdConfig.Builder config = new TTAdConfig.Builder()
                .appId(params.appId)
                .useTextureView(tTProviderParams.useTextureView)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .titleBarTheme(tTProviderParams.titleBarTheme)
                .allowShowNotify(tTProviderParams.allowShowNotify)
                .debug(false)
                .directDownloadNetworkType(tTProviderParams.directDownloadNetworkType)
                .data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .supportMultiProcess(tTProviderParams.supportMultiProcess)
                .allowShowPageWhenScreenLock(tTProviderParams.allowShowPageWhenScreenLock)
                .customController(customController)
                .asyncInit(true);

        TTAdConfig build = config.build();

        // Used to move replay or failure work onto the main thread when an init callback runs on
        // another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Set before TTAdSdk.init is called, so requests arriving during the asynchronous init are
        // queued by loadPlacement.
        initializing = true;
        TTAdSdk.init(context, build, new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String message) {
                Log.e(TAG, "TTAdSdk.init fail: code:" + code + " " + message);
                // Sends a report event with the failure code and message before the queued
                // requests are failed.
                AdFieldReader.newReport("event_ttplugin_init_failed").put("code", code).put("message", message)
                        .send();
                // The queue is copied and cleared under the lock, so the listeners later run
                // outside it. Any later loadPlacement sees initializing false and, with adManager
                // still null, returns false.
                final List<PendingRequest> pending = new ArrayList<>();
                synchronized (TtAdsProvider.this) {
                    initializing = false;
                    pending.addAll(pendingRequests);
                    pendingRequests.clear();
                }
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // One error map with the SDK's code and message is shared by all queued
                        // requests. Each is reported as INITIALIZATION_FAILED under its own index.
                        Map<String, Object> errorMap = new HashMap<>();
                        errorMap.put("code", code);
                        errorMap.put("message", message);
                        for (PendingRequest pendingRequest : pending) {
                            pendingRequest.listener.sendPlacementError(pendingRequest.index, MideVexErrorCode.INITIALIZATION_FAILED,
                                    errorMap);
                        }
                    }
                };
                // Runs inline when already on the main thread and posts to it otherwise, so the
                // queued listeners are always called on the main thread.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    r.run();
                } else {
                    handler.post(r);
                }
            }

            @Override
            public void success() {
                // The queue is drained under the same lock that loadPlacement uses for enqueueing,
                // so no request can be added after this copy and left waiting.
                final List<PendingRequest> pending = new ArrayList<>();
                synchronized (TtAdsProvider.this) {
                    initializing = false;
                    // adManager is assigned in the same locked block that clears initializing. A
                    // loadPlacement that sees initializing false therefore also sees the manager.
                    adManager = TTAdSdk.getAdManager();
                    pending.addAll(pendingRequests);
                    pendingRequests.clear();
                }
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        for (PendingRequest pendingRequest : pending) {
                            // Each replayed request goes through loadPlacement again. It passes the
                            // now-cleared initializing check and picks the current reflection.
                            loadPlacement(pendingRequest.adsType, pendingRequest.loader, pendingRequest.placement,
                                    pendingRequest.index, pendingRequest.listener);
                        }
                    }
                };
                // Same thread rule as in fail: replay happens on the main thread, either inline or
                // posted.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    r.run();
                } else {
                    handler.post(r);
                }
                // Logged after the replay is run or scheduled, with the manager that was just
                // assigned.
                Log.d(TAG, "TTAdSdk.init success:" + adManager);
            }
        });
    }

    /**
     * Answers the SDK's Wi-Fi state query with the manager's legacy-mode flag. It is handed to the
     * config in initTtSdk.
     */
    public final TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseWifiState() {
            return manager.isLegacyMode();
        }
    };

    /**
     * Binds four extension keys to the listener interfaces expected for them. It runs from the
     * constructor, before SDK init starts.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.skipVideo, MideVexExtensions.SplashZoomListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify,
                MideVexExtensions.RewardVerifyListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.dislikeDialog,
                MideVexExtensions.LandingPageHost.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.ttExpressVideoListener,
                MideVexExtensions.VideoAdListener.class);
    }

    /**
     * Holds the arguments of a loadPlacement call unchanged, so the call can be replayed or failed after
     * init.
     */
    public static class PendingRequest {
        public final AdsType adsType;
        public final AdLoadResult<?> loader;
        public final MideVexProto$AdsPlacement placement;
        public final int index;
        public final LoaderHandler listener;

        /**
         * The fields are final and set once, so a queued request is replayed with exactly the
         * arguments it arrived with.
         */
        public PendingRequest(AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement, int index, LoaderHandler listener) {
            this.adsType = adsType;
            this.loader = loader;
            this.placement = placement;
            this.index = index;
            this.listener = listener;
        }
    }
}
