/*
 * Turns a MideVex placement into a request against the TT ad SDK and sends every outcome to
 * TtUtils. The constructor registers extension listener classes and then builds the SDK manager
 * from the provider params. If those params are absent, ttManager stays null and loadPlacement
 * refuses every request. loadPlacement picks one of five loaders by ad type. Each loader builds a
 * VfSlot from the placement params and the requested size, creates a native loader from ttManager
 * and starts an asynchronous load. Its listener forwards errors, timeouts and loaded ads to
 * TtUtils together with the request UUID, page, start time, handler and expected count.
 * onConfigChanged pushes updated download-network and personal-ads settings into the running SDK.
 */
package ads.tt.provider;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ExtInterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;

import ads.manager.AdapterBase;
import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses the context, manager and getProviderParams() that it inherits from AdapterBase. The
 * constructor therefore has to run super(manager) before anything that reads them.
 */
public class TtAdsLoader extends AdapterBase {
    /**
     * Null when createManager found no provider params. Only loadPlacement and onConfigChanged
     * check it. The load methods call createVfNative on it directly, so they rely on being reached
     * through loadPlacement.
     */
    public final TTVfManager ttManager;
    /**
     * Bitmask of the direct-download network types last handed to the SDK, first set by initSdk.
     * onConfigChanged compares against it so the SDK is only told again when the set of types
     * changes.
     */
    public long directDownloadNetworks;

    public TtAdsLoader(MideVexManager manager) {
        super(manager);
        // Extension listener classes are registered even when the SDK manager can't be created.
        registerExtensions();
        ttManager = createManager();
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.TT;
    }

