// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoLoadSuccess();

    void onFullVideoCached();

    void onFullVideoCached(TTFullVideoAd ad);

    void onFullVideoLoadFail(com.bytedance.msdk.api.AdError error);
}
