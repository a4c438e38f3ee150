// Stand-in for the Pangle (TT) ad SDK, an ad service that is not served: no network; a load
// answers with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    static TTAdManager manager;
    /** The configuration last handed in (init or update). */
    public static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Starts the SDK; the callback comes later on the main thread, as the real asynchronous init's does. */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        init(context, adConfig);
        StubAds.post(callback::success);
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
