// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.BiddingAd;
import com.qq.e.comm.util.StubAds;

/** A plain splash: shown into the given container; a tap is a click, then it is dismissed. */
public class SplashAD extends BiddingAd {
    private final Context context;
    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String placementId, SplashADZoomOutListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String placementId, SplashADZoomOutListener listener, int fetchDelay, String token) {
        this(context, placementId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        StubAds.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        android.view.View view = StubAds.placeholder(container.getContext());
        view.setOnClickListener(v -> {
            listener.onADClicked();
            listener.onADDismissed();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
    }

    public void zoomOutAnimationFinish() {
    }
}
