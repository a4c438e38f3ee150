// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk;

import android.content.Context;
import android.text.TextUtils;

public class JadYunSdk {
    private static JadYunSdkConfig config;

    /** Initialized once an app id is given. */
    public static void init(Context context, JadYunSdkConfig config) {
        if (config != null && !TextUtils.isEmpty(config.appId)) {
            JadYunSdk.config = config;
        }
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
