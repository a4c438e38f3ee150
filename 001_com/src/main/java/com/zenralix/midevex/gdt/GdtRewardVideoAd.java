/*
 * Wraps the GDT reward video SDK object as a MideVex activity ad loaded by the waterfall. The
 * constructor reads reward params, signals the loader for bidding placements, builds the SDK ad
 * with the application context and starts the load. rewardListener turns SDK callbacks into
 * base-class delivery, notifier calls and events. The reward callback also informs an optional
 * verify listener that bindExtensions takes from the load result. Win and loss notices and report
 * fields go through the SDK object.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.midevex.api.ActivityAds;
import ads.manager.AdFieldReader;
import ads.manager.AdFieldReader.ReportParams;
import ads.manager.MideVexManager;

public class GdtRewardVideoAd extends GDTBaseAdsImpl implements ActivityAds {
    public final RewardVideoAD rewardAd;
    /**
     * Never null after construction, because defaults replace a missing placement value.
     */
    public MideVexProto$RewardParams rewardParams;
    /**
     * Null until bindExtensions runs, and also null when the load result has no verify extension.
     * grantReward checks for null before using it.
     */
    public MideVexExtensions.RewardVerifyListener extensions;
    public final RewardVideoADListener rewardListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            parseRewardJson();
            if (placement.base.bidding) {
                // Only bidding placements bid, and they bid with the SDK's own eCPM.
                createBidding(rewardAd.getECPM(), 2, 1.1F, 0.95F);
            }
            if (downloadConfirmEnabled) {
                rewardAd.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
            }
            // Delivery is gated on mediaCacheParams.preload. Exactly one of onADLoad and
            // onVideoCached delivers.
            if (!rewardParams.mediaCacheParams.preload) {
                // Reward ads pass the SDK's own expire timestamp to the base class.
                deliverLoaded(rewardAd.getExpireTimestamp());
            }
        }

        @Override
        public void onVideoCached() {
            if (rewardParams.mediaCacheParams.preload) {
                deliverLoaded(rewardAd.getExpireTimestamp());
            }
        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {
            notifier.onShow();
        }

        @Override
        public void onReward(Map<String, Object> map) {
            grantReward();
        }

        // Runs on each onReward callback. If a verify listener is bound, it gets a fixed success
        // with zero amounts and empty strings. The reward_verify event is always sent, and the
        // notifier action is sent only when reportRewardVerify is set.
        public void grantReward() {
            if (extensions != null) {
                extensions.onRewardVerify(true, 0, "", 0, "");
            }
            createEvent("reward_verify")
                    .put("reward_verify", true)
                    .send();
            if (rewardParams.reportRewardVerify) {
                Map<String, Object> args = new HashMap<>();
                args.put("action", "reward_verify");
                notifier.onAction(args);
            }
        }

        @Override
        public void onADClick() {
            // A click is reported only as a click_video_bar action, and only when the params ask
            // for it. notifier.onClick is not called from this callback.
            if (rewardParams.reportVideoBarClick) {
                Map<String, Object> args = new HashMap<>();
                args.put("action", "click_video_bar");
                notifier.onAction(args);
            }
        }

        @Override
        public void onVideoComplete() {
            // Completion reaches the notifier only when reportVideoComplete is set.
            if (rewardParams.reportVideoComplete) {
                Map<String, Object> args = new HashMap<>();
                args.put("action", "video_complete");
                notifier.onAction(args);
            }
        }

        @Override
        public void onADClose() {
            // The notifier hears of the close first, and then the ad is recycled.
            notifier.onClose();
            recycle();
        }

        @Override
        public void onError(AdError adError) {
            deliverError(adError);
        }
    };

    public GdtRewardVideoAd(MideVexManager provider, UUID uuid, MideVexProto$AdsPage adsPage,
                     MideVexProto$AdsPlacement adsPlacement, int adIndex,
                     WaterfallAdsLoader.LoaderHandler loaderHandler,
                     long timeDiffMs, boolean debug,
                     GDTBiddingSupport biddingSupport) {
        // The SDK ad is built with the application context rather than an activity. An activity is
        // passed in only at show time.
        super(provider.getApplication(), uuid, adsPage, adsPlacement, adIndex, loaderHandler,
                timeDiffMs, debug, biddingSupport);
        rewardParams = adsPlacement.getRewardParams();
        if (rewardParams == null) {
            rewardParams = new MideVexProto$RewardParams();
            Log.e("MideVex", "RewardParams is null, using default");
        }
        // The loader is signalled before the SDK ad is created and loaded.
        if (placement.base.bidding) {
            loaderHandler.sendFetchCatchAll();
        }
        String token = getBidToken();
        if (token == null) {
            // The SDK flag turns the volume on, so it is the negation of muted.
            rewardAd = new RewardVideoAD(provider.getApplication(), adsPlacement.base.placementId, rewardListener,
                    !rewardParams.muted);
        } else {
            rewardAd = new RewardVideoAD(provider.getApplication(), adsPlacement.base.placementId, rewardListener,
                    !rewardParams.muted, token);
        }
        // Loading starts inside the constructor, so callbacks can arrive as soon as the object is
        // built.
        rewardAd.loadAD();
    }

    // Reads the raw ad JSON out of the SDK object through its internal fields
    public final void parseRewardJson() {
        // This field chain is shorter than the interstitial one. When it yields null, no ad info
        // is parsed.
        JSONObject root = AdFieldReader.reflect(rewardAd).field("a").field("c").field("o").field("M")
                .value(JSONObject.class);
        if (root != null) {
            parseAdInfo(root);
        }
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The win price sent to the SDK is the eCPM times 100, so 7 becomes 700.
        rewardAd.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult biddingResult, int winnerPrice, MideVex.AdsProvider provider) {
        // The winner price is also multiplied by 100. Without a known winner the loss is sent with
        // price 0 and no network name.
        int gdtResult = mapBiddingResult(biddingResult);
        if (rewardAd != null) {
            if (provider != null) {
                rewardAd.sendLossNotification( winnerPrice * 100, gdtResult, provider.name);
            } else {
                rewardAd.sendLossNotification(0, gdtResult, null);
            }
        }
    }

    @Override
    public boolean isReady() {
        // The SDK validity check runs first and short-circuits the base readiness check.
        return rewardAd.isValid() && super.isReady();
    }

    @Override
    public void show(Activity activity) {
        rewardAd.showAD(activity);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.REWARD_VIDEO;
    }

    @Override
    public void release() {
    }

    @Override
    public ReportParams fillReportParams(ReportParams params) {
        String adNetworkName = rewardAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetworkName)) {
            params.put("gdt_ad_network_name", adNetworkName);
        }
        String ecpmLevel = rewardAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            params.put("gdt_ecpm_level", ecpmLevel);
        }
        int ecpm = rewardAd.getECPM();
        if (ecpm >= 0) {
            params.put("gdt_ecpm", ecpm);
        }
        // The reward type is always reported by name. The network name, eCPM level and a
        // non-negative eCPM are added only when present.
        params.put("gdt_reward_type", getAdTypeName(rewardAd.getRewardAdType()));
        return super.fillReportParams(params);
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        // The extension is cast to the verify listener type and stored for grantReward. Binding
        // must happen before the reward callback for the listener to be informed.
        extensions = (MideVexExtensions.RewardVerifyListener) loadResult.getExtension(MideVexExtensions.rewardVerify);
    }
}
