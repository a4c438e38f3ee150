// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindStub;

import java.util.HashSet;
import java.util.Set;

/** One shared instance; a load makes the placement ready, a show plays it as a full-screen placeholder. */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(Activity activity, WindRewardAdRequest request) {
        String id = request.placementId;
        WindStub.post(() -> {
            ready.add(id);
            if (listener != null) listener.onVideoAdLoadSuccess(id);
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void removeRewardWindAdForReleaseADDATA(String placementId, String reason) {
        ready.remove(placementId);
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        String id = request.placementId;
        if (!ready.remove(id)) {
            return false;
        }
        WindStub.showFullScreen(activity,
                () -> {
                    if (listener != null) listener.onVideoPlayStart(new WindRewardInfo(false), id);
                },
                () -> {
                },
                () -> {
                    if (listener != null) listener.onVideoPlayEnd(new WindRewardInfo(true), id);
                });
        return true;
    }
}
