/*
 * Adapts the TT ad SDK to the MideVex waterfall loader: the provider initialises the SDK once,
 * then turns each placement request into a TT ad slot and reports the result through the loader's
 * handler. Construction first checks the exact SDK version, registers extension listener classes
 * and builds the SDK's ad manager; a null manager makes every later load return false.
 * loadPlacement routes on ad type and placement flags to a type-specific loader. Each loader
 * builds an AdSlot, issues an asynchronous SDK request and returns true once it is issued. A
 * listener then sends exactly one loaded-or-error message for the same slot index. Video ads that
 * ask for caching are held until the SDK reports the video cached.
 */
package ads.adapter;

import ads.tt.AdErrorMapper;
import ads.tt.PangleExpressAd;
import ads.tt.PangleNativeExpressAd;
import ads.tt.PangleRewardVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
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
import com.zenralix.midevex.TTAdapter;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader.LoaderHandler;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ExtInterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAspectRatio;
import com.zenralix.midevex.proto.nano.MideVexProto$TTExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provider for ads from the TT SDK. The shared manager from AdapterBase is handed to every ad
 * wrapper through the static host accessors at the end of the class.
 */
public class TtAdsProvider extends AdapterBase {
    /**
     * Null when provider params were missing at construction; loadPlacement checks for this before
     * any request, and getVersion falls back to a fixed version string.
     */
    public final TTAdManager adManager;

    /**
     * Bit mask of the direct-download network types from the TT provider params. initSdk sets it
     * first, and onConfigChanged updates it when new params arrive.
     */
    public long networkTypeMask;

    /**
     * Passed to the SDK in initSdk. It answers the SDK's Wi-Fi state query with the manager's
     * legacy-mode flag, so the answer can change at runtime without re-initialising the SDK.
     */
    public final TTCustomController customController =
            new TTCustomController() {
                @Override
                public boolean isCanUseWifiState() {
                    return getWifiHost(TtAdsProvider.this).isLegacyMode();
                }
            };

    /**
     * Listener for the native-ad path of extended interstitials. It wraps the first returned ad in
     * a NativeInterstitialAd and, when media preload is on, holds delivery until Glide has fetched
     * the ad's first image.
     */
    static class TtNativeAdListener implements TTAdNative.NativeAdListener {
        /**
         * Bridges the Glide preload result back to the owning listener. A ready image delivers the
         * wrapped ad, and a failed image reports an error for the same slot index.
         */
        static class TtImageLoadListener implements RequestListener<Drawable> {
            private final NativeInterstitialAd nativeAd;
            private final TtNativeAdListener listener;

            TtImageLoadListener(TtNativeAdListener listener, NativeInterstitialAd nativeAd) {
                this.listener = listener;
                this.nativeAd = nativeAd;
            }

            @Override
            @SuppressLint("CheckResult")
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                // Routed through the outer onError, so the failure is logged and mapped the same
                // way as an SDK error; -1 is passed as the SDK-style code.
                this.listener.onError(-1, "image onLoadFailed:" + e.getMessage());
                // Returning true tells Glide the failure is handled, so the preload target is not
                // notified.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only this callback delivers the ad when preload is on. The drawable itself is
                // not used; the load only warms Glide's cache.
                this.listener.handler.sendPlacementLoaded(this.listener.index, this.nativeAd);
                return true;
            }
        }

        private final TtAdsProvider provider;
        private final LoaderHandler handler;
        /**
         * Slot index in the waterfall; every loaded or error message for this request carries it.
         */
        private final int index;
        private final AdLoadResult loadResult;
        private final MideVexProto$AdsPlacement placement;
        private final long loadTime;
        private final MideVexProto$ExtInterstitialExpressParams params;

        TtNativeAdListener(TtAdsProvider provider, LoaderHandler handler, int index, AdLoadResult loadResult,
                           MideVexProto$AdsPlacement placement, long loadTime,
                           MideVexProto$ExtInterstitialExpressParams params) {
            this.provider = provider;
            this.handler = handler;
            this.index = index;
            this.loadResult = loadResult;
            this.placement = placement;
            this.loadTime = loadTime;
            this.params = params;

        }

