// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.TTBaseAd;

public class TTUnifiedNativeAd extends TTBaseAd {
    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        post(callback::onAdLoadSuccess);
    }
}
