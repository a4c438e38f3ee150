// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd {
    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        post(() -> {
            callback.onInterstitialLoad();
            callback.onInterstitialCached();
        });
    }
}