        /**
         * Used both for SDK failures and for local image failures. The raw SDK code is translated
         * to a MideVex error code, and code and message are also kept in the extra error map.
         */
        @Override
        public void onError(int i, String str) {
            Log.e("MideVex", "onError code:" + i + " msg:" + str);
            this.handler.sendPlacementError(this.index, AdErrorMapper.toErrorCode(i), AdErrorMapper.buildErrorMap(i, str));
        }

        /**
         * Only the first ad in the list is used; any further ads are ignored.
         */
        @Override
        @SuppressLint({"CheckResult"})
        public void onNativeAdLoad(List<TTNativeAd> list) {
            Log.d("MideVex", "onNativeAdLoad ads.size:" + (list == null ? 0 : list.size()));
            // An empty list or a null first entry counts as no fill, not as an SDK error, so the
            // loader sees NOFILL with code 0 in the map.
            if (list == null || list.isEmpty() || list.get(0) == null) {
                this.handler.sendPlacementError(this.index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                return;
            }
            TTNativeAd ad = list.get(0);
            // The wrapper is built before the preload decision, so the preload path and the direct
            // path hand over the same object.
            NativeInterstitialAd nativeAd = new NativeInterstitialAd(getNativeHost(this.provider), this.loadResult.getUuid(), this.loadResult.getPage(), this.placement, this.loadTime, ad);
            MideVexProto$MediaCacheParams mediaCacheParams = this.params.mediaCacheParams;
            // Preload is treated as on when no media-cache params exist; only an explicit
            // preload=false skips the image check and delivers at once.
            if (mediaCacheParams == null || mediaCacheParams.preload) {
                // With preload on, a missing list, an empty list or an invalid first image fails
                // the whole placement rather than delivering an ad without a usable image.
                if (ad == null || ad.getImageList() == null || ad.getImageList().size() <= 0 || !ad.getImageList().get(0).isValid()) {
                    onError(-1, "ad image is not valid");
                    return;
                }
                // Preload the first image; the ad is delivered once it is ready
                TTImage image = ad.getImageList().get(0);
                // Uses the application from the manager rather than an activity, so the request is
                // not tied to any screen's lifecycle.
                Glide.with(getImageHost(this.provider).getApplication()).load(image.getImageUrl()).listener(new TtImageLoadListener(this, nativeAd)).preload();
                return;
            }
            // Reached only when preload is explicitly off; no image is checked on this path.
            this.handler.sendPlacementLoaded(this.index, nativeAd);
        }
    }


    /**
     * The order matters: the version check can abort construction before any extension is
     * registered or the SDK is initialised.
     */
    public TtAdsProvider(MideVexManager manager) {
        super(manager);
        // Throws AssertionError, not an exception the caller would usually catch, when the bundled
        // SDK reports any other version string.
        checkSdkVersion();
        registerExtensions();
        // May leave adManager null, which disables all loads but still lets the provider be
        // constructed.
        adManager = createAdManager();
    }

    public static void checkSdkVersion() {
        if (!TextUtils.equals("3.8.0.6", TTAdapter.getVersion())) {
            throw new AssertionError("MideVex not support TT SDK(" + TTAdapter.getVersion() + ")");
        }
    }

    /**
     * Returns true only for TT-provider ads that are full-screen or reward video, or that are
     * FullScreenVideoAd2 instances. This covers interstitials loaded through the full-screen path,
     * which are wrapped in FullScreenVideoAd2 with their own ad type.
     */
    @Override
    public boolean canHandle(MideVex ad) {
        return ad.getAdsProvider() == MideVex.AdsProvider.TT
                && (ad.getAdsType() == MideVex.AdsType.FULLSCREEN_VIDEO || ad.getAdsType() == MideVex.AdsType.REWARD_VIDEO || ad instanceof FullScreenVideoAd2);
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.TT;
    }

