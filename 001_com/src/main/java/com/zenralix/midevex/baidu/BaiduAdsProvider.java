/*
 * Adapter between the Baidu SDK and the ad manager. The constructor checks the SDK version,
 * registers the dislike-dialog extension and initialises the SDK with the configured app id;
 * without provider params it stops before initialising. Waterfall loads go through loadPlacement,
 * which either hands the slot to a bidding support already stored for that index or builds a fresh
 * ad through createAdsInstance. RTB runs in two steps: prepareBid builds an ad from the dynamic
 * placement and puts its bidding token into the request. createBiddingSupport then wraps the
 * returned offer and that same ad in a BaiduBiddingSupport. The factory methods read a per-type
 * cache timeout from the manager and pass appId to each ad.
 */
package com.zenralix.midevex.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;
import app.midevex.api.SdkVersion9202;
import app.midevex.api.ViewAds;

public class BaiduAdsProvider extends AdapterBase {

    /**
     * Set by initPermissions so the SDK permission switches are applied only on its first call.
     */
    public boolean permissionsGranted;
    /**
     * Read from provider params at construction and refreshed in onConfigChanged; every ad factory
     * passes it on, and it stays null while no params have been provided.
     */
    public String appId;

    public BaiduAdsProvider(MideVexManager manager) {
        super(manager);
        // The version check comes first, so a mismatched SDK throws AssertionError before anything
        // is registered or initialised.
        checkSdkVersion();

        registerExtensions();

        MideVexProto$AdsProviderParams params = getProviderParams();
        if (params == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        appId = params.appId;
        BDAdConfig config = new BDAdConfig
                .Builder()
                .setAppsid(appId)
                .build(manager.getApplication());
        config.init();

        // In legacy mode the permission switches are enabled at start; onConfigChanged repeats
        // this check for later changes.
        if (manager.isLegacyMode()) {
            initPermissions();
        }
    }

    public static void checkSdkVersion() {
        // Exact string match, so any version other than "9.202" fails, whether older or newer.
        if (!TextUtils.equals("9.202", SdkVersion9202.getVersion())) {
            throw new AssertionError("MideVex not support Baidu SDK("
                    + SdkVersion9202.getVersion() + ")");
        }
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType type, AdLoadResult<?> successor, MideVexProto$AdsPlacement placement,
                              int index,
                              WaterfallAdsLoader.LoaderHandler callback) {
        // A support stored for this index takes the slot instead of a new ad; its bindWaterfall
        // result is returned as is, so a local support yields false and no ad is created.
        BaiduBiddingSupport support = (BaiduBiddingSupport) successor.peekSupport(index);
        if (support != null) {
            return support.bindWaterfall(index, callback);
        }

        // True means only that createAdsInstance built an ad for this type; unsupported types,
        // which give null, yield false.
        Object result = createAdsInstance(type, successor, placement, index, callback, false);
        return result != null;
    }

    @Override
    public Object prepareBid(MideVex.AdsType type, AdLoadResult<?> successor,
                                       MideVexProto$AdsPlacement placement,
                                       int index,
                                       WaterfallAdsLoader.LoaderHandler callback,
                                       RTBProto$RTBRequest payload) {
        // RTB uses the placement carried in the RTB params rather than the waterfall one, and the
        // ad is built with rtb set.
        MideVexProto$AdsPlacement dynamic = placement.getRtbParams().placement;
        if (dynamic == null) {
            return null; // can not request RTB if placement not set
        }
        Object result = createAdsInstance(type, successor, dynamic, index, callback, true);
        if (!(result instanceof BaiduAdsBase)) {
            return null; // ads type not support
        }
        BaiduAdsBase ads = (BaiduAdsBase) result;
        // A new Baidu sub-request replaces any earlier one on the payload; its token comes from
        // the ad and is null for ad types that keep the base getBiddingToken.
        payload.baiduRequest = new RTBProto$BaiduRTBRequest();
        payload.baiduRequest.biddingToken = ads.getBiddingToken();
        return result;
    }

    @Override
    public BiddingSupport createBiddingSupport(String uuid, String placementId,
                                                  Object payload,
                                                  Object ads) {
        // Both checks must pass; a non-Baidu ad or an offer of another type gives null instead of
        // failing on the cast.
        if (!(ads instanceof BaiduAdsBase)) {
            return null;
        }
        if (!(payload instanceof RTBProto$BaiduRTBOffer)) {
            return null;
        }
        return BaiduBiddingSupport.createRtbBidding(uuid, placementId, (RTBProto$BaiduRTBOffer) payload,
                (BaiduAdsBase) ads);
    }

    @Override
    public boolean canHandle(MideVex ads) {
        // Only Baidu fullscreen and reward videos are claimed, the two types shown in the SDK
        // reward video activity that the next two methods match.
        return ads.getAdsProvider() == MideVex.AdsProvider.BAIDU &&
                (ads.getAdsType() == MideVex.AdsType.FULLSCREEN_VIDEO ||
                        ads.getAdsType() == MideVex.AdsType.REWARD_VIDEO);
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex ads) {
        // Matches by class-name prefix, so any activity whose name starts with the SDK reward
        // video activity name also matches; an intent without a component is never handled.
        ComponentName component = intent.getComponent();
        return component != null && component.getClassName() != null &&
                component.getClassName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex ads) {
        return activity.getClass().getName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.BAIDU;
    }

    @Override
    public void onConfigChanged() {
        // Legacy mode switched on after construction enables permissions here; appId changes only
        // when params are present, and the SDK config built in the constructor is not rebuilt.
        if (manager.isLegacyMode()) {
            initPermissions();
        }
        MideVexProto$AdsProviderParams params = getProviderParams();
        if (params != null) {
            appId = params.appId;
        }
    }

    /**
     * Replaces MATCH_PARENT in either dimension with the default size and keeps other values; e.g.
     * (MATCH_PARENT, 300) with a 1080x1920 default gives 1080x300.
     */
    public final Size resolveSize(Size size) {
        Size def = AdFieldReader.getDefaultSize(context);
        int w = size.getWidth(), h = size.getHeight();
        if (w == ViewGroup.LayoutParams.MATCH_PARENT) {
            w = def.getWidth();
        }
        if (h == ViewGroup.LayoutParams.MATCH_PARENT) {
            h = def.getHeight();
        }
        return new Size(w, h);
    }

    /**
     * Dispatches on ad type to one factory; the unchecked casts rely on the successor's result
     * type matching the ad type, and rtb is passed through so the content factories can refuse
     * RTB.
     */
    public final BaseAd createAdsInstance(MideVex.AdsType type, AdLoadResult<?> successor,
                                     MideVexProto$AdsPlacement placement,
                                     int index,
                                     WaterfallAdsLoader.LoaderHandler callback,
                                     boolean rtb) {
        BaseAd ads;
        switch (type) {
            case SPLASH:
                ads = createSplashAds((AdLoadResult<ViewAds>) successor, placement, index,
                        callback, rtb);
                break;
            case CONTENT_EXPRESS:
                MideVexProto$ContentExpressParams expressParams = placement.getContentExpressParams();

                // Missing express params fall back to a default instance so that its baidu field
                // can still be read.
                if (expressParams == null) {
                    expressParams = new MideVexProto$ContentExpressParams();
                    Log.e("MideVex", "ContentExpressParams is null, using default");
                }

                // The new express style is the default; only Baidu content params with
                // expressStyle false select the feed variant.
                boolean useNewStyle = true;
                MideVexProto$BaiduContentParams baiduParams = expressParams.baidu;
                if (baiduParams != null) {
                    useNewStyle = baiduParams.expressStyle;
                }
                if (useNewStyle) {
                    ads = createContentExpressAds((AdLoadResult<ViewAds>) successor, placement,
                            index,
                            callback, rtb);
                } else {
                    ads = createContentFeedAds((AdLoadResult<ViewAds>) successor, placement, index,
                            callback, rtb);
                }
                break;
            case NATIVE_EXPRESS:
                ads = createNativeExpressAds(successor, placement, index, callback, rtb);
                break;
            case REWARD_VIDEO:
                ads = createRewardVideoAds((AdLoadResult<ViewAds>) successor, placement, index,
                        callback, rtb);
                break;
            case FULLSCREEN_VIDEO:
                ads = createFullscreenVideoAds((AdLoadResult<ViewAds>) successor, placement, index,
                        callback, rtb);
                break;
            case INTERSTITIAL_EXPRESS:
                ads = createExpressAds(MideVex.AdsType.INTERSTITIAL_EXPRESS,
                        (AdLoadResult<ViewAds>) successor,
                        placement,
                        index,
                        callback,
                        rtb);
                break;
            case EXT_INTERSTITIAL_EXPRESS:
                ads = createExpressAds(MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS,
                        (AdLoadResult<ViewAds>) successor,
                        placement,
                        index,
                        callback,
                        rtb);
                break;
            case DRAW_EXPRESS:
                ads = createDrawExpressAds((AdLoadResult<ViewAds>) successor, placement, index,
                        callback, rtb);
                break;
            // Unsupported types return null; loadPlacement then reports false.
            default:
                ads = null;
                break;
        }
        return ads;
    }

    /**
     * Like the other video and express factories, it takes the cache timeout for its own type from
     * the manager and uses the successor's uuid and page.
     */
    public final BaiduDrawExpressAd createDrawExpressAds(AdLoadResult<ViewAds> successor,
                                                    MideVexProto$AdsPlacement placement,
                                                    int index,
                                                    WaterfallAdsLoader.LoaderHandler callback,
                                                    boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(),
                MideVex.AdsType.DRAW_EXPRESS);
        return new BaiduDrawExpressAd(manager, successor.getUuid(), successor.getPage(),
                placement,
                index, callback, timeoutMillis, appId, rtb);
    }

