// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static GDTAdManager manager;

    public static void init(Context context, String appId) {
        manager = new GDTAdManager(appId);
    }

    public static GDTAdManager getGDTAdManger() {
        return manager;
    }

    public static class GDTAdManager {
        private final String appId;

        GDTAdManager(String appId) {
            this.appId = appId;
        }

        /** The stand-in has no buyer account: the id is the app id it was started with. */
        public String getBuyerId() {
            return appId;
        }
    }
}
