// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardedVideoAdListener {
    void onAdLoadError(WindAdError error, String placementId);

    void onVideoAdLoadError(WindAdError error, String placementId);

    void onAdLoadSuccess(String placementId);

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(String placementId);

    void onVideoPlayStart(WindRewardInfo info, String placementId);

    void onVideoPlayEnd(WindRewardInfo info, String placementId);

    void onVideoPlayError(WindAdError error, String placementId);
}
