/*
 * Adapts the GDT ad SDK to the MideVex waterfall loader. The constructor checks the SDK version,
 * registers listener extensions and initialises the SDK when provider params exist; the
 * sdkInitialized flag it sets gates every later loadPlacement call. loadPlacement dispatches on ad
 * type to one load method per format. Each load method reads a per-type cache timeout from the
 * manager, takes the bidding support the result holds for the source index, and constructs the
 * matching ad object with the loader handler. createBiddingSupport wraps server RTB offers, and
 * prepareBid adds the SDK's buyer id to outgoing RTB requests.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.UUID;

import ads.manager.AdapterBase;
import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;
import app.midevex.api.SdkVersion4440;
import app.midevex.api.ViewAds;

public class GDTAdsProvider extends AdapterBase {
    /**
     * Passed to every ad object this provider constructs; applyParams resets it to false, so ads
     * are currently built with caching off.
     */
    public boolean cacheAllowed = false;
    /**
     * Becomes true only after GDTAdSdk.init has been called in the constructor, and nothing resets
     * it.
     */
    public boolean sdkInitialized = false;
    /**
     * Built lazily by getVersion and reused on later calls.
     */
    public String sdkDescription;

    /**
     * Order matters: the SDK version check throws before anything else runs. If no provider params
     * are found, sdkInitialized stays false and every later loadPlacement returns false.
     */
    public GDTAdsProvider(MideVexManager manager) {
        super(manager);
        checkSdkVersion();
        registerExtensions();
        MideVexProto$AdsProviderParams params = getProviderParams();
        if (params == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
        } else {
            applyParams(params);
            // Maps the manager's personal-ad opt-out to the SDK's personalized state: 1 when
            // personal ads are disabled, 0 otherwise.
            GlobalSetting.setPersonalizedState(manager.isPersonalAdDisabled() ? 1 : 0);
            // Init happens only in this branch, so a provider created without params never
            // initialises the SDK and refuses all loads.
            GDTAdSdk.init(context, params.appId);
            sdkInitialized = true;
        }
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        // Only intents with an explicit component whose class sits under the com.qq.e.ads. package
        // prefix are claimed; an intent with no component or no class name never matches.
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null && componentName.getClassName().startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex mideVex) {
        // Same package-prefix rule as handlesIntent, applied to the runtime class name of the
        // activity.
        return activity.getClass().getName().startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean canHandle(MideVex ads) {
        // Claims only reward and fullscreen video from this provider, even though loadPlacement
        // can load more formats.
        return ads.getAdsProvider() == MideVex.AdsProvider.GDT && (ads.getAdsType() == MideVex.AdsType.REWARD_VIDEO || ads.getAdsType() == MideVex.AdsType.FULLSCREEN_VIDEO);
    }

    public final void registerExtensions() {
        // Binds the splash zoom-out and reward-verify extension keys to the listener interfaces
        // callers may attach for them.
        MideVexExtensions.registerListenerClass(MideVexExtensions.gdtSplashZoom, MideVexExtensions.ZoomOutListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify, MideVexExtensions.RewardVerifyListener.class);
    }

    // The adapter is built against one exact GDT SDK version.
    public static void checkSdkVersion() {
        // TextUtils.equals accepts a null SDK version without throwing; any value other than the
        // expected string, null included, raises the AssertionError.
        if (!TextUtils.equals("4.440.1310", SdkVersion4440.getVersion())) {
            throw new AssertionError("MideVex not support GDT SDK(" + SdkVersion4440.getVersion() + ")");
        }
    }

    @Override
    public void onConfigChanged() {
        // applyParams does not read its argument, so a null result here is harmless;
        // personalization is re-applied so a changed opt-out on the manager reaches the SDK
        // without a new init.
        MideVexProto$AdsProviderParams params = getProviderParams();
        applyParams(params);
        GlobalSetting.setPersonalizedState(manager.isPersonalAdDisabled() ? 1 : 0);
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loadResult, MideVexProto$AdsPlacement placement, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        if (!sdkInitialized) {
            Log.e("MideVex", "GDTADManager initialization failed");
            return false;
        }
        // Runs on every load attempt, after the init check and before any ad object is created.
        GDTFix.applyFix();
        // Each branch casts the wildcard result to the type its format produces, so a result of
        // the wrong kind fails with ClassCastException; any type not listed, SPLASH included only
        // if listed, falls through to false.
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
            case FULLSCREEN_VIDEO:
                return loadFullscreenVideo((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
            case NATIVE_EXPRESS:
                return loadNativeExpress((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
            case DRAW_EXPRESS:
                return loadDrawExpress((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
            case INTERSTITIAL_EXPRESS:
                return loadInterstitial((AdLoadResult<ActivityAds>) loadResult, placement, srcIndex, loaderHandler);
            case EXT_INTERSTITIAL_EXPRESS:
                return loadExtInterstitial((AdLoadResult<ActivityAds>) loadResult, placement, srcIndex, loaderHandler);
            case BANNER_EXPRESS:
                return loadBannerExpress((AdLoadResult<ViewAds>) loadResult, placement, srcIndex, loaderHandler);
        }
        return false;
    }

    @Override
    public GDTBiddingSupport createBiddingSupport(String placementId, String sourceId, Object payload, Object extra) {
        // Only a GDT RTB offer yields support, marked as a server offer so its outcome is reported
        // back; any other payload, null included, gives null.
        if (payload instanceof RTBProto$GDTRTBOffer) {
            return GDTBiddingSupport.fromServerOffer(placementId, sourceId, (RTBProto$GDTRTBOffer) payload);
        }
        return null;
    }

    @Override
    public String getVersion(Context context) {
        // The description is built from the SDK's integration and plugin versions on the first
        // call and returned unchanged afterwards.
        if (TextUtils.isEmpty(sdkDescription)) {
            sdkDescription = "GDT SDK(" + SDKStatus.getIntegrationSDKVersion() + ") pv:" + SDKStatus.getPluginVersion();
        }
        return sdkDescription;
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.GDT;
    }

    public final boolean loadSplash(AdLoadResult<ViewAds> splashLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Every load method follows this pattern: the timeout is per provider and ad type, and the
        // support is whatever the result holds at srcIndex, cast to GDTBiddingSupport.
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.SPLASH);
        GDTBiddingSupport support = (GDTBiddingSupport) splashLoader.peekSupport(srcIndex);
        // The ad object is not kept here; its constructor receives the loader handler, and true
        // only means construction took place.
        new GDTSplashAdsImpl(manager, splashLoader.getUuid(), splashLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadRewardVideo(AdLoadResult<ViewAds> rewardVideoLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.REWARD_VIDEO);
        GDTBiddingSupport support = (GDTBiddingSupport) rewardVideoLoader.peekSupport(srcIndex);
        new GdtRewardVideoAd(manager, rewardVideoLoader.getUuid(), rewardVideoLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadFullscreenVideo(AdLoadResult<ViewAds> fullscreenVideoLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.FULLSCREEN_VIDEO);
        GDTBiddingSupport support = (GDTBiddingSupport) fullscreenVideoLoader.peekSupport(srcIndex);
        // A manager-wide placeholder activity takes priority over the result's own activity, so
        // fullscreen video can load without an activity scope.
        if (manager.hasPlaceholderActivity()) {
            UUID uuid = fullscreenVideoLoader.getUuid();
            MideVexProto$AdsPage page = fullscreenVideoLoader.getPage();
            new GdtFullScreenVideoAd(manager.getPlaceholderActivity(), uuid,
                    page, adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
            return true;
        }
        Activity activity = fullscreenVideoLoader.getActivity();
        // With neither activity available no ad object is built: any bidding support is told
        // OTHER_FAILURE with price 0 and no winning provider, and false goes back to the
        // waterfall.
        if (activity == null) {
            Log.e("MideVex", "ExtActivitySupport is disabled and no activity scope is provided. " +
                    "GDTFullScreenVideoAds can't be loaded. You can fix this by either enable ExtActivitySupport on " +
                    "current process, or provide ActivityScope in MideVexLoader");
            if (support != null) {
                support.notifyBiddingResult(manager.getApplication(), BiddingSupport.BiddingResult.OTHER_FAILURE, 0, null);
            }
            return false;
        }
        new GdtFullScreenVideoAd(activity, fullscreenVideoLoader.getUuid(), fullscreenVideoLoader.getPage(),
                adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadNativeExpress(AdLoadResult<ViewAds> nativeExpressLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.NATIVE_EXPRESS);
        Size size = nativeExpressLoader.getSize();
        // A width of -1 passes through and a height of -1 becomes -2; other values go through
        // pxToDp. For example a size of (-1, -1) gives ADSize(-1, -2), and (-1, 300) gives width
        // -1 with pxToDp(300) as height.
        int width = size.getWidth() == -1 ? -1 : AdFieldReader.pxToDp(context, size.getWidth());
        int height = size.getHeight() == -1 ? -2 : AdFieldReader.pxToDp(context, size.getHeight());
        ADSize expressSize = new ADSize(width, height);
        GDTBiddingSupport support = (GDTBiddingSupport) nativeExpressLoader.peekSupport(srcIndex);
        new GdtNativeExpressAd(manager, nativeExpressLoader.getUuid(), nativeExpressLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, expressSize, cacheAllowed, support);
        return true;
    }

    public final boolean loadDrawExpress(AdLoadResult<ViewAds> drawExpressLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.DRAW_EXPRESS);
        GDTBiddingSupport support = (GDTBiddingSupport) drawExpressLoader.peekSupport(srcIndex);
        new GdtDrawExpressAd(manager, drawExpressLoader.getUuid(), drawExpressLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadInterstitial(AdLoadResult<ActivityAds> interstitialLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.INTERSTITIAL_EXPRESS);
        GDTBiddingSupport support = (GDTBiddingSupport) interstitialLoader.peekSupport(srcIndex);
        // Unlike fullscreen video and banner, interstitials use the result's activity directly,
        // with no placeholder lookup and no null check.
        new GdtInterstitialAd(interstitialLoader.getActivity(), interstitialLoader.getUuid(), interstitialLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadExtInterstitial(AdLoadResult<ActivityAds> extInterstitialLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS);
        GDTBiddingSupport support = (GDTBiddingSupport) extInterstitialLoader.peekSupport(srcIndex);
        new GdtExtInterstitialAd(extInterstitialLoader.getActivity(), extInterstitialLoader.getUuid(), extInterstitialLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final boolean loadBannerExpress(AdLoadResult<ViewAds> bannerLoader, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeout = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.BANNER_EXPRESS);
        GDTBiddingSupport support = (GDTBiddingSupport) bannerLoader.peekSupport(srcIndex);
        // Banner uses the same activity choice and the same OTHER_FAILURE path as fullscreen
        // video.
        if (manager.hasPlaceholderActivity()) {
            UUID uuid = bannerLoader.getUuid();
            MideVexProto$AdsPage page = bannerLoader.getPage();
            new GDTBannerExpressAds(manager.getPlaceholderActivity(), uuid,
                    page, adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
            return true;
        }
        Activity activity = bannerLoader.getActivity();
        if (activity == null) {
            Log.e("MideVex", "ExtActivitySupport is disabled and no activity scope is provided. " +
                    "GDTBannerExpressAds can't be loaded. You can fix this by either enable ExtActivitySupport on " +
                    "current process, or provide ActivityScope in MideVexLoader");
            if (support != null) {
                support.notifyBiddingResult(manager.getApplication(), BiddingSupport.BiddingResult.OTHER_FAILURE, 0, null);
            }
            return false;
        }
        new GDTBannerExpressAds(activity, bannerLoader.getUuid(),
                bannerLoader.getPage(), adsStrategy, srcIndex, loaderHandler, timeout, cacheAllowed, support);
        return true;
    }

    public final void applyParams(MideVexProto$AdsProviderParams params) {
        // The params argument is not read; caching stays off for every ad object built after this
        // call, including after onConfigChanged.
        cacheAllowed = false;
    }

    @Override
    public Object prepareBid(MideVex.AdsType adsType, AdLoadResult<?> loadResult, MideVexProto$AdsPlacement adsStrategy, int srcIndex, WaterfallAdsLoader.LoaderHandler loaderHandler, RTBProto$RTBRequest rtbRequest) {
        // The shared RTB request is modified in place to carry a new GDT sub-request holding the
        // SDK's buyer id; null is returned, so no per-bid state comes back to the caller.
        RTBProto$GDTRTBRequest gdtRTBRequest = new RTBProto$GDTRTBRequest();
        rtbRequest.gdtRequest = gdtRTBRequest;
        gdtRTBRequest.buyerId = GDTAdSdk.getGDTAdManger().getBuyerId();
        return null;
    }
}
