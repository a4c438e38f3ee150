/*
 * Wraps a Baidu full-screen video ad as an activity ad for the MideVex waterfall. The constructor
 * creates the SDK ad bound to adListener and loads it at once, unless this is a bid request, in
 * which case onBidRequest later loads with the token. adListener parses the ad's fields, binds
 * bidding support and hands over the result at the point the preload setting selects. It also
 * reports show, click and close to interactionHelper. show plays the loaded ad, and bidding
 * outcomes are passed back to the same SDK object.
 */
package com.zenralix.midevex.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.UUID;

import org.json.JSONObject;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;

/**
 * Baidu full-screen video ad. Depending on the preload setting, the load counts as complete either on
 * onAdLoaded or only after the video has downloaded.
 */
public class BaiduFullScreenVideoAd extends BaiduAdsBase implements ActivityAds {
    public final FullScreenVideoAd fullScreenAd;
    public final FullScreenVideoAd.FullScreenVideoAdListener adListener =
            new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {
                    interactionHelper.onShow();
                }

                @Override
                public void onAdClick() {
                    interactionHelper.onClick();
                }

                @Override
                public void onVideoDownloadFailed() {
                    // Treated as a load error only under preload, because without preload the
                    // result was already delivered from onAdLoaded.
                    if (videoParams.mediaCacheParams.preload)
                        reportLoadError(1020001, "VideoDownloadFailed");
                }

                @Override
                public void onVideoDownloadSuccess() {
                    // With preload, this is the only place the result is delivered.
                    // onAdLoaded skips delivery in that mode.
                    if (videoParams.mediaCacheParams.preload)
                        deliverBidResult(0L);
                }

                @Override
                public void playCompletion() {
                }

                @Override
                public void onAdClose(float v) {
                    // The close is reported to interactionHelper before recycle runs.
                    interactionHelper.onClose();
                    recycle();
                }

                @Override
                public void onAdFailed(String p1) {
                    // Uses the same error code as a failed preload download.
                    reportLoadError(1020001, p1);
                }

                @Override
                public void onAdLoaded() {
                    parseAdInfo();
                    // Bidding support is bound only for bidding placements and only while the
                    // bidding flag is unset.
                    if (placement.base.bidding && !bidding)
                        bindBiddingSupport(fullScreenAd.getECPMLevel(), 2, 1.1f, 0.95f);
                    // Without preload, the result is delivered as soon as ad data is parsed.
                    if (!videoParams.mediaCacheParams.preload)
                        deliverBidResult(0L);
                }

                @Override
                public void onAdSkip(float v) {
                }
            };
    /**
     * Its media cache preload flag decides which callback delivers the load result.
     */
    public final MideVexProto$FullScreenVideoParams videoParams;

    public BaiduFullScreenVideoAd(
            MideVexManager CONTEXT,
            UUID PLACEMENT_ID,
            MideVexProto$AdsPage PAGE_CONFIG,
            MideVexProto$AdsPlacement PLACEMENT_CONFIG, int PRIORITY,
            WaterfallAdsLoader.LoaderHandler ADS_LOADER, long EXPIRE_AT, String APP_SID, boolean BIDDING) {
        super(CONTEXT.getApplication(), PLACEMENT_ID, PAGE_CONFIG, PLACEMENT_CONFIG, PRIORITY,
                ADS_LOADER, EXPIRE_AT, BIDDING);
        videoParams = PLACEMENT_CONFIG.getFullScreenVideoParams();
        fullScreenAd =
                new FullScreenVideoAd(getContext(), PLACEMENT_CONFIG.base.placementId, adListener);
        fullScreenAd.setAppSid(APP_SID);
        // With BIDDING set nothing loads here; onBidRequest loads later. A bid floor is set only
        // when it is positive.
        if (!BIDDING) {
            if (PLACEMENT_CONFIG.base.bidding) {
                ADS_LOADER.sendFetchCatchAll();
                if (PLACEMENT_CONFIG.base.bidFloor > 0)
                    fullScreenAd.setBidFloor(PLACEMENT_CONFIG.base.bidFloor);
            }
            fullScreenAd.load();
        }
    }

    @Override
    public void onBidRequest(String bidToken) {
        fullScreenAd.loadBiddingAd(bidToken);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.FULLSCREEN_VIDEO;
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The reported price is one below the eCPM, floored at zero and multiplied by 100: an eCPM
        // of 30 gives "2900", and 0 gives "0".
        fullScreenAd.biddingSuccess(Integer.toString(Math.max(getEcpm() - 1, 0) * 100));
    }

    @Override
    public void onBiddingResult(
            Context context, BiddingSupport.BiddingResult result, int winnerPrice,
            MideVex.AdsProvider provider) {
        // Reports the loss to the SDK ad with an error code derived from the bidding result.
        if (fullScreenAd != null)
            fullScreenAd.biddingFail(getBiddingErrorCode(result));
    }

    public final void parseAdInfo() {
        // A cursor into a nested object of the ad, reached by field names through AdFieldReader;
        // most of the fields below are read relative to it.
        AdFieldReader.FieldCursor prod =
                AdFieldReader.of(fullScreenAd).field("mAdProd").field("y");
        title = prod.field("j").asString();
        description = prod.field("k").asString();
        callToAction = prod.field("p").asString();
        landingPage =
                AdFieldReader.of(fullScreenAd).field("mAdProd").field("k").field("adProdTemplate").field(
                        "g").field("i").asString();
        try {
            // A missing or non-JSON value throws and is ignored, leaving deepLink unchanged.
            // deepLink is set only when the parsed object has a fallback key.
            JSONObject dpExtInfo = new JSONObject(prod.field("C").asString());
            if (dpExtInfo.has("fallback")) {
                deepLink = dpExtInfo.optString("fallback");
            }
        } catch (Exception ignore) {
        }
        corporation = prod.field("x").asString();
        appName = prod.field("p").asString();
        packageName = prod.field("u").asString();
        appVersion = prod.field("y").asString();
    }

    @Override
    public String getBiddingToken() {
        // When the bidding flag is set, the token comes from the SDK ad itself; otherwise the base
        // class supplies it.
        return bidding ? fullScreenAd.getBiddingToken() : super.getBiddingToken();
    }

    @Override
    public void show(Activity activity) {
        // Delegates to the SDK ad, which was created with getContext() and reports to adListener.
        fullScreenAd.show();
    }

    /**
     * No extensions are read, so binding leaves this ad's state unchanged.
     */
    @Override
    public void bindExtensions(
            AdLoadResult<? extends MideVex> adLoadResult) {

    }
}
