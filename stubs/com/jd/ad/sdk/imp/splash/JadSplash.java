// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk.imp.splash;

import android.content.Context;

import com.jd.ad.sdk.imp.JadAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

/** Its view comes through onAdRenderSuccess; the app places it. */
public class JadSplash extends JadAd {
    public JadSplash(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener);
    }
}
