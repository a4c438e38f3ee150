// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.base.TTBaseAd;

public interface TTAdBannerLoadCallBack {
    void onAdLoadFail(com.bytedance.msdk.api.AdError error);

    void onAdLoadSuccess();

    void onAdShow(TTBaseAd ad);

    void onAdVideoReady(TTBaseAd ad);
}
