/*
 * Wraps a GDT UnifiedInterstitialAD as a full-screen video ad for the waterfall loader. The
 * constructor configures the SDK object and starts loading at once. The two anonymous listeners
 * report the outcome back through the base class: deliverLoaded or deliverError for the load, and
 * notifier for exposure, click and close. The loadFailed and adDisplayed flags are shared by both
 * listeners, so a media error raised after a load result has been delivered does not report a
 * second outcome. Bid win and loss notices go to the same SDK object.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.PlaceholderActivity;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import app.midevex.api.ActivityAds;
import ads.manager.AdFieldReader;

public class GdtFullScreenVideoAd extends GDTBaseAdsImpl implements ActivityAds {
    private final UnifiedInterstitialAD interstitialAd;
    private MideVexProto$FullScreenVideoParams videoParams;
    /**
     * Holds the launching activity only when it is a PlaceholderActivity, so the placeholder can
     * be finished once the ad has loaded; for any other activity this stays null.
     */
    private Activity adActivity;

    /**
     * Set when loaded has been delivered, not when the ad is shown; it stops onVideoError from
     * also reporting a failure.
     */
    private boolean adDisplayed = false;
    /**
     * Set by onNoAD or a preload video error; both load-success paths check it, so a failed load
     * is never later reported as loaded.
     */
    private boolean loadFailed = false;

    public GdtFullScreenVideoAd(
        Activity activity,
        UUID session,
        MideVexProto$AdsPage page,
        MideVexProto$AdsPlacement placement,
        int index,
        WaterfallAdsLoader.LoaderHandler handler,
        long minGap,
        boolean enableDownloadConfirm,
        GDTBiddingSupport factory
    ) {
        // The base class receives the Application rather than the Activity, while the SDK object
        // below still gets the Activity itself.
        super(activity.getApplication(), session, page, placement, index, handler, minGap, enableDownloadConfirm, factory);
        videoParams = placement.getFullScreenVideoParams();
        // A missing params message is replaced by an empty one with an empty video option, so the
        // gdtVideoOption reads below do not need null checks.
        if (videoParams == null) {
            videoParams = new MideVexProto$FullScreenVideoParams();
            videoParams.gdtVideoOption = new MideVexProto$GDTVideoOption();
            Log.e("MideVex", "FullScreenVideoParams is null, using default");
        }
        adActivity = activity instanceof PlaceholderActivity ? activity : null;

        // With no bid token the plain constructor is used; otherwise the bidding constructor
        // receives the token, with null for the fourth argument.
        String bidToken = getBidToken();
        if (bidToken == null) {
            // adListener and mediaListener are field initializers, which run after super() and
            // before this body, so they are already set here.
            interstitialAd = new UnifiedInterstitialAD(activity, placement.base.placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placement.base.placementId, adListener, null, bidToken);
        }
        interstitialAd.setMediaListener(mediaListener);
        interstitialAd.setVideoOption(GdtAdUtils.buildVideoOption(videoParams.gdtVideoOption));
        // Only positive durations are applied; zero or less leaves the SDK default.
        if (videoParams.gdtVideoOption.minVideoDuration > 0) {
            interstitialAd.setMinVideoDuration(videoParams.gdtVideoOption.minVideoDuration);
        }
        if (videoParams.gdtVideoOption.maxVideoDuration > 0) {
            // The maximum is clamped to the range 5 to 60, so 90 becomes 60 and 3 becomes 5.
            interstitialAd.setMaxVideoDuration(Math.max(5, Math.min(60, videoParams.gdtVideoOption.maxVideoDuration)));
        }
        if (placement.base.bidding) {
            handler.sendFetchCatchAll();
        }
        // Loading starts from the constructor, so a callback can arrive before the caller does
        // anything else with this object.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void show(Activity activity) {
        interstitialAd.showFullScreenAD(activity);
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The ecpm from the base class is multiplied by 100 before it is sent, so 12 is sent as
        // 1200.
        interstitialAd.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult reason, int ecpm, MideVex.AdsProvider winner) {
        int gdtReason = mapBiddingResult(reason);
        if (interstitialAd != null) {
            // Without a known winner the loss is reported with price 0 and no winner name.
            if (winner != null) {
                interstitialAd.sendLossNotification(ecpm * 100, gdtReason, winner.name);
            } else {
                interstitialAd.sendLossNotification(0, gdtReason, null);
            }
        }
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        String networkName = interstitialAd.getAdNetWorkName();
        // The network name and the ecpm level are added only when non-empty, and the ecpm only
        // when it is not negative; the pattern name is always added.
        if (!TextUtils.isEmpty(networkName)) {
            params.put("gdt_ad_network_name", networkName);
        }
        String layoutName = getLayoutName(interstitialAd.getAdPatternType());
        params.put("gdt_ad_pattern", layoutName);
        String ecpmLevel = interstitialAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            params.put("gdt_ecpm_level", ecpmLevel);
        }
        if (interstitialAd.getECPM() >= 0) {
            params.put("gdt_ecpm", interstitialAd.getECPM());
        }
        return super.fillReportParams(params);
    }

    @Override
    public void release() {
        // The ad is closed before it is destroyed.
        interstitialAd.close();
        interstitialAd.destroy();
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.FULLSCREEN_VIDEO;
    }

    @Override
    public boolean isReady() {
        // The ad is ready only while the SDK reports it valid and the base rule keeps it.
        return interstitialAd.isValid() && super.isReady();
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
    }

    private final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // Ad info is parsed first, so it is in place before the bid is created and before
            // loaded is delivered.
            loadAdConfig();
            if (placement.base.bidding) {
                createBidding(interstitialAd.getECPM(), 2, 1.1f, 0.95f);
            }
            if (downloadConfirmEnabled) {
                interstitialAd.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
            }
            // Video ads that must wait for the cache are reported as loaded in onVideoCached instead.
            if (!loadFailed && (!videoParams.mediaCacheParams.preload || interstitialAd.getAdPatternType() != 2)) {
                // Marks the load as delivered before notifying, so a later onVideoError is
                // ignored.
                adDisplayed = true;
                deliverLoaded(0L);
                // The placeholder activity is finished once and the reference is dropped, so it is
                // not finished a second time.
                if (adActivity != null) {
                    adActivity.finish();
                    adActivity = null;
                }
            }
        }

        @Override
        public void onVideoCached() {
            // This is the mirror of the onADReceive test: only preloaded ads of pattern type 2 are
            // reported here, so each load is reported on exactly one of the two paths.
            if (!loadFailed && videoParams.mediaCacheParams.preload && interstitialAd.getAdPatternType() == 2) {
                adDisplayed = true;
                deliverLoaded(0L);
                if (adActivity != null) {
                    adActivity.finish();
                    adActivity = null;
                }
            }
        }

        @Override
        public void onADExposure() {
            notifier.onShow();
        }

        @Override
        public void onADClicked() {
            notifier.onClick();
        }

        @Override
        public void onADClosed() {
            notifier.onClose();
            // The ad is recycled after the close notice, so it is not reused once dismissed.
            recycle();
        }

        @Override
        public void onNoAD(AdError adError) {
            // Setting the flag first keeps onADReceive, onVideoCached and onVideoError from
            // reporting anything afterwards.
            loadFailed = true;
            deliverError(adError);
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
            Log.e("MideVex", "GDT FullScreenVideo onRenderFail");
        }
    };

    private final UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
        @Override
        public void onVideoPageOpen() {

        }

        @Override
        public void onVideoPageClose() {

        }

        @Override
        public void onVideoInit() {

        }

        @Override
        public void onVideoLoading() {

        }

        @Override
        public void onVideoReady(long l) {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError(AdError adError) {
            // A video error counts as a load failure only when preloading is on and no load result
            // has been delivered yet; after that it is ignored.
            if (videoParams.mediaCacheParams.preload && !adDisplayed && !loadFailed) {
                loadFailed = true;
                deliverError(adError);
            }
        }
    };

    // Reads the ad's internal info object through the SDK's fields.
    private void loadAdConfig() {
        // Walks a chain of the SDK object's inner fields down to a JSONObject; when nothing comes
        // back, the ad info is simply left unparsed.
        JSONObject object = AdFieldReader.of(interstitialAd)
            .field("a")
            .field("c")
            .field("d")
            .field("k")
            .field("d")
            .field("M")
            .value(JSONObject.class);
        if (object != null) {
            parseAdInfo(object);
        }
    }
}
