package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Huawei HMS's advertising-id client (device-ID service). No HMS core is installed
 * here, so no advertising id is available.
 */
public class AdvertisingIdClient {

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        throw new java.io.IOException("HMS core is not installed");
    }

    public static class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
