// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.splash;

public interface TTSplashAdLoadCallback {
    void onSplashLoadSuccess();

    void onSplashRenderSuccess(TTSplashAd ad);

    void onSplashRenderFail(TTSplashAd ad, com.bytedance.msdk.api.AdError error);

    void onSplashLoadFail(com.bytedance.msdk.api.AdError error);
}
