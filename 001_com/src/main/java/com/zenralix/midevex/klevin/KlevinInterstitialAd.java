/*
 * Starts loading one Klevin interstitial as soon as it is constructed and reports the outcome to
 * the base class through onLoadAd or onLoadError. The loaded SDK object is kept in interstitialAd
 * until release. show() registers this object as the SDK listener, so click, show and close
 * callbacks reach the tracker only after show is called. The expected order is construct, load
 * callback, show, SDK callbacks, then release.
 */
package com.zenralix.midevex.klevin;

import android.app.Activity;
import android.content.Context;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import java.util.Collections;
import java.util.UUID;

import app.midevex.api.ActivityAds;

public class KlevinInterstitialAd extends KlevinBaseAds implements ActivityAds, InterstitialAd.InterstitialAdListener {
    public InterstitialAd interstitialAd;
    /**
     * This default only applies until the constructor overwrites it with the type the provider
     * requested.
     */
    public MideVex.AdsType adsType = MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS;

    public KlevinInterstitialAd(Context context, UUID uuid, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, int pageIndex, WaterfallAdsLoader.LoaderHandler waterfallAdsLoadHandler, long timeoutMillis, MideVex.AdsType type) {
        super(context, uuid, adsPage, adsPlacement, pageIndex, waterfallAdsLoadHandler, timeoutMillis);
        adsType = type;

        long placementId;
        // The placement id must parse as a long. A value such as "abc" reports 14004 and returns
        // before any request is made, so interstitialAd stays null and show() does nothing.
        try {
            placementId = Long.parseLong(adsPlacement.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            onLoadError(14004, "Klevin Interstitial Ad placementId format error!");
            return;
        }

        InterstitialAdRequest.Builder builder = new InterstitialAdRequest.Builder();
        builder.setPosId(placementId);
        InterstitialAdRequest build = builder.build();
        InterstitialAd.load(build, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The field is assigned before onLoadAd so that the ad is ready to show by the
                // time the waterfall learns it loaded.
                interstitialAd = ad;
                onLoadAd(KlevinInterstitialAd.this);
            }

            @Override
            public void onAdLoadError(int err, String msg) {
                onLoadError(err, msg);
            }
        });
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> newLoader) {

    }

    @Override
    public void release() {
        // Detaching the listener stops later SDK callbacks from reaching the tracker. The null
        // check lets release run more than once.
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd = null;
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
    public void onAdError(int err, String msg) {

    }

    @Override
    public void onAdDetailClosed(int interactionType) {

    }

    @Override
    public void show(Activity activity) {
        // Calling show before loading finishes, after a failed load, or after release is a silent
        // no-op.
        if (interstitialAd == null) {
            return;
        }

        // The listener is attached here rather than at load time, so tracker events start only
        // once the ad is shown.
        interstitialAd.setListener(this);
        interstitialAd.show();
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return adsType;
    }
}
