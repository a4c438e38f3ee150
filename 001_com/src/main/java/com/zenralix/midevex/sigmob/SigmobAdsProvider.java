/*
 * Connects the Sigmob SDK to the waterfall loader for splash, full-screen (interstitial) and
 * rewarded video ads. The constructor starts the shared WindAds SDK and installs one listener on
 * each of the two shared ad instances. If that fails, loadPlacement rejects every request. The SDK
 * reports load results only by placement id, so requests wait in a FIFO queue per id and only the
 * head is sent. Each load callback pops the head, reports it to its loader callback and sends the
 * next. A loaded ad keeps its id in a loaded map until release, which blocks duplicate requests,
 * and showing it puts it in shownAds so the play callbacks can reach its listener.
 */
package com.zenralix.midevex.sigmob;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SigmobProviderParams;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.midevex.api.ActivityAds;

import ads.manager.AdapterBase;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

public class SigmobAdsProvider extends AdapterBase {
    /**
     * Set only from startWithOptions' result; while false, loadPlacement returns false for every
     * ad type, splash included.
     */
    public boolean initialized;
    /**
     * Shared SDK instance, assigned only after a successful start, so it stays null when the
     * constructor aborts early.
     */
    public WindRewardedVideoAd rewardedVideoAd;
    public WindInterstitialAd interstitialAd;
    /**
     * Handles events for every rewarded placement of this provider; the SDK's string s is the
     * placement id and is the key into rewardQueues, rewardLoaded and shownAds.
     */
    public final WindRewardedVideoAdListener rewardVideoListener = new WindRewardedVideoAdListener() {
        @Override
        public void onAdLoadError(@Nullable WindAdError windAdError, @Nullable String s) {
            // Pops the in-flight request for this id, reports NOFILL with the SDK error code and
            // message, then sends the next waiting request; with no queue or an empty one it only
            // logs, and nothing further is started.
            PendingAd item = null;
            List<PendingAd> queue = rewardQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onAdLoadError: cannot find corresponding ad request, abort " + s);
                return;
            }
            Map<String, Object> info = new HashMap<>();
            // loadTime is set when the request was actually sent, so a request sent at 1000 ms
            // that fails at 1750 ms reports 750, excluding time spent waiting behind earlier
            // requests.
            info.put("load_duration", System.currentTimeMillis() - item.loadTime);
            info.put("sigmob_error_code", windAdError.getErrorCode());
            info.put("sigmob_error_msg", windAdError.getMessage());
            item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            // The queue is non-null here because item came from it; the new head gets a fresh
            // loadTime just before its request is sent.
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindRewardAdRequest request = new WindRewardAdRequest(next.placement.base.placementId, null, null);
                rewardedVideoAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }

