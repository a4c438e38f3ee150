// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad.interstitial;

import android.app.Activity;

import com.sigmob.windad.WindStub;

import java.util.HashSet;
import java.util.Set;

/** One shared instance; a load makes the placement ready, a show plays it as a full-screen placeholder. */
public class WindInterstitialAd {
    private static final WindInterstitialAd INSTANCE = new WindInterstitialAd();
    private final Set<String> ready = new HashSet<>();
    private WindInterstitialAdListener listener;

    public static WindInterstitialAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(Activity activity, WindInterstitialAdRequest request) {
        String id = request.placementId;
        WindStub.post(() -> {
            ready.add(id);
            if (listener != null) listener.onInterstitialAdLoadSuccess(id);
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void removeInterstitialWindAdForReleaseADDATA(String placementId, String reason) {
        ready.remove(placementId);
    }

    public boolean show(Activity activity, WindInterstitialAdRequest request) {
        String id = request.placementId;
        if (!ready.remove(id)) {
            return false;
        }
        WindStub.showFullScreen(activity,
                () -> {
                    if (listener != null) listener.onInterstitialAdPlayStart(id);
                },
                () -> {
                },
                () -> {
                    if (listener != null) listener.onInterstitialAdPlayEnd(id);
                });
        return true;
    }
}
