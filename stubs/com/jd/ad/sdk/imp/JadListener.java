// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk.imp;

import android.view.View;

public interface JadListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(int code, String error);

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(int code, String error);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
