// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the GroMore (MOBRAIN) provider on when it finds this class together
// with the TT file provider.
package com.bytedance.msdk.api;

import android.content.Context;

/** The stand-in has no remote configuration: it counts as loaded once the SDK is initialized. */
public final class TTMediationAdSdk {
    static TTAdConfig config;

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean configLoadSuccess() {
        return config != null;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (configLoadSuccess()) {
            callback.configLoad();
        }
    }
}