        @Override
        public void onVideoAdLoadError(@Nullable WindAdError windAdError, @Nullable String s) {
            // Same steps as onAdLoadError, with its own log tag.
            PendingAd item = null;
            List<PendingAd> queue = rewardQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onVideoAdLoadError: cannot find corresponding ad request, abort " + s);
                return;
            }
            Map<String, Object> info = new HashMap<>();
            info.put("load_duration", System.currentTimeMillis() - item.loadTime);
            info.put("sigmob_error_code", windAdError.getErrorCode());
            info.put("sigmob_error_msg", windAdError.getMessage());
            item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindRewardAdRequest request = new WindRewardAdRequest(next.placement.base.placementId, null, null);
                rewardedVideoAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }

        @Override
        public void onAdLoadSuccess(@Nullable String s) {
            // Pops the in-flight request; if none matches, the SDK's data for the id is released
            // so no unclaimed ad is held.
            PendingAd item = null;
            List<PendingAd> queue = rewardQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onAdLoadSuccess: cannot find corresponding ad request, abort " + s);
                rewardedVideoAd.removeRewardWindAdForReleaseADDATA(s, "download_failed");
                return;
            }
            // A success callback alone is not trusted: only an ad the SDK also reports ready is
            // recorded and handed out, otherwise the request fails with reason is_ready_false.
            if (rewardedVideoAd.isReady(s)) {
                // This entry blocks further REWARD_VIDEO requests for the id until
                // SigmobReward.release removes it.
                rewardLoaded.put(s, item);
                Map<String, Object> info = new HashMap<>();
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementLoaded(item.index, new SigmobReward(item.loader, item.placement, s));
            } else {
                Map<String, Object> info = new HashMap<>();
                info.put("reason", "is_ready_false");
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            }
            // The next request is sent whether this one succeeded or not, so the queue keeps
            // draining one request at a time.
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindRewardAdRequest request = new WindRewardAdRequest(next.placement.base.placementId, null, null);
                rewardedVideoAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }

        @Override
        public void onVideoAdLoadSuccess(@Nullable String s) {
            // Same steps as onAdLoadSuccess, except the failure reason is video_is_ready_false.
            PendingAd item = null;
            List<PendingAd> queue = rewardQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onVideoAdLoadSuccess: cannot find corresponding ad request, abort " + s);
                rewardedVideoAd.removeRewardWindAdForReleaseADDATA(s, "download_failed");
                return;
            }
            if (rewardedVideoAd.isReady(s)) {
                rewardLoaded.put(s, item);
                Map<String, Object> info = new HashMap<>();
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementLoaded(item.index, new SigmobReward(item.loader, item.placement, s));
            } else {
                Map<String, Object> info = new HashMap<>();
                info.put("reason", "video_is_ready_false");
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            }
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindRewardAdRequest request = new WindRewardAdRequest(next.placement.base.placementId, null, null);
                rewardedVideoAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }


        // Preload events are ignored; the queue advances only on the load success and load error
        // callbacks.
        @Override
        public void onVideoAdPreLoadSuccess(@Nullable String s) {

        }

        @Override
        public void onVideoAdPreLoadFail(@Nullable String s) {

        }

        @Override
        public void onVideoPlayStart(WindRewardInfo windRewardInfo, String s) {
            // Looked up without removing, so onVideoPlayEnd can still find the ad and deliver its
            // close.
            SigmobActivityAd ad = shownAds.get(s);
            if (ad != null) {
                ad.listener.onShow();
            }

        }

        @Override
        public void onVideoPlayEnd(WindRewardInfo windRewardInfo, String s) {
            // Removing here delivers the reward and close once per show; the rewardLoaded entry
            // stays until release.
            SigmobActivityAd ad = shownAds.remove(s);
            if (ad != null) {
                // A fully played video earns the reward the page listens for.
                if (ad.rewardVerify != null && windRewardInfo != null) {
                    // Passes the SDK's isComplete flag as the verification result; the other
                    // arguments are fixed zeros and nulls.
                    ad.rewardVerify.onRewardVerify(windRewardInfo.isComplete(), 0, null, 0, null);
                }
                ad.listener.onClose();
            }

        }

        // Play errors are ignored, and the shownAds entry is left in place.
        @Override
        public void onVideoPlayError(@Nullable WindAdError windAdError, @Nullable String s) {

        }
    };
    /**
     * Mirrors the rewarded listener using interstitialQueues, interstitialLoaded and
     * SigmobFullScreen; interstitial ads carry no reward verification.
     */
    public final WindInterstitialAdListener interstitialListener = new WindInterstitialAdListener() {
        @Override
        public void onInterstitialAdLoadError(@Nullable WindAdError windAdError, @Nullable String s) {
            // Pops the in-flight request and reports NOFILL with the SDK error before the next
            // request is sent.
            PendingAd item = null;
            List<PendingAd> queue = interstitialQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onInterstitialAdLoadError: cannot find corresponding ad request, abort " + s);
                return;
            }
            // Only a loaded ad holds its placement id in the loaded map, so a failure leaves the
            // placement free for the next request.
            Map<String, Object> info = new HashMap<>();
            info.put("load_duration", System.currentTimeMillis() - item.loadTime);
            info.put("sigmob_error_code", windAdError.getErrorCode());
            info.put("sigmob_error_msg", windAdError.getMessage());
            item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindInterstitialAdRequest request = new WindInterstitialAdRequest(next.placement.base.placementId, null, null);
                interstitialAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }

        // Preload events are ignored here as well.
        @Override
        public void onInterstitialAdPreLoadSuccess(@Nullable String s) {

        }

        @Override
        public void onInterstitialAdPreLoadFail(@Nullable String s) {

        }

        @Override
        public void onInterstitialAdLoadSuccess(@Nullable String s) {
            // Like the rewarded success path: an unmatched id releases the SDK data, and a
            // non-ready ad fails with is_ready_false.
            PendingAd item = null;
            List<PendingAd> queue = interstitialQueues.get(s);
            if (null != queue && !queue.isEmpty()) {
                item = queue.remove(0);
            }
            if (null == item) {
                Log.e("MideVex", "onInterstitialAdLoadSuccess: cannot find corresponding ad request, abort " + s);
                interstitialAd.removeInterstitialWindAdForReleaseADDATA(s, "download_failed");
                return;
            }
            if (interstitialAd.isReady(s)) {
                // Blocks further FULLSCREEN_VIDEO requests for this id until
                // SigmobFullScreen.release.
                interstitialLoaded.put(s, item);
                Map<String, Object> info = new HashMap<>();
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementLoaded(item.index, new SigmobFullScreen(item.loader, item.placement, s));
            } else {
                Map<String, Object> info = new HashMap<>();
                info.put("reason", "is_ready_false");
                info.put("load_duration", System.currentTimeMillis() - item.loadTime);
                item.callback.sendPlacementError(item.index, MideVexErrorCode.NOFILL, info);
            }
            if (!queue.isEmpty()) {
                PendingAd next = queue.get(0);
                next.loadTime = System.currentTimeMillis();
                WindInterstitialAdRequest request = new WindInterstitialAdRequest(next.placement.base.placementId, null, null);
                interstitialAd.loadAd(manager.getPlaceholderActivity(), request);
            }
        }

        @Override
        public void onInterstitialAdPlayStart(@Nullable String s) {
            // Left in shownAds so the play-end callback can close it.
            SigmobActivityAd ad = shownAds.get(s);
            if (ad != null) {
                ad.listener.onShow();
            }

        }

        @Override
        public void onInterstitialAdPlayEnd(@Nullable String s) {
            // Removed so the close is sent once per show.
            SigmobActivityAd ad = shownAds.remove(s);
            if (ad != null) {
                ad.listener.onClose();
            }

        }

        @Override
        public void onInterstitialAdPlayError(@Nullable WindAdError windAdError, @Nullable String s) {

        }
    };

    /**
     * Per placement id, the head of each list is the request in flight and the rest wait; emptied
     * lists stay in the map, so the next added request makes size 1 and is sent right away.
     */
    public final Map<String, List<PendingAd>> rewardQueues = new HashMap<>();
    public final Map<String, List<PendingAd>> interstitialQueues = new HashMap<>();
    /**
     * Values are the PendingAd that loaded, stored as Object; the shown code only checks and
     * removes keys.
     */
    public final Map<String, Object> rewardLoaded = new HashMap<>();
    public final Map<String, Object> interstitialLoaded = new HashMap<>();

    /**
     * Initialization stops at the first missing piece (provider params, Sigmob params, app key) or
     * a failed start, leaving initialized false and both ad instances null.
     */
    public SigmobAdsProvider(@NonNull MideVexManager host) {
        super(host);
        // Runs before any check, so the extension is registered even when the SDK cannot start.
        registerExtensions();
        MideVexProto$AdsProviderParams apParams = getProviderParams();
        if (null == apParams) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        MideVexProto$SigmobProviderParams params = apParams.getSigmob();
        if (null == params) {
            Log.e("MideVex", getProvider() + " SigmobProviderParams not provided, abort");
            return;
        }
        if (TextUtils.isEmpty(params.appKey)) {
            Log.e("MideVex", getProvider() + " APPKey not provided, abort");
            return;
        }
        WindAds windAds = WindAds.sharedAds();
        windAds.setDebugEnable(false);
        windAds.setActivity(host.getPlaceholderActivity());
        // The SDK is started against the manager's placeholder activity, using the app id from the
        // generic params and the key from the Sigmob params.
        initialized = windAds.startWithOptions(host.getPlaceholderActivity(), new WindAdOptions(apParams.appId, params.appKey, false));
        if (!initialized) {
            Log.e("MideVex", getProvider() + " initialization failed");
            return;
        }
        // Both instances are shared, so these two listeners receive events for every placement
        // this provider requests.
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardedVideoAd.setWindRewardedVideoAdListener(rewardVideoListener);
        interstitialAd = WindInterstitialAd.sharedInstance();
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
    }

    /**
     * Registers the RewardVerifyListener class under the rewardVerify key, which
     * SigmobActivityAd.bindExtensions later reads back.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify, MideVexExtensions.RewardVerifyListener.class);
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType type, AdLoadResult<?> ars, MideVexProto$AdsPlacement placement, int sequenceId, WaterfallAdsLoader.LoaderHandler callback) {
        if (!initialized) {
            return false;
        }
        switch (type) {
            case SPLASH:
                // Not stored here: the splash object starts its own load in its constructor and
                // reports through the callback.
                new SigmobSplashAdsImpl(manager, ars.getUuid(), ars.getPage(), placement, sequenceId, callback);
                break;
            case FULLSCREEN_VIDEO:
                // A placement whose ad is still held cannot be requested again
                if (interstitialLoaded.containsKey(placement.base.placementId)) {
                    Log.e("MideVex", "FullScreen ads " + placement.base.placementId + " is currently loaded, request abandoned");
                    Map<String, Object> info = new HashMap<>();
                    info.put("reason", "duplicated_request");
                    // The duplicate is answered at once with NOFILL, and true is returned because
                    // the callback has already been served.
                    callback.sendPlacementError(sequenceId, MideVexErrorCode.NOFILL, info);
                    return true;
                }

                // Example: three requests for id p give queue sizes 1, 2 and 3; only the first
                // calls loadAd, and each load callback pops one and sends the next.
                PendingAd interstitialPendingAd = new PendingAd(ars, placement, sequenceId, callback);
                List<PendingAd> interstitialQueue = interstitialQueues.get(placement.base.placementId);
                if (null == interstitialQueue) {
                    interstitialQueue = new ArrayList<>();
                    interstitialQueues.put(placement.base.placementId, interstitialQueue);
                }
                interstitialQueue.add(interstitialPendingAd);
                // Only the head of the queue is requested; later requests wait for it
                if (interstitialQueue.size() == 1) {
                    interstitialPendingAd.loadTime = System.currentTimeMillis();
                    WindInterstitialAdRequest request = new WindInterstitialAdRequest(placement.base.placementId, null, null);
                    interstitialAd.loadAd(manager.getPlaceholderActivity(), request);
                }
                break;
            case REWARD_VIDEO:
                // Same duplicate guard as full-screen, checked against rewardLoaded.
                if (rewardLoaded.containsKey(placement.base.placementId)) {
                    Log.e("MideVex", "Reward ads " + placement.base.placementId + " is currently loaded, request abandoned");
                    Map<String, Object> info = new HashMap<>();
                    info.put("reason", "duplicated_request");
                    callback.sendPlacementError(sequenceId, MideVexErrorCode.NOFILL, info);
                    return true;
                }

                PendingAd rewardPendingAd = new PendingAd(ars, placement, sequenceId, callback);
                List<PendingAd> rewardQueue = rewardQueues.get(placement.base.placementId);
                if (null == rewardQueue) {
                    rewardQueue = new ArrayList<>();
                    rewardQueues.put(placement.base.placementId, rewardQueue);
                }
                rewardQueue.add(rewardPendingAd);
                // Only a request that becomes the sole entry is sent; later ones wait for the
                // head's load callback.
                if (rewardQueue.size() == 1) {
                    rewardPendingAd.loadTime = System.currentTimeMillis();
                    WindRewardAdRequest request = new WindRewardAdRequest(placement.base.placementId, null, null);
                    rewardedVideoAd.loadAd(manager.getPlaceholderActivity(), request);
                }
                break;
            default:
                // Types other than splash, full-screen and rewarded video are rejected.
                return false;
        }
        return true;
    }

    @Override
    public boolean canHandle(@NonNull MideVex ads) {
        // Claims no ad object passed to it.
        return false;
    }

    @NonNull
    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.SIGMOB;
    }

    @Override
    public boolean handlesActivity(@NonNull Activity activity, @NonNull MideVex ad) {
        // This provider handles no activity itself.
        return false;
    }

    @Override
    public boolean handlesIntent(@NonNull Intent intent, @NonNull MideVex ad) {
        // This provider handles no intent either.
        return false;
    }

    /**
     * One queued request; loadTime stays 0 until the request is actually sent to the SDK.
     */
    public static class PendingAd {
        public AdLoadResult<?> loader;
        public MideVexProto$AdsPlacement placement;
        /**
         * Sequence id passed back to the callback so the waterfall can match the result to its
         * slot.
         */
        public int index;
        public WaterfallAdsLoader.LoaderHandler callback;
        public long loadTime;

        public PendingAd(AdLoadResult<?> loader, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler callback) {
            this.loader = loader;
            this.placement = placement;
            this.index = index;
            this.callback = callback;
        }
    }

    /** The shown ad of each placement id, so the SDK's play callbacks reach its listener. */
    public final Map<String, SigmobActivityAd> shownAds = new HashMap<>();

    /**
     * A loaded full-screen ad of one placement id. While it lives, its placement stays in the
     * loaded map; recycling it frees the placement for the next request.
     */
    public abstract class SigmobActivityAd extends BaseAd implements ActivityAds {
        /**
         * Key under which this ad appears in shownAds and in the loaded map of its type.
         */
        public final String sigmobPlacementId;
        /**
         * Wall-clock time when the SDK reported success; createTime uses elapsedRealtime instead,
         * so expiry is unaffected by clock changes.
         */
        public final long loadTime = System.currentTimeMillis();
        public final long createTime = SystemClock.elapsedRealtime();
        public MideVexExtensions.RewardVerifyListener rewardVerify;

        public SigmobActivityAd(AdLoadResult<?> loader, MideVexProto$AdsPlacement placement, String sigmobPlacementId) {
            super(manager.getApplication(), loader.getUuid(), loader.getPage(), placement);
            this.sigmobPlacementId = sigmobPlacementId;
        }

        @Override
        public MideVex.AdsProvider getAdsProvider() {
            return MideVex.AdsProvider.SIGMOB;
        }

        @Override
        public long getLoadTime() {
            return loadTime;
        }

        @Override
        public long getCreateTime() {
            return createTime;
        }

        @Override
        public long getExpireTime() {
            // A timeout of 0 or less means no expiry; for example, createTime 50_000 with timeout
            // 1_800_000 expires at 1_850_000.
            long timeout = manager.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
            return timeout > 0 ? createTime + timeout : Long.MAX_VALUE;
        }

        @Override
        public void show(Activity activity) {
            // Registered before the subclass calls the SDK's show, so the play-start callback can
            // already find this ad.
            shownAds.put(sigmobPlacementId, this);
        }

        @Override
        public void bindExtensions(AdLoadResult<? extends MideVex> result) {
            // May be null when no listener was supplied; onVideoPlayEnd checks this before calling
            // it.
            rewardVerify = (MideVexExtensions.RewardVerifyListener) result.getExtension(MideVexExtensions.rewardVerify);
        }
    }

    /**
     * Rewarded video ad shown through the shared rewarded instance.
     */
    public class SigmobReward extends SigmobActivityAd {
        public SigmobReward(AdLoadResult<?> loader, MideVexProto$AdsPlacement placement, String sigmobPlacementId) {
            super(loader, placement, sigmobPlacementId);
        }

        @Override
        public void show(Activity activity) {
            super.show(activity);
            rewardedVideoAd.show(activity, new WindRewardAdRequest(sigmobPlacementId, null, null));
        }

        @Override
        public void release() {
            // Frees the placement for new requests, then asks the SDK to drop its data for the id.
            rewardLoaded.remove(sigmobPlacementId);
            rewardedVideoAd.removeRewardWindAdForReleaseADDATA(sigmobPlacementId, "recycled");
        }
    }

    /**
     * Interstitial ad shown through the shared interstitial instance.
     */
    public class SigmobFullScreen extends SigmobActivityAd {
        public SigmobFullScreen(AdLoadResult<?> loader, MideVexProto$AdsPlacement placement, String sigmobPlacementId) {
            super(loader, placement, sigmobPlacementId);
        }

        @Override
        public void show(Activity activity) {
            super.show(activity);
            interstitialAd.show(activity, new WindInterstitialAdRequest(sigmobPlacementId, null, null));
        }

        @Override
        public void release() {
            // Same release order as SigmobReward, against the interstitial map and instance.
            interstitialLoaded.remove(sigmobPlacementId);
            interstitialAd.removeInterstitialWindAdForReleaseADDATA(sigmobPlacementId, "recycled");
        }
    }
}