    /**
     * Dispatches one waterfall slot to the matching loader. It returns false when the provider
     * cannot issue the request; the outcome of an issued request arrives later through
     * placementHandler.
     */
    @Override
    public boolean loadPlacement(MideVex.AdsType adType, AdLoadResult<?> loadResult, MideVexProto$AdsPlacement placement,
                          int slotIndex, LoaderHandler placementHandler) {
        // A missing manager is reported by the return value alone; no error message is sent to the
        // handler.
        if (adManager == null) {
            Log.e("MideVex", "TTAdsManager initialization failed");
            return false;
        }


        // Express banner, native and draw ads all go through loadExpressAd. Unknown types return
        // false.
        switch (adType) {
            case DRAW_EXPRESS:
            case NATIVE_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adType, (AdLoadResult<ViewAds>) loadResult, placement, slotIndex, placementHandler);
            case INTERSTITIAL_EXPRESS:
                // An interstitial whose params are present and enabled loads through the
                // full-screen video API; otherwise it falls back to the interaction express API.
                if (placement.getInterstitialExpressParams() != null && placement.getInterstitialExpressParams().enabled) {
                    return loadInterstitial(adType, (AdLoadResult<ActivityAds>) loadResult, placement, slotIndex, placementHandler);
                }
                return loadExpressAd(adType, (AdLoadResult<ViewAds>) loadResult, placement, slotIndex, placementHandler);
            case SPLASH:
                return loadSplash((AdLoadResult<ViewAds>) loadResult, placement, slotIndex, placementHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ActivityAds>) loadResult, placement, slotIndex, placementHandler);
            case FULLSCREEN_VIDEO:
                return loadFullScreen((AdLoadResult<ActivityAds>) loadResult, placement, slotIndex, placementHandler);
            case EXT_INTERSTITIAL_EXPRESS:
                // For extended interstitials nativeMode is checked first and wins over
                // expressInterstitial. When neither flag is set, or the params are absent, the
                // express view path is used.
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().nativeMode) {
                    return loadExtInterstitial((AdLoadResult<ActivityAds>) loadResult, placement, slotIndex, placementHandler);
                }
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().expressInterstitial) {
                    return loadInterstitial(adType, (AdLoadResult<ActivityAds>) loadResult, placement, slotIndex, placementHandler);
                }
                return loadExpressAd(adType, (AdLoadResult<ViewAds>) loadResult, placement, slotIndex, placementHandler);
            default:
                return false;
        }
    }

    @Override
    public String getVersion(Context context) {
        StringBuilder sbVersion = new StringBuilder("TT SDK(");
        sbVersion.append(adManager != null ? adManager.getSDKVersion() : "3.8.0.6");
        sbVersion.append(")");
        return sbVersion.toString();
    }

    /**
     * Matched by activity class name prefix, so any activity in the SDK's activity package counts;
     * the ad argument is not consulted.
     */
    @Override
    public boolean handlesActivity(Activity activity, MideVex ads) {
        return activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    /**
     * Same prefix rule as handlesActivity, applied to an explicit intent's target class. Implicit
     * intents have no component and return false.
     */
    @Override
    public boolean handlesIntent(Intent intent, MideVex ad) {
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null &&
                componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    /**
     * The mask is refreshed only when the manager exists and TT params are present. The
     * personal-ads data is pushed to the SDK on every call, even when the manager is null.
     */
    @Override
    public void onConfigChanged() {
        MideVexProto$AdsProviderParams providerParams = getProviderParams();
        // Assigned only when the value differs; the result is the same as assigning it
        // unconditionally.
        if (adManager != null && providerParams != null && providerParams.hasTtProviderParams()) {
            long newTypeMask = toNetworkMask(providerParams.getTtProviderParams().directDownloadNetworkType);
            if (newTypeMask != networkTypeMask) {
                networkTypeMask = newTypeMask;
            }
        }
        // "0" is sent when personal ads are disabled and "1" otherwise, matching the value built
        // in initSdk.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    /**
     * Builds a one-element JSON array naming the personal-ads setting. For value "1" the result is
     * [{"name":"personal_ads_type","value":"1"}]. If JSON building throws, the stack trace is
     * printed and the empty initial string is returned.
     */
    public final String buildPersonalAdsData(String value) {
        String jsonString = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", value);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            jsonString = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }


    /**
     * Replaces either dimension given as -1 with the screen's dimension. For example, a request of
     * (-1, 500) on a 1080x2340 screen becomes (1080, 500).
     */
    public final Size resolveSize(Size size) {
        Size screenSize = AdFieldReader.getScreenSize(context);
        // Only -1 is special; other values, including 0, are kept as given.
        int width = size.getWidth() == -1 ? screenSize.getWidth() : size.getWidth();
        int height = size.getHeight() == -1 ? screenSize.getHeight() : size.getHeight();
        return new Size(width, height);
    }

    /**
     * Shared loader for full-screen video and interstitials that use the full-screen API.
     * needCache holds delivery until the video is cached, acceptedSize turns on the express view
     * size, and orientation 0 maps to SDK value 1 and anything else to 2. adType is stored in the
     * wrapper so canHandle can accept it later.
     */
    public final boolean loadFullScreenAd(
            AdLoadResult<ActivityAds> loadResult,
            MideVexProto$AdsPlacement placement,
            int index,
            boolean needCache,
            boolean acceptedSize,
            int orientation,

            MideVex.AdsType adType, LoaderHandler handler) {
        // The -1 sentinels are resolved before the express size is derived, so getExpressSize
        // never sees them.
        Size size = resolveSize(loadResult.getSize());

        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.setCodeId(placement.base.placementId);
        // Without acceptedSize no express size is set, and the SDK's default size is used.
        if (acceptedSize) {
            Size adSize = AdFieldReader.getExpressSize(context, size);
            slotBuilder.setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight());
        }
        if (0 == orientation) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }
        slotBuilder.setSupportDeepLink(true);

        // Each request gets its own TTAdNative. A null result fails the request synchronously with
        // false and sends no handler message.
        TTAdNative adNative = adManager.createAdNative(context);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        // Taken just before the request and passed to the wrapper as the load start time.
        long loadTime = System.currentTimeMillis();
        adNative.loadFullScreenVideoAd(slotBuilder.build(), new TTAdNative.FullScreenVideoAdListener() {
            // Holds a loaded ad while it waits for the cached callback. Each request has its own
            // anonymous listener, so this state is never shared between requests.
            private TTFullScreenVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                handler.sendPlacementError(index, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
            }

            // Exactly one of three outcomes: NOFILL for a null ad, park the ad until it is cached,
            // or deliver at once.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (ttFullScreenVideoAd == null) {
                    handler.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else if (needCache) {
                    // Hold the ad until its video is cached
                    pendingAd = ttFullScreenVideoAd;
                } else {
                    deliver(ttFullScreenVideoAd);
                }
            }

            // Both cached overloads go through the same flush, so whichever one the SDK calls
            // releases the parked ad.
            @Override
            public void onFullScreenVideoCached() {
                this.flushPending();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                this.flushPending();
            }

            // Delivers at most once. Clearing pendingAd after delivery makes a second cached
            // callback a no-op. A cached callback before the load callback, or with caching off,
            // delivers nothing.
            private void flushPending() {
                if (needCache && pendingAd != null) {
                    deliver(pendingAd);
                    this.pendingAd = null;
                }
            }

            // Wraps the SDK ad with the request's uuid, page, placement, load time and ad type,
            // then reports it loaded at this slot index.
            private void deliver(TTFullScreenVideoAd ttAd) {
                FullScreenVideoAd2 fullScreenVideoAd
                        = new FullScreenVideoAd2(getFullScreenHost(TtAdsProvider.this),
                        loadResult.getUuid(),
                        loadResult.getPage(),
                        placement,
                        loadTime,
                        ttAd,
                        adType);
                handler.sendPlacementLoaded(index, fullScreenVideoAd);
            }
        });

        return true;
    }

    /**
     * Builds the SDK config from the provider params and starts initialisation. Missing TT params
     * fall back to a default params object, so appId still comes from providerParams while every
     * TT-specific option takes its default.
     */
    public final void initSdk(MideVexProto$AdsProviderParams providerParams) {
        MideVexProto$TTProviderParams params = providerParams.getTtProviderParams();
        if (params == null) {
            Log.e("MideVex", "TTProviderParams is null, using default instead");
            params = new MideVexProto$TTProviderParams();
        }
        final TTAdConfig.Builder builder = new TTAdConfig.Builder();
        builder.appId(providerParams.appId);
        builder.useTextureView(params.useTextureView);
        // The app name comes from the context's label as shown by the package manager.
        builder.appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        builder.titleBarTheme(params.titleBarTheme);
        builder.allowShowNotify(params.allowShowNotify);
        builder.debug(false);
        builder.directDownloadNetworkType(params.directDownloadNetworkType);
        // The mask is derived from the same array that is handed to the SDK, so the field matches
        // the SDK's configured download networks.
        networkTypeMask = toNetworkMask(params.directDownloadNetworkType);
        builder.data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"));
        builder.supportMultiProcess(params.supportMultiProcess);
        builder.allowShowPageWhenScreenLock(params.allowShowPageWhenScreenLock);
        // Installs the controller, so the SDK's Wi-Fi query is answered by the manager's
        // legacy-mode flag.
        builder.customController(customController);
        // Initialisation is asynchronous, so createAdManager fetches the manager right after init
        // returns, without waiting for init to finish.
        builder.asyncInit(true);

        TTAdConfig config = builder.build();
        TTAdSdk.init(context, config);
    }

    /**
     * Returns null without touching the SDK when no provider params exist; otherwise it
     * initialises the SDK and returns its global manager.
     */
    public final TTAdManager createAdManager() {
        MideVexProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return null;
        }
        // Must run before getAdManager, which reads the SDK state set up by init.
        initSdk(providerParams);
        return TTAdSdk.getAdManager();
    }

    /**
     * Reads preload, express-view and orientation settings from the full-screen params and
     * delegates to loadFullScreenAd with the FULLSCREEN_VIDEO type.
     */
    public final boolean loadFullScreen(AdLoadResult<ActivityAds> loadResult,
                                        MideVexProto$AdsPlacement placement,
                                        int index, LoaderHandler handler) {


        MideVexProto$FullScreenVideoParams p = placement.getFullScreenVideoParams();
        if (p == null) {
            p = new MideVexProto$FullScreenVideoParams();
            Log.d("MideVex", "FullScreenVideoParams is null, using default value");
        }

        // The nested media-cache, express and orientation messages are read directly, including
        // from the default params object built above.
        return loadFullScreenAd(loadResult, placement,
                index, p.mediaCacheParams.preload,
                p.ttExpressParams.expressView,
                p.orientationParams.orientation,
                MideVex.AdsType.FULLSCREEN_VIDEO,

                handler);
    }

    /**
     * Loads an extended interstitial as a plain native ad rather than an express view. The image
     * size is derived from the screen width, and the result handling is left to
     * TtNativeAdListener.
     */
    public final boolean loadExtInterstitial(
            AdLoadResult<ActivityAds> loadResult,
            MideVexProto$AdsPlacement placement,
            int index, LoaderHandler handler) {
        MideVexProto$ExtInterstitialExpressParams p = placement.getExtInterstitialExpressParams();
        if (p == null) {
            p = new MideVexProto$ExtInterstitialExpressParams();
            Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
        }
        int orientation = p.orientationParams.orientation;
        Size size = AdFieldReader.getScreenSize(context);
        int imgWidth = size.getWidth();
        // The height is the screen width divided by 1.78 and truncated. For example, width 1080
        // gives 1080 / 1.78 = 606.7, so the height is 606.
        int imgHeight = (int) ((float) size.getWidth() / 1.78F);

        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.setCodeId(placement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setNativeAdType(2);
        if (0 == orientation) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }

        TTAdNative adNative = adManager.createAdNative(context);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long loadTime = System.currentTimeMillis();
        // The params are passed to the listener because its preload decision reads their
        // media-cache settings.
        adNative.loadNativeAd(slotBuilder.build(), new TtNativeAdListener(this, handler, index, loadResult, placement, loadTime, p));

        return true;
    }

    /**
     * Collects caching, express-size and orientation settings for the two interstitial types that
     * use the full-screen API, then delegates to loadFullScreenAd. Any other type returns false.
     */
    public final boolean loadInterstitial(
            MideVex.AdsType adType,
            AdLoadResult<ActivityAds> loadResult,
            MideVexProto$AdsPlacement placement,
            int index, LoaderHandler handler) {
        boolean needCache;
        boolean acceptedSize;
        int orientation;
        if (adType == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams p = placement.getInterstitialExpressParams();
            if (p == null) {
                p = new MideVexProto$InterstitialExpressParams();
                Log.d("MideVex", "InterstitialExpressParams is null, using default");
            }
            needCache = p.mediaCacheParams.preload;
            acceptedSize = p.ttExpressParams.expressView;
            orientation = p.orientationParams.orientation;
        } else if (adType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams p = placement.getExtInterstitialExpressParams();
            if (p == null) {
                p = new MideVexProto$ExtInterstitialExpressParams();
                Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
            }
            // The extended type takes its preload flag from the nested interstitial params, not
            // from a top-level media-cache field.
            needCache = p.interstitialParams.mediaCacheParams.preload;
            acceptedSize = p.ttExpressParams.expressView;
            orientation = p.orientationParams.orientation;
        } else {
            return false;
        }

        return loadFullScreenAd(loadResult, placement,
                index, needCache, acceptedSize, orientation, adType, handler);
    }

    /**
     * Loads an express view ad sized in dp. The width comes from the request, or from the screen
     * when it is -1. Interstitial, extended interstitial and banner heights follow the configured
     * aspect ratio; other types use the requested height.
     */
    public final boolean loadExpressAd(MideVex.AdsType adType, AdLoadResult<ViewAds> loadResult, MideVexProto$AdsPlacement placement,
                                       int index, LoaderHandler handler) {
        Size size = loadResult.getSize();
        // The width is resolved in pixels first and then converted to dp, because the SDK's
        // express size is given in dp.
        int width = size.getWidth() == -1 ? AdFieldReader.getScreenSize(context).getWidth() : size.getWidth();
        width = AdFieldReader.toDp(context, width);
        int height = 0;

        if (adType == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams p = placement.getInterstitialExpressParams();
            if (p == null) {
                p = new MideVexProto$InterstitialExpressParams();
                Log.d("MideVex", "InterstitialExpressParams is null, using default");
            }
            MideVexProto$TTAspectRatio ttAspectRatio = p.ttAspectRatio;
            // Integer math on the dp width. For example, width 360 with a ratio of 600 wide by 150
            // high gives 360 * 150 / 600 = 90. A missing ratio or a zero ratio width gives 0,
            // which also avoids dividing by zero.
            height = (ttAspectRatio == null || ttAspectRatio.width == 0) ? 0 : width * ttAspectRatio.height / ttAspectRatio.width;
        } else if (adType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams p = placement.getExtInterstitialExpressParams();
            if (p == null) {
                p = new MideVexProto$ExtInterstitialExpressParams();
                Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
            }
            MideVexProto$TTAspectRatio ttAspectRatio = p.ttAspectRatio;
            height = (ttAspectRatio == null || ttAspectRatio.width == 0) ? 0 : width * ttAspectRatio.height / ttAspectRatio.width;
        } else if (adType == MideVex.AdsType.BANNER_EXPRESS) {
            MideVexProto$BannerExpressParams p = placement.getBannerExpressParams();
            if (p == null) {
                p = new MideVexProto$BannerExpressParams();
                Log.d("MideVex", "BannerExpressParams is null, using default");
            }
            MideVexProto$TTAspectRatio ttAspectRatio = p.ttAspectRatio;
            height = (ttAspectRatio == null || ttAspectRatio.width == 0) ? 0 : width * ttAspectRatio.height / ttAspectRatio.width;
        } else {
            // For native and draw ads, a height of -1 becomes 0 instead of the screen height; any
            // other height is converted to dp.
            height = size.getHeight() == -1 ? 0 : AdFieldReader.toDp(context, size.getHeight());
        }

        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.setCodeId(placement.base.placementId);
        // Only one ad is requested, matching the listener's use of only the first returned ad.
        slotBuilder.setAdCount(1);
        slotBuilder.setExpressViewAcceptedSize(width, height);
        slotBuilder.setSupportDeepLink(true);


        TTAdNative adNative = adManager.createAdNative(context);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long loadTime = System.currentTimeMillis();
        UUID requestId = loadResult.getUuid();
        MideVexProto$AdsPage page = loadResult.getPage();
        // One listener serves all four express load calls. The ad type picks the wrapper class and
        // host, and an empty or null list is reported as NOFILL.
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendPlacementError(index, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    handler.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else {
                    // Only the plain interstitial wrapper receives the requesting activity. On
                    // success the listener sends nothing itself; it passes handler and index into
                    // the wrapper it constructs, and the constructed object is not kept here.
                    if (adType == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
                        new PangleExpressAd(loadResult.getActivity(), getInterstitialHost(TtAdsProvider.this), requestId, page,
                                placement, loadTime, adType, ads.get(0), index, handler, null);
                    } else if (adType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                        new PangleExpressAd(getExtInterstitialHost(TtAdsProvider.this), requestId, page,
                                placement, loadTime, adType, ads.get(0), index, handler, null);
                    } else {
                        new PangleNativeExpressAd(getNativeExpressHost(TtAdsProvider.this), requestId, page, placement, loadTime, adType, ads.get(0), index, handler, null);
                    }
                }
            }
        };
        // The SDK call is chosen by ad type. A type with no matching call returns false after the
        // slot and listener are built, so no request is issued.
        if (adType == MideVex.AdsType.NATIVE_EXPRESS) {
            adNative.loadNativeExpressAd(slotBuilder.build(), listener);
        } else if (adType == MideVex.AdsType.DRAW_EXPRESS) {
            adNative.loadExpressDrawFeedAd(slotBuilder.build(), listener);
        } else if (adType == MideVex.AdsType.INTERSTITIAL_EXPRESS ||
                adType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            adNative.loadInteractionExpressAd(slotBuilder.build(), listener);
        } else if (adType == MideVex.AdsType.BANNER_EXPRESS) {
            adNative.loadBannerExpressAd(slotBuilder.build(), listener);
        } else {
            Log.e("MideVex", "Unsupported express ads: " + adType);
            return false;
        }

        return true;
    }

    /**
     * Loads a reward video. It resolves the size, sets the express size and orientation from the
     * reward params, and delivers a PangleRewardVideo either at load or after caching, following
     * the same pending-ad pattern as full-screen video.
     */
    public final boolean loadRewardVideo(AdLoadResult<ActivityAds> loadResult, MideVexProto$AdsPlacement placement,
                                         int index, LoaderHandler handler) {
        MideVexProto$RewardParams p = placement.getRewardParams();
        if (p == null) {
            p = new MideVexProto$RewardParams();
            Log.d("MideVex", "RewardParams is null, using default value");
        }
        // Captured once, so the listener's decisions use the value at request time.
        boolean needCache = p.mediaCacheParams.preload;

        Size size = resolveSize(loadResult.getSize());

        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.setCodeId(placement.base.placementId);
        // The express size is set only when expressView is on; otherwise the slot carries no
        // accepted size.
        if (p.ttExpressParams.expressView) {
            Size adaciveSize = AdFieldReader.getExpressSize(context, size);
            slotBuilder.setExpressViewAcceptedSize(adaciveSize.getWidth(), adaciveSize.getHeight());
        }
        if (0 == p.orientationParams.orientation) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }

        TTAdNative adNative = adManager.createAdNative(context);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long loadTime = System.currentTimeMillis();
        // The listener's pendingAd holds the loaded ad until a cached callback when needCache is
        // true. It is cleared after delivery, so the two cached overloads cannot deliver twice.
        TTAdNative.RewardVideoAdListener listener = new TTAdNative.RewardVideoAdListener() {
            private TTRewardVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                handler.sendPlacementError(index, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd == null) {
                    handler.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else if (needCache) {
                    // Hold the ad until its video is cached
                    pendingAd = ttRewardVideoAd;
                } else {
                    deliver(ttRewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoCached() {
                this.flushPending();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                this.flushPending();
            }

            // Does nothing unless caching was requested and an ad is waiting. A cached callback
            // that arrives before the load callback therefore delivers nothing.
            private void flushPending() {
                if (needCache && pendingAd != null) {
                    deliver(pendingAd);
                    this.pendingAd = null;
                }
            }

            private void deliver(TTRewardVideoAd ttAd) {
                PangleRewardVideo videoAd = new PangleRewardVideo(
                        getRewardHost(TtAdsProvider.this),
                        loadResult.getUuid(),
                        loadResult.getPage(),
                        placement,
                        loadTime,
                        ttAd, null);
                handler.sendPlacementLoaded(index, videoAd);
            }
        };
        adNative.loadRewardVideoAd(slotBuilder.build(), listener);
        return true;
    }

    /**
     * Loads a splash ad. It sizes the slot either as an express view or as an accepted image size
     * and reports timeout, error, no fill or the loaded SplashAd2 for this slot.
     */
    public final boolean loadSplash(AdLoadResult<ViewAds> loadResult, MideVexProto$AdsPlacement placement, int index,
                                    LoaderHandler handler) {
        MideVexProto$SplashParams p = placement.getSplashParams();
        if (p == null) {
            p = new MideVexProto$SplashParams();
            // The default params get an explicit express-params object, because the express flag
            // below is read through it.
            p.ttExpressParams = new MideVexProto$TTExpressParams();
            Log.d("MideVex", "SplashParams is null, using default value");
        }

        Size size = resolveSize(loadResult.getSize());

        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.setCodeId(placement.base.placementId);
        // The express path converts the resolved size through getExpressSize; the image path
        // passes the resolved size in unchanged.
        if (p.ttExpressParams.expressView) {
            Size adSize = AdFieldReader.getExpressSize(context, size);
            slotBuilder.setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight());
        } else {
            slotBuilder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }

        TTAdNative adNative = adManager.createAdNative(context);
        if (adNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long loadTime = System.currentTimeMillis();
        TTAdNative.SplashAdListener listener = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendPlacementError(index, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onTimeout() {
                // The SDK timeout maps to MideVexErrorCode.TIMEOUT with an empty extra map, since
                // no SDK code or message is available.
                handler.sendPlacementError(index, MideVexErrorCode.TIMEOUT, new HashMap<>());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    handler.sendPlacementError(index, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else {
                    SplashAd2 splashAd2 = new SplashAd2(getSplashHost(TtAdsProvider.this), loadResult.getUuid(), loadResult.getPage(),
                            placement, loadTime, ttSplashAd);
                    handler.sendPlacementLoaded(index, splashAd2);
                }
            }
        };
        // A negative placement timeout uses the SDK call without a timeout; zero or more is passed
        // through as the timeout argument.
        if (placement.base.timeout < 0) {
            adNative.loadSplashAd(slotBuilder.build(), listener);
        } else {
            adNative.loadSplashAd(slotBuilder.build(), listener, placement.base.timeout);
        }

        return true;
    }

    /**
     * Registers four extension keys, each paired with the listener class used for it, with
     * MideVexExtensions. It runs once per provider construction.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.skipVideo,
                MideVexExtensions.SplashZoomListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify,
                MideVexExtensions.RewardVerifyListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.dislikeDialog,
                MideVexExtensions.LandingPageHost.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.ttExpressVideoListener,
                MideVexExtensions.VideoAdListener.class);
    }

    /**
     * Each static host accessor returns the provider's shared manager. Anonymous listeners and ad
     * wrappers call these accessors with the provider instance to reach the manager.
     */
    public static MideVexManager getFullScreenHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getRewardHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getSplashHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getNativeHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getImageHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getInterstitialHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getExtInterstitialHost(TtAdsProvider o) {
        return o.manager;
    }

    public static MideVexManager getNativeExpressHost(TtAdsProvider o) {
        return o.manager;
    }

    /**
     * Used by the custom controller to read the legacy-mode flag.
     */
    public static MideVexManager getWifiHost(TtAdsProvider o) {
        return o.manager;
    }

    // Combines the network types into a bit mask, one bit per type
    public static long toNetworkMask(int[] types) {
        // A null array yields 0, meaning no types are set.
        long newTypeMask = 0;
        if (types != null) {
            for (int type : types) {
                // For example, types {1, 4} set bits 1 and 4, giving 2 | 16 = 18. Duplicate types
                // set the same bit again and do not change the result.
                newTypeMask |= 1 << type;
            }
        }
        return newTypeMask;
    }
}
