// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresent(String placementId);

    void onSplashAdFailToPresent(WindAdError error, String placementId);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindAdError error, String placementId);

    void onSplashAdClicked(String placementId);

    void onSplashAdDismiss(String placementId);
}
