/*
 * Adapts a Baidu express interstitial to the host's ad loading and showing flow. The constructor
 * builds and configures the SDK ad, picks its params by ads type, and starts a load at once unless
 * awaitNotify is set; with awaitNotify, onBidRequest is the shown path that loads. The listener
 * turns SDK callbacks into results: on load it reads the ad's metadata, may bind bidding support,
 * and delivers the result either then or after the video download, as reloadOnLoad decides.
 * onBiddingComplete and onBiddingResult report the auction outcome back to the SDK, and a close
 * recycles the ad.
 */
package com.zenralix.midevex.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduInterstitialExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.UUID;

import org.json.JSONObject;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;

/**
 * Wraps one ExpressInterstitialAd for INTERSTITIAL_EXPRESS and for every other ads type passed in.
 * The other types read their settings from the placement's ext interstitial params.
 */
public class BaiduInterstitialAd extends BaiduAdsBase
        implements ActivityAds {
    public final ExpressInterstitialAd expressAd;
    public final MideVexProto$BaiduInterstitialExpressParams params;
    /**
     * When false the result is delivered from onADLoaded; when true it waits for
     * onVideoDownloadSuccess, and a failed download then reports error 1020001.
     */
    public final boolean reloadOnLoad;
    public final MideVex.AdsType adsType;

    public BaiduInterstitialAd(MideVex.AdsType adsType, MideVexManager hostContext, UUID adUUID, MideVexProto$AdsPage page,
                               MideVexProto$AdsPlacement placement, int strategyId,
                               WaterfallAdsLoader.LoaderHandler handler, long bidTimeoutAt, String appId, boolean awaitNotify) {
        super(hostContext.getApplication(), adUUID, page, placement, strategyId, handler, bidTimeoutAt, awaitNotify);
        this.adsType = adsType;
        expressAd = new ExpressInterstitialAd(getContext(), placement.base.placementId);
        expressAd.setAppSid(appId);
        // interstitialListener is a field initializer, so it has already run (right after super)
        // when this line hands it to the SDK.
        expressAd.setLoadListener(interstitialListener);
        // Any adsType other than INTERSTITIAL_EXPRESS takes params and reloadOnLoad from the ext
        // interstitial params, so both must be present for those types.
        if (adsType == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
            params = placement.getInterstitialExpressParams().baiduInterstitialExpressParams;
            reloadOnLoad = placement.getInterstitialExpressParams().mediaCacheParams.preload;
        } else {
            params = placement.getExtInterstitialExpressParams().interstitialParams.baiduInterstitialExpressParams;
            reloadOnLoad = placement.getExtInterstitialExpressParams().mediaCacheParams.preload;
        }
        expressAd.setDialogFrame(params.dialogFrame);
        if (!awaitNotify) {
            // For bidding placements sendFetchCatchAll runs before load. A bid floor is set only
            // when it is positive, so a floor of 0 leaves the SDK default.
            if (placement.base.bidding) {
                handler.sendFetchCatchAll();
                if (placement.base.bidFloor > 0) {
                    expressAd.setBidFloor(placement.base.bidFloor);
                }
            }
            expressAd.load();
        }
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult result, int failedBid, MideVex.AdsProvider winnerProvider) {
        if (expressAd != null) {
            expressAd.biddingFail(getBiddingErrorCode(result));
        }
    }

    @Override
    public void onBidRequest(String bidRequest) {
        expressAd.loadBiddingAd(bidRequest);
    }

    @Override
    public String getBiddingToken() {
        // The base-class bidding flag decides the source: while it is set, the token comes from
        // the SDK ad.
        if (bidding) return expressAd.getBiddingToken();
        return super.getBiddingToken();
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
    }

    @Override
    public void show(Activity activity) {
        expressAd.show();
    }

    @Override
    public void onBiddingComplete(Context context) {
        // An eCPM of 3 sends "200". eCPMs 0 and 1 both send "0" because of the clamp.
        int ourBidRank = Math.max(getEcpm() - 1, 0);
        expressAd.biddingSuccess(Integer.toString(100 * ourBidRank));
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return adsType;
    }

    // Reads the ad's metadata from the SDK's internal fields via reflection.
    public final void parseProdTemplate() {
        // Each field step follows an internal SDK field by the name given. The same nativeData
        // cursor feeds most of the fields below, while landingPage takes a separate path from
        // result.
        AdFieldReader.FieldCursor result = AdFieldReader.of(expressAd)
                .field("mNativeInterstitialAdProd");
        AdFieldReader.FieldCursor nativeData = result
                .field("z");
        title = nativeData.field("k").asString();
        description = nativeData.field("j").asString();
        callToAction = nativeData.field("p").asString();
        // If field C is not valid JSON, or has no "fallback" key, deepLink keeps its earlier
        // value.
        try {
            JSONObject superExtras = new JSONObject(nativeData.field("C").asString());
            if (superExtras.has("fallback")) {
                deepLink = superExtras.optString("fallback");
            }
        } catch (Exception ignored) {
        }
        landingPage = result.field("k").field("adProdTemplate").field("g")
                .field("y").asString();
        corporation = nativeData.field("x").asString();
        appName = nativeData.field("p").asString();
        packageName = nativeData.field("u").asString();
        appVersion = nativeData.field("y").asString();
    }

    public final ExpressInterstitialListener interstitialListener = new ExpressInterstitialListener() {
        @Override
        public void onAdFailed(int errorCode, String errorMessage) {
            reportLoadError(errorCode, errorMessage);
        }

        @Override
        public void onNoAd(int loadAdErrorCode, String desc) {
            reportLoadError(loadAdErrorCode, desc);
        }

        @Override
        public void onADLoaded() {
            parseProdTemplate();
            // Bidding support is bound only for bidding placements not already in bidding mode,
            // using the SDK's eCPM level.
            if (placement.base.bidding && !bidding) {
                bindBiddingSupport(expressAd.getECPMLevel(), 2, 1.1f, 0.95f);
            }
            // With reloadOnLoad off, a load alone completes the request.
            if (!reloadOnLoad) deliverBidResult(0L);
        }

        @Override
        public void onADExposed() {
            interactionHelper.onShow();
        }

        @Override
        public void onADExposureFailed() {

        }

        @Override
        public void onAdClick() {
            interactionHelper.onClick();
        }

        @Override
        public void onAdClose() {
            interactionHelper.onClose();
            // The ad is recycled right after the close is passed on, so it is not shown again.
            recycle();
        }

        @Override
        public void onLpClosed() {

        }

        @Override
        public void onVideoDownloadSuccess() {
            if (reloadOnLoad) deliverBidResult(0L);
        }

        @Override
        public void onVideoDownloadFailed() {
            // Without reloadOnLoad, a failed video download leaves an already delivered ad
            // standing.
            if (reloadOnLoad) reportLoadError(1020001, "VideoDownloadFailed");
        }
    };
}
