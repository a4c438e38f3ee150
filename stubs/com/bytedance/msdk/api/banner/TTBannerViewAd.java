// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.banner;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.TTBaseAd;

public class TTBannerViewAd extends TTBaseAd {
    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void loadAd(AdSlot slot, TTAdBannerLoadCallBack callback) {
        post(() -> {
            callback.onAdLoadSuccess();
            callback.onAdVideoReady(this);
        });
    }
}
