// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A plain interstitial, shown on the SDK's own page; closing the page closes the ad. */
public class ExpressInterstitialAd extends BiddingAd {
    private final Context context;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    @Override
    public void load() {
        StubAds.post(() -> listener.onADLoaded());
    }

    public void show() {
        MobRewardVideoActivity.start(context, new MobRewardVideoActivity.Shown() {
            public void onShow() {
                listener.onADExposed();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onClose() {
                listener.onAdClose();
            }
        });
    }
}
