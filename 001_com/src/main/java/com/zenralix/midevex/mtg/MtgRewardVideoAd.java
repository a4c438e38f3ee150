/*
 * Loads and plays an MBridge rewarded video. The constructor creates either a bidding handler or a
 * plain handler, depending on whether a bidding object is supplied. It applies the mute and
 * reward-plus options, attaches one shared listener and starts loading at once. The listener turns
 * SDK events into loaded, impression, click, dismiss and error reports, and show plays through
 * whichever handler exists. The reward listener from bindExtensions is read only when the video
 * closes.
 */
package com.zenralix.midevex.mtg;

import ads.manager.MideVexManager;
import android.app.Activity;

import app.midevex.api.ActivityAds;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.UUID;

public class MtgRewardVideoAd extends MtgAdsBase implements ActivityAds {
    /**
     * Exactly one of the two handlers is non-null after construction; the other is set to null.
     */
    public final MBRewardVideoHandler rewardVideoHandler;
    public final MBBidRewardVideoHandler bidRewardVideoHandler;
    public final MideVexProto$RewardParams rewardParams;

    /**
     * A single listener instance serves whichever handler is created.
     */
    public final RewardVideoListener rewardListener = new RewardVideoListener() {
        @Override
        public void onVideoLoadSuccess(final String unitId) {
            // Loaded is reported on video load success, while onLoadSuccess stays empty, so the ad
            // counts as loaded only once its video is ready.
            sendAdLoaded(MtgRewardVideoAd.this);
        }

        @Override
        public void onLoadSuccess(final String unitId) {

        }

        @Override
        public void onVideoLoadFail(final String errorMsg) {
            // A non-null message becomes code 3075 carrying that text; a null message maps to
            // UNKNOWN_ERROR.
            final MideVexErrorCode errorCode = (errorMsg != null) ? new MideVexErrorCode(3075, errorMsg) : MideVexErrorCode.UNKNOWN_ERROR;
            reportError(errorCode);
        }

        @Override
        public void onAdShow() {
            sendAdImpression();
        }

        @Override
        public void onAdClose(boolean rewardVerify) {
            // The reward is forwarded only when the SDK verified it and a callback is bound,
            // always with the fixed arguments (true, 0, null, 0, null). Dismissal is reported
            // either way.
            if (rewardVerify && rewardCallback != null) {
                rewardCallback.onRewardVerify(true, 0, null, 0, null);
            }
            sendAdDismiss();
        }

        @Override
        public void onShowFail(String s) {
            // A failed show is reported as a dismissal rather than an error.
            sendAdDismiss();
        }

        @Override
        public void onVideoAdClicked(String s) {
            sendAdClicked();
        }

        @Override
        public void onVideoComplete(String s) {
        }

        @Override
        public void onEndcardShow(String s) {

        }
    };
    public MideVexExtensions.RewardVerifyListener rewardCallback;

    public MtgRewardVideoAd(final MideVexManager context, final UUID uuid, final MideVexProto$AdsPage adsPage, final MideVexProto$AdsPlacement adsPlacement, final int i, final WaterfallAdsLoader.LoaderHandler loaderHandler, final long n, MtgBidding bidding) {
        super(context.getApplication(), uuid, adsPage, adsPlacement, i, loaderHandler, n, bidding);
        this.rewardParams = adsPlacement.getRewardParams();
        if(bidding != null){
            rewardVideoHandler = null;
            // rewardParams.mtgParams is dereferenced without a check, so the placement must carry
            // MBridge reward params or construction throws.
            this.bidRewardVideoHandler = new MBBidRewardVideoHandler(this.getContext(), adsPlacement.base.placementId, rewardParams.mtgParams.userId);
            if (this.rewardParams.mtgParams.playMuted) {
                // When playMuted is set, the SDK receives 1 as the mute flag.
                this.bidRewardVideoHandler.playVideoMute(1);
            }
            if (this.rewardParams.mtgParams.rewardPlus) {
                this.bidRewardVideoHandler.setRewardPlus(true);
            }
            this.bidRewardVideoHandler.setRewardVideoListener(this.rewardListener);
            // Loads with the bid's current token rather than a plain load.
            this.bidRewardVideoHandler.loadFromBid(bidding.currentBidToken());
        } else {
            bidRewardVideoHandler = null;
            this.rewardVideoHandler = new MBRewardVideoHandler(this.context, adsPlacement.base.placementId, rewardParams.mtgParams.userId);
            if (this.rewardParams.mtgParams.playMuted) {
                this.rewardVideoHandler.playVideoMute(1);
            }
            if (this.rewardParams.mtgParams.rewardPlus) {
                this.rewardVideoHandler.setRewardPlus(true);
            }
            this.rewardVideoHandler.setRewardVideoListener(this.rewardListener);
            this.rewardVideoHandler.load();
        }
    }

    @Override
    public void show(final Activity activity) {
        // The bid handler is tried first, matching the constructor's choice.
        if(bidRewardVideoHandler != null){
            bidRewardVideoHandler.showFromBid();
        } else if (rewardVideoHandler != null) {
            rewardVideoHandler.show();
        }
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.REWARD_VIDEO;
    }

    @Override
    public void bindExtensions(final AdLoadResult<? extends MideVex> loadResult) {
        // Replaces any earlier callback; when the extension is absent, the stored value becomes
        // null and rewards are no longer forwarded.
        this.rewardCallback = (MideVexExtensions.RewardVerifyListener) loadResult.getExtension(MideVexExtensions.rewardVerify);
    }
}
