/*
 * Loads a Klevin reward video on construction, configured from the placement's reward params, and
 * reports the result through the base class. bindExtensions later fetches the skip and
 * reward-verify listeners from the result holder. SDK skip and reward callbacks are forwarded to
 * those listeners, and click, show and close go to the tracker. show() attaches this object as the
 * SDK listener, and release detaches it and drops the ad.
 */
package com.zenralix.midevex.klevin;

import android.app.Activity;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$KlevinRewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.Collections;
import java.util.UUID;

import app.midevex.api.ActivityAds;

import ads.manager.MideVexManager;

public class KlevinRewardAd extends KlevinBaseAds implements ActivityAds, RewardAd.RewardAdListener {
    public RewardAd rewardAd;
    public MideVexProto$RewardParams rewardParams;
    public MideVexExtensions.SplashZoomListener rewardExtension;
    public MideVexExtensions.RewardVerifyListener rewardTrackingExtension;

    public KlevinRewardAd(MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, int pageIndex, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeoutMillis) {
        super(manager.getApplication(), uuid, adsPage, adsPlacement, pageIndex, loaderHandler, timeoutMillis);

        long placementId;
        try {
            // An id that is not a long reports 14004 and returns, leaving rewardAd null so show()
            // does nothing.
            placementId = Long.parseLong(adsPlacement.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            onLoadError(14004, "Klevin RewardVideo Ad placementId format error!");
            return;
        }

        // Either level of params may be missing. In that case a default instance supplies
        // autoMute, rewardTrigger and rewardTime.
        rewardParams = adsPlacement.getRewardParams();
        MideVexProto$KlevinRewardParams providerParams = rewardParams != null ? rewardParams.klevinRewardParams : null;
        if (providerParams == null) {
            providerParams = new MideVexProto$KlevinRewardParams();
        }

        RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
        builder.autoMute(providerParams.autoMute)
                .setRewardTrigger(providerParams.rewardTrigger)
                .setPosId(placementId);

        // a reward time of 0 keeps the SDK default
        if (providerParams.rewardTime != 0) {
            builder.setRewardTime(providerParams.rewardTime);
        }

        RewardAdRequest build = builder.build();
        RewardAd.load(build, new RewardAd.RewardAdLoadListener() {
            @Override
            public void onAdLoaded(RewardAd ad) {
                // The ad is stored before onLoadAd so that it can be shown as soon as the
                // waterfall is told.
                rewardAd = ad;
                onLoadAd(KlevinRewardAd.this);
            }

            @Override
            public void onVideoPrepared(RewardAd ad) {

            }

            @Override
            public void onAdLoadError(int err, String msg) {
                onLoadError(err, msg);
            }
        });
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> newLoader) {
        // Both fields may stay null when no listener was registered for the key. onAdSkip and
        // onReward check for null before using them.
        rewardExtension = (MideVexExtensions.SplashZoomListener) newLoader.getExtension(MideVexExtensions.skipVideo);
        rewardTrackingExtension = (MideVexExtensions.RewardVerifyListener) newLoader.getExtension(MideVexExtensions.rewardVerify);
    }

    @Override
    public void release() {
        if (rewardAd != null) {
            // Clearing the listener stops SDK callbacks from reaching the tracker and the
            // extensions, and the null check makes repeated calls harmless.
            rewardAd.setListener(null);
            rewardAd = null;
        }
    }

    @Override
    public void onAdClick() {
        tracker.onClick();
    }

    @Override
    public void onAdShow() {
        tracker.onShow();
    }

    @Override
    public void onAdClosed() {
        tracker.onClose();
    }

    @Override
    public void onReward() {
        if (rewardTrackingExtension != null) {
            // Every reward callback is reported as verified, with fixed zero and null values for
            // the remaining arguments.
            rewardTrackingExtension.onRewardVerify(true, 0, null, 0, null);
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion goes out as a named "video_complete" event rather than through the tracker.
        createEvent("video_complete").send();
    }

    @Override
    public void onAdError(int err, String msg) {

    }

    @Override
    public void onAdDetailClosed(int interactionType) {

    }

    @Override
    public void onAdSkip() {
        // A skip is forwarded as onZoom to the listener registered under the skipVideo key.
        if (rewardExtension != null) {
            rewardExtension.onZoom();
        }
    }

    @Override
    public void show(Activity activity) {
        if (rewardAd == null) {
            return;
        }

        // The listener is set only at show time, so the SDK callbacks above begin after show.
        rewardAd.setListener(this);
        rewardAd.show();
    }

    @Override
    public MideVex.AdsType getAdsType() {
        // The type is always REWARD_VIDEO, whatever the placement.
        return MideVex.AdsType.REWARD_VIDEO;
    }
}
