// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindStub;

/** Shows a placeholder in the given container; a tap on it is a click and ends the splash. */
public class WindSplashAD {
    private final ViewGroup container;
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        this.container = container;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        WindStub.post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        View view = WindStub.placeholder(container.getContext());
        view.setOnClickListener(v -> {
            listener.onSplashAdClicked(request.placementId);
            container.removeView(view);
            listener.onSplashAdDismiss(request.placementId);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdSuccessPresent(request.placementId);
    }
}
