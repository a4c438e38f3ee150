// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

public class JadYunSdkConfig {
    public final String appId;
    public final boolean enableLog;
    public final JadCustomController customController;

    JadYunSdkConfig(Builder b) {
        appId = b.appId;
        enableLog = b.enableLog;
        customController = b.customController;
    }

    public static class Builder {
        String appId;
        boolean enableLog;
        JadCustomController customController;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setCustomController(JadCustomController customController) {
            this.customController = customController;
            return this;
        }

        public JadYunSdkConfig build() {
            return new JadYunSdkConfig(this);
        }
    }
}