    /**
     * Returns true once an asynchronous request has been issued; results then arrive only through
     * TtUtils. Returns false when the manager is null, the SDK gives no native loader, or the type
     * isn't handled. The casts are unchecked, so the caller must pass a result of the matching
     * kind. That is ActivityAds for reward, fullscreen and native-mode external interstitial, and
     * ViewAds for splash and express.
     */
    @Override
    public boolean loadPlacement(MideVex.AdsType type, AdLoadResult<?> adLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler handler) {
        if (ttManager == null) {
            Log.e("MideVex", "TTAdsManager initialization failed");
            return false;
        }
        switch (type) {
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ActivityAds>) adLoadResult, placement, expectCount, handler);
            case FULLSCREEN_VIDEO:
                return loadFullscreenVideo((AdLoadResult<ActivityAds>) adLoadResult, placement, expectCount, handler);
            case SPLASH:
                return loadSplashAd((AdLoadResult<ViewAds>) adLoadResult, placement, expectCount, handler);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case INTERSTITIAL_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(type, (AdLoadResult<ViewAds>) adLoadResult, placement, expectCount, handler);
            case EXT_INTERSTITIAL_EXPRESS:
                // The same ad type needs a different result kind depending on nativeMode. With
                // nativeMode set it loads a native ad into an ActivityAds result; without it, or
                // with no params, it loads an express ad into a ViewAds result.
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().nativeMode)
                    return loadNativeAd((AdLoadResult<ActivityAds>) adLoadResult, placement, expectCount, handler);
                return loadExpressAd(type, (AdLoadResult<ViewAds>) adLoadResult, placement, expectCount, handler);
        }
        // Any other ad type starts no request.
        return false;
    }

    /**
     * True only for the TT provider with reward or fullscreen video. Splash, express and native
     * ads are never claimed here.
     */
    @Override
    public boolean canHandle(MideVex mideVex) {
        return mideVex.getAdsProvider() == MideVex.AdsProvider.TT && (mideVex.getAdsType() == MideVex.AdsType.REWARD_VIDEO || mideVex.getAdsType() == MideVex.AdsType.FULLSCREEN_VIDEO);
    }

    /**
     * Matches on the explicit component's class-name prefix. Implicit intents with no component
     * are never claimed.
     */
    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        ComponentName cn = intent.getComponent();
        return cn != null && cn.getClassName() != null && cn.getClassName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * Applies the same package-prefix test to the activity's runtime class name.
     */
    @Override
    public boolean handlesActivity(Activity activity, MideVex mideVex) {
        return activity.getClass().getName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * The network types are re-applied only when their bitmask changes. Reordering or duplicating
     * entries doesn't trigger it: {4,2} and {2,4,4} both give 20, the same as {2,4}. The
     * personal-ads data is pushed on every call, even when ttManager is null.
     */
    @Override
    public void onConfigChanged() {
        MideVexProto$AdsProviderParams apParams = getProviderParams();
        if (ttManager != null && apParams != null && apParams.hasTtProviderParams()) {
            long bitmask = toBitmask(apParams.getTtProviderParams().directDownloadNetworkType);
            if (bitmask != directDownloadNetworks) {
                directDownloadNetworks = bitmask;
                ttManager.setDirectDownloadNetworkType(apParams.getTtProviderParams().directDownloadNetworkType);
            }
        }
        // The value is "0" when the manager reports personal ads disabled and "1" otherwise, the
        // same rule initSdk uses at startup.
        TTVfSdk.updateAdConfig(new TTVfConfig.Builder().data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1")).build());
    }

    /**
     * Each axis equal to -1 is replaced by the matching axis of AdFieldReader's default size; all
     * other values pass through unchanged. For example, (-1, 300) with a default of (W, H) becomes
     * (W, 300), and (-1, -1) becomes (W, H).
     */
    public final Size resolveSize(Size adsSize) {
        final Size defaultSize = AdFieldReader.getDefaultSize(context);
        int width = adsSize.getWidth();
        if (width == -1)
            width = defaultSize.getWidth();
        int height = adsSize.getHeight();
        if (height == -1)
            height = defaultSize.getHeight();
        return new Size(width, height);
    }

    /**
     * Returns null when no provider params exist. The constructor stores that null in ttManager,
     * which disables every later load.
     */
    public final TTVfManager createManager() {
        MideVexProto$AdsProviderParams apParam = getProviderParams();
        if (apParam == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return null;
        }
        return initSdk(apParam);
    }

    /**
     * Produces a one-element JSON array. The argument "1" yields
     * [{"name":"personal_ads_type","value":"1"}]. Any exception while building it is printed and
     * an empty string is returned instead.
     */
    public final String buildPersonalAdsData(String value) {
        try {
            JSONObject jValue = new JSONObject();
            jValue.put("name", "personal_ads_type");
            jValue.put("value", value);
            JSONArray jData = new JSONArray();
            jData.put(jValue);
            String ret = jData.toString();
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Missing TT params fall back to a freshly built TTProviderParams, so all the per-field reads
     * below still work. The app name comes from the application's label. Debug is forced off.
     */
    public final TTVfManager initSdk(MideVexProto$AdsProviderParams apParam) {
        MideVexProto$TTProviderParams tpParams = apParam.getTtProviderParams();
        if (tpParams == null) {
            Log.e("MideVex", "TTProviderParams is null, using default instead");
            tpParams = new MideVexProto$TTProviderParams();
        }
        TTVfConfig.Builder cfgBuilder = new TTVfConfig.Builder();
        cfgBuilder.appId(apParam.appId);
        cfgBuilder.useTextureView(tpParams.useTextureView);
        cfgBuilder.appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        cfgBuilder.titleBarTheme(tpParams.titleBarTheme);
        cfgBuilder.allowShowNotify(tpParams.allowShowNotify);
        cfgBuilder.debug(false);
        cfgBuilder.directDownloadNetworkType(tpParams.directDownloadNetworkType);
        // Records the starting bitmask so that a first onConfigChanged carrying the same list
        // doesn't re-send it.
        directDownloadNetworks = toBitmask(tpParams.directDownloadNetworkType);
        cfgBuilder.data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"));
        cfgBuilder.supportMultiProcess(tpParams.supportMultiProcess);
        cfgBuilder.asyncInit(true);
        TTVfConfig globalConfig = cfgBuilder.build();
        return TTVfSdk.init(context, globalConfig);
    }

    /**
     * With no splash params, a default is built and given its own TTExpressParams so the
     * expressView check below can read it. The size goes through resolveSize first, so -1 axes
     * take the default size.
     */
    public final boolean loadSplashAd(AdLoadResult<ViewAds> adsLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        MideVexProto$SplashParams splashParams = placement.getSplashParams();
        if (splashParams == null) {
            splashParams = new MideVexProto$SplashParams();
            splashParams.ttExpressParams = new MideVexProto$TTExpressParams();
            Log.d("MideVex", "SplashParams is null, using default value");
        }
        Size adsSize = resolveSize(adsLoadResult.getSize());
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        // Express splashes get a size converted by AdFieldReader.resolveExpressSize. Otherwise the
        // resolved size is passed straight through as the accepted image size.
        if (splashParams.ttExpressParams.expressView) {
            Size expressSize = AdFieldReader.resolveExpressSize(context, adsSize);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        } else {
            builder.setImageAcceptedSize(adsSize.getWidth(), adsSize.getHeight());
        }
        TTVfNative ttAdNative = ttManager.createVfNative(context);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        // Captured before the load starts and passed to every TtUtils callback as the request
        // start time.
        long startTime = System.currentTimeMillis();
        TTVfNative.SphVfListener listener = new TTVfNative.SphVfListener() {
            @Override
            public void onError(int code, String errMsg) {
                // The UUID and page are read from adsLoadResult when the callback fires, not when
                // the request is made. loadExpressAd instead captures them once before loading.
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onError(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount, code, errMsg);
            }

            @Override
            public void onTimeout() {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onTimeout(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }

            @Override
            public void onSphVsLoad(TTVfObject ttVfObject) {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onNewAd(requestUuid, ttVfObject, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }
        };
        // A negative timeout leaves the SDK's default timeout in place
        if (placement.base.timeout < 0)
            ttAdNative.loadSphVs(builder.build(), listener);
        else
            ttAdNative.loadSphVs(builder.build(), listener, placement.base.timeout);
        // Returning true only means the request was issued. Success or failure is reported later
        // through the listener.
        return true;
    }

    /**
     * Maps each of four extension keys to the listener interface its callbacks must implement. It
     * runs once per adapter construction.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.skipVideo, MideVexExtensions.SplashZoomListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify, MideVexExtensions.RewardVerifyListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.dislikeDialog, MideVexExtensions.LandingPageHost.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.ttExpressVideoListener, MideVexExtensions.VideoAdListener.class);
    }

    /**
     * Zero orientation selects SDK orientation 1, and any other value selects 2. Unlike the splash
     * loader, no timeout is passed, so placement.base.timeout has no effect here. The size only
     * matters when expressView is set.
     */
    public final boolean loadRewardVideo(AdLoadResult<ActivityAds> adsLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        MideVexProto$RewardParams rewardParams = placement.getRewardParams();
        if (rewardParams == null) {
            rewardParams = new MideVexProto$RewardParams();
            Log.d("MideVex", "RewardParams is null, using default value");
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean isRdVsResize = rewardParams.ttExpressParams.expressView;
        Size adsSize = resolveSize(adsLoadResult.getSize());
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        if (rewardParams.ttExpressParams.expressView) {
            Size expressSize = AdFieldReader.resolveExpressSize(context, adsSize);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        if (rewardParams.orientationParams.orientation == 0)
            builder.setOrientation(1);
        else
            builder.setOrientation(2);
        TTVfNative ttAdNative = ttManager.createVfNative(context);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long startTime = System.currentTimeMillis();
        TTVfNative.RdVideoVfListener adListener = new TTVfNative.RdVideoVfListener() {
            // Holds the reward object that is waiting to be rendered and cached. It is set only on
            // the express path, so it stays null for plain loads.
            public TTRdVideoObject rdVideoObject = null;

            @Override
            public void onError(int code, String errMsg) {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onError(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount, code, errMsg);
            }

            @Override
            public void onTimeout() {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onTimeout(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }

            @Override
            public void onRdVideoVrLoad(TTVfObject ttVfObject) {
                // An express reward that has video is rendered and held back rather than reported
                // here; it is reported later from onRdCachedVs. Any other load is reported at once
                // under the request's own page.
                if (isRdVsResize && ttVfObject instanceof TTRdVideoObject && ((TTRdVideoObject) ttVfObject).getVfVerify().hasVideo()) {
                    rdVideoObject = (TTRdVideoObject) ttVfObject;
                    rdVideoObject.render();
                } else {
                    MideVexProto$AdsPage trackPage = adsLoadResult.getPage();
                    UUID requestUuid = adsLoadResult.getUuid();
                    TtUtils.onNewAd(requestUuid, ttVfObject, adsLoadResult, trackPage, startTime, loaderHandler, placement, expectCount);
                }
            }

            @Override
            public void onRdCachedVs(TTVfObject ttVfObject) {
                // This callback is ignored unless an object is being held and the SDK's
                // checkEquals says it matches the cached one. A plain load is therefore reported
                // only once, from onRdVideoVrLoad. A matched one is reported under the child page
                // "cached".
                if (rdVideoObject != null && rdVideoObject.getVfVerify().checkEquals(ttVfObject)) {
                    MideVexProto$AdsPage trackPage = adsLoadResult.getPage();
                    trackPage = trackPage.nextLevelPage("cached");
                    UUID requestUuid = adsLoadResult.getUuid();
                    TtUtils.onNewAd(requestUuid, rdVideoObject, adsLoadResult, trackPage, startTime, loaderHandler, placement, expectCount);
                }
            }
        };
        // No timeout argument is given, so the SDK's own timeout always applies.
        ttAdNative.loadRdVideoVr(builder.build(), adListener);
        return true;
    }

    /**
     * Follows the reward-video flow, including the held-back render for express ads with video. It
     * also requests deep-link support. Zero orientation maps to SDK orientation 1 and any other
     * value to 2.
     */
    public final boolean loadFullscreenVideo(AdLoadResult<ActivityAds> adsLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        MideVexProto$FullScreenVideoParams videoParams = placement.getFullScreenVideoParams();
        if (videoParams == null) {
            videoParams = new MideVexProto$FullScreenVideoParams();
            Log.d("MideVex", "FullScreenVideoParams is null, using default value");
        }
        final boolean isVideoVsResize = videoParams.ttExpressParams.expressView;
        Size adsSize = resolveSize(adsLoadResult.getSize());
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        if (videoParams.ttExpressParams.expressView) {
            Size expressSize = AdFieldReader.resolveExpressSize(context, adsSize);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        if (videoParams.orientationParams.orientation == 0)
            builder.setOrientation(1);
        else
            builder.setOrientation(2);
        builder.setSupportDeepLink(true);
        TTVfNative ttAdNative = ttManager.createVfNative(context);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long startTime = System.currentTimeMillis();
        TTVfNative.FullScreenVideoAdListener adListener = new TTVfNative.FullScreenVideoAdListener() {
            public TTFullVideoObject fullVideoObject = null;

            @Override
            public void onError(int code, String errMsg) {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onError(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount, code, errMsg);
            }

            @Override
            public void onTimeout() {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onTimeout(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }

            @Override
            public void onFullVideoVsLoad(TTVfObject ttVfObject) {
                // Express fullscreen ads with video are rendered and reported only once their
                // cached copy arrives; every other load is reported immediately.
                if (isVideoVsResize && ttVfObject instanceof TTFullVideoObject &&
                        ((TTFullVideoObject) ttVfObject).getVfVerify().hasVideo()) {
                    fullVideoObject = (TTFullVideoObject) ttVfObject;
                    fullVideoObject.render();
                } else {
                    UUID requestUuid = adsLoadResult.getUuid();
                    TtUtils.onNewAd(requestUuid, ttVfObject, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
                }
            }

            @Override
            public void onFullCacheVs(TTVfObject ttVfObject) {
                // Only the held object, matched by checkEquals, is reported, under the child page
                // "cached".
                if (fullVideoObject != null && fullVideoObject.getVfVerify().checkEquals(ttVfObject)) {
                    MideVexProto$AdsPage trackPage = adsLoadResult.getPage();
                    trackPage = trackPage.nextLevelPage("cached");
                    UUID requestUuid = adsLoadResult.getUuid();
                    TtUtils.onNewAd(requestUuid, fullVideoObject, adsLoadResult, trackPage, startTime, loaderHandler, placement, expectCount);
                }
            }
        };
        ttAdNative.loadFullVideoVs(builder.build(), adListener);
        return true;
    }

    /**
     * Ignores the size in adsLoadResult and uses the default width. The height is that width
     * divided by 1.78, truncated: a width of 360 gives 202. The loaded list is reported as
     * EXT_INTERSTITIAL_EXPRESS through TtUtils.onNewAds.
     */
    public final boolean loadNativeAd(AdLoadResult<ActivityAds> adsLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        MideVexProto$ExtInterstitialExpressParams iParams = placement.getExtInterstitialExpressParams();
        if (iParams == null) {
            iParams = new MideVexProto$ExtInterstitialExpressParams();
            Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
        }
        // Zero selects SDK orientation 1 below, and any other value selects 2.
        int expectOrientation = iParams.orientationParams.orientation;
        final Size nativeSizeDip = AdFieldReader.getDefaultSize(context);
        int expectWidthDips = nativeSizeDip.getWidth();
        int expectHeightDips = (int) (nativeSizeDip.getWidth() / 1.78f);
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(expectWidthDips, expectHeightDips)
                .setNativeAdType(2);
        if (expectOrientation == 0)
            builder.setOrientation(1);
        else
            builder.setOrientation(2);
        TTVfNative ttAdNative = ttManager.createVfNative(context);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long startTime = System.currentTimeMillis();
        TTVfNative.NtVfListener adListener = new TTVfNative.NtVfListener() {
            @Override
            public void onError(int code, String errMsg) {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onError(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount, code, errMsg);
            }

            @Override
            public void onTimeout() {
                UUID requestUuid = adsLoadResult.getUuid();
                TtUtils.onTimeout(requestUuid, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }

            @Override
            public void onNativeAdLoad(List<TTVfNative> ads) {
                TtUtils.onNewAds(MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS, adsLoadResult.getUuid(), ads, adsLoadResult, adsLoadResult.getPage(), startTime, loaderHandler, placement, expectCount);
            }
        };
        ttAdNative.loadNativeVn(builder.build(), adListener);
        return true;
    }

    /**
     * Does not use resolveSize, so only a -1 width takes the default; a -1 height becomes 0
     * instead. Both axes are converted with AdFieldReader.toDp. Exactly one ad is requested, and
     * deep links are enabled for every express type.
     */
    public final boolean loadExpressAd(MideVex.AdsType type, AdLoadResult<ViewAds> adsLoadResult, MideVexProto$AdsPlacement placement, int expectCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        Size adsSize = adsLoadResult.getSize();
        if (adsSize.getWidth() == -1)
            adsSize = new Size(AdFieldReader.getDefaultSize(context).getWidth(), adsSize.getHeight());
        int expectWidthDip = AdFieldReader.toDp(context, adsSize.getWidth());
        int expectHeightDip;
        if (type == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams iParams = placement.getInterstitialExpressParams();
            if (iParams == null) {
                iParams = new MideVexProto$InterstitialExpressParams();
                Log.d("MideVex", "InterstitialExpressParams is null, using default");
            }
            // The interstitial height comes from the aspect ratio in integer arithmetic and
            // ignores the requested height. A 360 dp width with ratio width 2 and height 3 gives
            // 360 * 3 / 2 = 540. A missing ratio or a zero ratio width yields 0 and also avoids
            // dividing by zero.
            expectHeightDip = (iParams.ttAspectRatio == null || iParams.ttAspectRatio.width == 0) ? 0 : expectWidthDip * iParams.ttAspectRatio.height / iParams.ttAspectRatio.width;
        } else if (type == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams iParams = placement.getExtInterstitialExpressParams();
            if (iParams == null) {
                iParams = new MideVexProto$ExtInterstitialExpressParams();
                Log.d("MideVex", "ExtInterstitialExpressParams is null, using default");
            }
            // Uses the same aspect-ratio rule, taken from the external interstitial params.
            expectHeightDip = (iParams.ttAspectRatio == null || iParams.ttAspectRatio.width == 0) ? 0 : expectWidthDip * iParams.ttAspectRatio.height / iParams.ttAspectRatio.width;
        } else if (type == MideVex.AdsType.BANNER_EXPRESS) {
            MideVexProto$BannerExpressParams bParams = placement.getBannerExpressParams();
            if (bParams == null) {
                bParams = new MideVexProto$BannerExpressParams();
                Log.d("MideVex", "BannerExpressParams is null, using default");
            }
            // Banners also take their height from the aspect ratio, so the requested height is
            // ignored.
            expectHeightDip = (bParams.ttAspectRatio == null || bParams.ttAspectRatio.width == 0) ? 0 : expectWidthDip * bParams.ttAspectRatio.height / bParams.ttAspectRatio.width;
        } else {
            // Native and draw express ads convert the requested height, or use 0 when it is -1.
            expectHeightDip = adsSize.getHeight() == -1 ? 0 : AdFieldReader.toDp(context, adsSize.getHeight());
        }
        VfSlot.Builder builder = new VfSlot.Builder();
        builder.setCodeId(placement.base.placementId);
        builder.setAdCount(1);
        builder.setExpressViewAcceptedSize(expectWidthDip, expectHeightDip);
        builder.setSupportDeepLink(true);
        TTVfNative ttAdNative = ttManager.createVfNative(context);
        if (ttAdNative == null) {
            Log.e("MideVex", "TTAdNative create failed");
            return false;
        }
        long startTime = System.currentTimeMillis();
        // The UUID and page are fixed here, before the request, and shared by all three callbacks.
        UUID requestUuid = adsLoadResult.getUuid();

        MideVexProto$AdsPage page = adsLoadResult.getPage();
        TTVfNative.NtExpressVfListener adListener = new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String errMsg) {
                TtUtils.onError(requestUuid, adsLoadResult, page, startTime, loaderHandler, placement, expectCount, code, errMsg);
            }

            @Override
            public void onTimeout() {
                TtUtils.onTimeout(requestUuid, adsLoadResult, page, startTime, loaderHandler, placement, expectCount);
            }

            @Override
            public void onNtExpressVnLoad(List<TTVfNative> list) {
                TtUtils.onNewAds(type, requestUuid, list, adsLoadResult, page, startTime, loaderHandler, placement, expectCount);
            }
        };
        // Both interstitial types use the same SDK loader. Every path shares this listener and
        // reports the returned list through TtUtils.onNewAds, tagged with the requested type.
        if (type == MideVex.AdsType.NATIVE_EXPRESS)
            ttAdNative.loadNtExpressVn(builder.build(), adListener);
        else if (type == MideVex.AdsType.DRAW_EXPRESS)
            ttAdNative.loadExpressDrawVf(builder.build(), adListener);
        else if (type == MideVex.AdsType.INTERSTITIAL_EXPRESS || type == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS)
            ttAdNative.loadItExpressVi(builder.build(), adListener);
        else if (type == MideVex.AdsType.BANNER_EXPRESS)
            ttAdNative.loadBnExpressVb(builder.build(), adListener);
        else {
            // This branch is reached only for types outside the four express kinds, after a native
            // loader has already been created. No request is issued.
            Log.e("MideVex", "Unsupported express ads: " + type);
            return false;
        }
        return true;
    }

    // Sets one bit for each listed network type
    public static long toBitmask(int[] networkTypes) {
        // Null or empty input gives 0, and repeated entries leave the result unchanged. {1,3}
        // gives 2 | 8 = 10.
        long bitmask = 0;
        if (networkTypes != null)
            for (int nt : networkTypes)
                bitmask |= (1 << nt);
        return bitmask;
    }
}
