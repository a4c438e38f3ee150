// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A plain splash: shown into the given container; a tap is a click, then it is dismissed. */
public class SplashAd extends BiddingAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        StubAds.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        View view = StubAds.placeholder(container.getContext());
        view.setOnClickListener(v -> {
            listener.onAdClick();
            listener.onAdDismissed();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }

    public void destroy() {
    }
}