    /**
     * Shared by both interstitial express types; type is passed on so the timeout and the ad match
     * the caller's type.
     */
    public final BaiduInterstitialAd createExpressAds(MideVex.AdsType type, AdLoadResult<ViewAds> successor,
                                                 MideVexProto$AdsPlacement placement,
                                                 int index,
                                                 WaterfallAdsLoader.LoaderHandler callback,
                                                 boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(), type);
        return new BaiduInterstitialAd(type, manager, successor.getUuid(), successor.getPage(),
                placement, index, callback, timeoutMillis, appId, rtb);
    }

    public final BaiduFullScreenVideoAd createFullscreenVideoAds(AdLoadResult<ViewAds> successor,
                                                            MideVexProto$AdsPlacement placement,
                                                            int index,
                                                            WaterfallAdsLoader.LoaderHandler callback,
                                                            boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(),
                MideVex.AdsType.FULLSCREEN_VIDEO);
        return new BaiduFullScreenVideoAd(manager, successor.getUuid(), successor.getPage(),
                placement,
                index, callback, timeoutMillis, appId, rtb);
    }

    public final BaiduNativeExpressAd createNativeExpressAds(AdLoadResult<?> successor,
                                                        MideVexProto$AdsPlacement placement,
                                                        int index,
                                                        WaterfallAdsLoader.LoaderHandler callback,
                                                        boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(),
                MideVex.AdsType.NATIVE_EXPRESS);
        return new BaiduNativeExpressAd(manager, successor.getUuid(), successor.getPage(),
                placement,
                index, callback, timeoutMillis, appId, rtb);
    }

    /**
     * Splash is the only factory here that builds SDK request parameters: the resolved size, an
     * optional dialog-frame extra and the placement timeout.
     */
    public final BaiduSplashAdsImpl createSplashAds(AdLoadResult<ViewAds> successor,
                                               MideVexProto$AdsPlacement placement,
                                               int index,
                                               WaterfallAdsLoader.LoaderHandler callback,
                                               boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.SPLASH);
        Size size = resolveSize(successor.getSize());
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setWidth(size.getWidth())
                .setHeight(size.getHeight());
        boolean useDialogFrame = false;
        // The dialog frame flag is read only when splash params are present.
        if (placement.hasSplashParams()) {
            useDialogFrame = placement.getSplashParams().useDialogFrame;
        }
        if (useDialogFrame) {
            builder.addExtra("use_dialog_frame", "true");
        }

        // A timeout of zero or less adds no timeout extra.
        int timeout = placement.base.timeout;
        if (timeout > 0) {
            builder.addExtra("timeout", Long.toString(timeout));
        }

        RequestParameters parameters = builder.build();

        // The placement's bidding flag applies only to waterfall loads; an RTB splash always gets
        // bidding false and is marked by rtb instead.
        boolean bidding = false;
        if (!rtb) {
            bidding = placement.base.bidding;
        }

        return new BaiduSplashAdsImpl(manager, successor.getUuid(), successor.getPage(),
                placement,
                index, callback, timeoutMillis, parameters, appId, bidding, rtb);
    }

    public final BaiduRewardVideoAd createRewardVideoAds(AdLoadResult<ViewAds> successor,
                                                    MideVexProto$AdsPlacement placement,
                                                    int index,
                                                    WaterfallAdsLoader.LoaderHandler callback,
                                                    boolean rtb) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(),
                MideVex.AdsType.REWARD_VIDEO);
        return new BaiduRewardVideoAd(manager, successor.getUuid(), successor.getPage(),
                placement,
                index, callback, timeoutMillis, appId, rtb);
    }

    public final BaiduContentExpressAdV2 createContentFeedAds(AdLoadResult<ViewAds> successor,
                                                         MideVexProto$AdsPlacement placement,
                                                         int index,
                                                         WaterfallAdsLoader.LoaderHandler callback,
                                                         boolean rtb) {
        // Content ads do not take part in RTB; returning null makes prepareBid fail its type check
        // and return null.
        if (rtb) {
            return null;
        }
        return new BaiduContentExpressAdV2(manager, successor.getUuid(), successor.getPage(),
                placement, index, callback);
    }

    public final BaiduContentExpressAd createContentExpressAds(AdLoadResult<ViewAds> successor,
                                                          MideVexProto$AdsPlacement placement,
                                                          int index,
                                                          WaterfallAdsLoader.LoaderHandler callback,
                                                          boolean rtb) {
        // Same RTB refusal as the feed variant.
        if (rtb) {
            return null;
        }
        return new BaiduContentExpressAd(manager, successor.getUuid(), successor.getPage(),
                placement, index, callback);
    }

    /**
     * Turns on the four SDK permission switches on the first call; later calls return at once.
     */
    public final void initPermissions() {
        if (!permissionsGranted) {
            permissionsGranted = true;
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    /**
     * Registers LandingPageHost as the listener class for the dislike-dialog extension.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.dislikeDialog,
                MideVexExtensions.LandingPageHost.class);
    }
}
