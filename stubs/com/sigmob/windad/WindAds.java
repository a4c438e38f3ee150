// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private Activity activity;
    private boolean started;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean enable) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Starts when an app id and key are given. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        started = options != null && options.appId != null && options.appKey != null;
        return started;
    }

    public boolean isStarted() {
        return started;
    }
}
