/*
 * Wraps a Baidu reward video ad for the waterfall loader: the constructor sets up and starts the
 * load, and the SDK listener turns the SDK's events into load results, errors, interaction reports
 * and reward calls. A bid-request instance instead loads when onBidRequest brings a token. The
 * bidding methods report the win price or the loss code back to the SDK.
 */
package com.zenralix.midevex.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.UUID;

import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;

/**
 * Baidu reward video ad. With preload, the load counts as complete only after the video has
 * downloaded; the reward goes to the page's reward listener.
 */
public class BaiduRewardVideoAd extends BaiduAdsBase implements ActivityAds {
    public final RewardVideoAd rewardAd;
    public final MideVexProto$RewardParams rewardParams;
    /**
     * Set by bindExtensions; until then reward verifications are dropped.
     */
    public MideVexExtensions.RewardVerifyListener rewardListener;

    public final RewardVideoAd.RewardVideoAdListener adListener = new RewardVideoAd.RewardVideoAdListener() {
        @Override
        public void onAdShow() {
            interactionHelper.onShow();
        }

        @Override
        public void onAdClick() {
            interactionHelper.onClick();
        }

        @Override
        public void onAdClose(float playScale) {
            interactionHelper.onClose();
            recycle();
        }

        @Override
        public void onAdFailed(String reason) {
            reportLoadError(1020001, reason);
        }

        @Override
        public void onAdLoaded() {
            // Bidding support is bound here only for a bidding placement whose instance was not
            // created for a bid request, using the SDK's eCPM level.
            if (placement.base.bidding && !bidding) {
                bindBiddingSupport(rewardAd.getECPMLevel(), 2, 1.1f, 0.95f);
            }
            // Without preload the result is delivered at once; with preload it waits for
            // onVideoDownloadSuccess.
            if (!rewardParams.mediaCacheParams.preload) {
                deliverBidResult(0L);
            }
        }

        @Override
        public void onAdSkip(float playScale) {
        }

        @Override
        public void onRewardVerify(boolean verified) {
            if (rewardListener != null) {
                // The SDK gives only the verified flag, so the other arguments are passed as 0 and
                // empty strings.
                rewardListener.onRewardVerify(verified, 0, "", 0, "");
            }
        }

        @Override
        public void onVideoDownloadSuccess() {
            if (rewardParams.mediaCacheParams.preload) {
                deliverBidResult(0L);
            }
        }

        @Override
        public void onVideoDownloadFailed() {
            if (rewardParams.mediaCacheParams.preload) {
                // A failed download is a load error only with preload; without it the result was
                // already delivered in onAdLoaded.
                reportLoadError(1020001, "VideoDownloadFailed");
            }
        }

        @Override
        public void playCompletion() {
        }
    };

    public BaiduRewardVideoAd(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                              int index, WaterfallAdsLoader.LoaderHandler handler, long timeoutMillis, String appSid,
                              boolean bidding) {
        super(manager.getApplication(), uuid, page, placement, index, handler, timeoutMillis, bidding);
        rewardParams = placement.getRewardParams();
        rewardAd = new RewardVideoAd(getContext(), placement.base.placementId, adListener);
        rewardAd.setAppSid(appSid);
        // A bid-request instance loads later through onBidRequest with the bid token.
        if (!bidding) {
            if (placement.base.bidding) {
                // For a bidding placement the handler is told to fetch catch-all, and a positive
                // bid floor goes to the SDK before the load; a floor of zero or less is not set.
                handler.sendFetchCatchAll();
                if (placement.base.bidFloor > 0) {
                    rewardAd.setBidFloor(placement.base.bidFloor);
                }
            }
            rewardAd.load();
        }
    }

    @Override
    public void onBidRequest(String bidToken) {
        rewardAd.loadBiddingAd(bidToken);
    }

    @Override
    public String getBiddingToken() {
        // Only a bid-request instance asks the SDK for a token; others use the base class's token.
        return bidding ? rewardAd.getBiddingToken() : super.getBiddingToken();
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.REWARD_VIDEO;
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The win price is one below the eCPM, never under zero, times 100, as a string: an eCPM
        // of 12 gives "1100", and 0 gives "0".
        rewardAd.biddingSuccess(Integer.toString(Math.max(getEcpm() - 1, 0) * 100));
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult result, int winnerPrice,
                                MideVex.AdsProvider provider) {
        rewardAd.biddingFail(getBiddingErrorCode(result));
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is not passed to the SDK.
        rewardAd.show();
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        rewardListener = (MideVexExtensions.RewardVerifyListener) result.getExtension(MideVexExtensions.rewardVerify);
    }
}
