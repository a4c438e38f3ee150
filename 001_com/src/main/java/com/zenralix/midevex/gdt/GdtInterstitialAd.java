/*
 * Wraps the GDT unified interstitial SDK object as a MideVex activity ad inside the waterfall
 * loader. The constructor builds the SDK ad, configures it from the placement's express params and
 * starts the load. The SDK then calls back into adListener, which parses the ad JSON, opens
 * bidding for bidding placements, and reports loaded or failed through the base class. Show, click
 * and close callbacks go to the shared notifier, and a close recycles the ad. The bidding methods
 * forward win and loss notices to the SDK, and fillReportParams adds SDK details to reports.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import app.midevex.api.ActivityAds;
import ads.manager.AdFieldReader;
import ads.manager.AdFieldReader.ReportParams;

public class GdtInterstitialAd extends GDTBaseAdsImpl implements ActivityAds {
    /**
     * The listener is created in a field initialiser, so it exists before the constructor hands it
     * to the SDK. Its callbacks read interstitialAd and expressParams, which the constructor sets
     * before loadAD starts.
     */
    public final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // The ad JSON is parsed as soon as the ad arrives, before bidding and delivery.
            parseAdJson();
            if (placement.base.bidding) {
                // Only bidding placements bid, and they bid with the SDK's own eCPM.
                createBidding(interstitialAd.getECPM(), 2, 1.1F, 0.95F);
            }
            if (downloadConfirmEnabled) {
                interstitialAd.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
            }
            // Video ads wait for onVideoCached when preloading is on
            if (!expressParams.mediaCacheParams.preload || interstitialAd.getAdPatternType() != 2) {
                // Interstitials pass 0 as the expire time, while reward ads pass the SDK expire
                // timestamp.
                deliverLoaded(0L);
            }
        }

        @Override
        public void onVideoCached() {
            // Mirrors the check in onADReceive so that each load is delivered once. Video-pattern
            // ads (type 2) with preload on deliver here, and all other ads deliver on receive.
            if (expressParams.mediaCacheParams.preload && interstitialAd.getAdPatternType() == 2) {
                deliverLoaded(0L);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            deliverError(adError);
        }

        @Override
        public void onADOpened() {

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
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            notifier.onClose();
            recycle();
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
            // A render failure is only logged. It neither delivers an error nor calls the
            // notifier.
            Log.e("MideVex", "GDT Interstitial Express Ads onRenderFail");
        }
    };

    public UnifiedInterstitialAD interstitialAd;
    /**
     * Never null after construction, because a missing placement value is replaced by defaults.
     */
    public MideVexProto$InterstitialExpressParams expressParams;

    public GdtInterstitialAd(Activity activity, UUID uuid, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, int adIndex, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeDiffMs, boolean debug, GDTBiddingSupport biddingSupport) {
        super(activity, uuid, adsPage, adsPlacement, adIndex, loaderHandler, timeDiffMs, debug, biddingSupport);
        expressParams = adsPlacement.getInterstitialExpressParams();
        // The default params also get an empty video option, because buildVideoOption and the
        // duration checks below read it.
        if (expressParams == null) {
            expressParams = new MideVexProto$InterstitialExpressParams();
            expressParams.gdtVideoOption = new MideVexProto$GDTVideoOption();
            Log.e("MideVex", "InterstitialExpressParams is null, using default");
        }
        String token = getBidToken();
        // Without a bid token the plain constructor is used. With a token, the token variant is
        // used, and null is passed for its fourth argument.
        if (token == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, adsPlacement.base.placementId, adListener
            );
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adsPlacement.base.placementId, adListener, null, token);
        }
        interstitialAd.setVideoOption(GdtAdUtils.buildVideoOption(expressParams.gdtVideoOption));
        // A negative duration leaves the SDK default in place. Zero and above are applied.
        if (expressParams.gdtVideoOption.minVideoDuration >= 0) {
            interstitialAd.setMinVideoDuration(expressParams.gdtVideoOption.minVideoDuration);
        }
        if (expressParams.gdtVideoOption.maxVideoDuration >= 0) {
            // The value is clamped to the range 5 to 60: 90 becomes 60, and 3 or 0 becomes 5.
            interstitialAd.setMaxVideoDuration(Math.max(5, Math.min(60, expressParams.gdtVideoOption.maxVideoDuration)));
        }
        if (placement.base.bidding) {
            // For bidding placements the loader is signalled before loadAD starts.
            loaderHandler.sendFetchCatchAll();
        }
        // Loading starts inside the constructor, so callbacks can arrive as soon as the object is
        // built.
        interstitialAd.loadAD();
    }

    // Reads the raw ad JSON out of the SDK object through its internal fields
    public final void parseAdJson() {
        // Walks a fixed chain of private SDK field names down to a JSONObject. When the chain
        // yields null, no ad info is parsed.
        JSONObject root = AdFieldReader.reflect(interstitialAd).field("a").field("c").field("c").field("b")
                .field("c").field("e").field("a").field("d").field("y").field("M").value(JSONObject.class);
        if (root != null) {
            parseAdInfo(root);
        }
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The win price sent to the SDK is the eCPM times 100, so 12 becomes 1200.
        interstitialAd.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult biddingResult, int winnerPrice, MideVex.AdsProvider provider) {
        // The winner price is also multiplied by 100. Without a known winner the loss is sent with
        // price 0 and no network name.
        int gdtResult = mapBiddingResult(biddingResult);
        if (interstitialAd != null) {
            if (provider != null) {
                interstitialAd.sendLossNotification( winnerPrice * 100, gdtResult, provider.name);
            } else {
                interstitialAd.sendLossNotification(0, gdtResult, null);
            }
        }
    }

    @Override
    public boolean isReady() {
        // The SDK validity check runs first and short-circuits the base readiness check.
        return interstitialAd.isValid() && super.isReady();
    }

    @Override
    public void show(Activity activity) {
        interstitialAd.show(activity);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.INTERSTITIAL_EXPRESS;
    }

    @Override
    public void release() {
        // The SDK object is closed before it is destroyed.
        interstitialAd.close();
        interstitialAd.destroy();
    }

    @Override
    public ReportParams fillReportParams(ReportParams params) {
        String adNetworkName = interstitialAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetworkName)) {
            params.put("gdt_ad_network_name", adNetworkName);
        }
        int pattern = this.interstitialAd.getAdPatternType();
        // The pattern is always reported by its layout name. The other fields are added only when
        // present, and a negative eCPM is left out.
        params.put("gdt_ad_pattern", getLayoutName(pattern));
        String ecpmLevel = this.interstitialAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            params.put("gdt_ecpm_level", ecpmLevel);
        }
        int ecpm = this.interstitialAd.getECPM();
        if (ecpm >= 0) {
            params.put("gdt_ecpm", ecpm);
        }
        // The base class then adds its own fields and returns the final params.
        return super.fillReportParams(params);
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
    }
}
