// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

public class TTVfConfig {
    public String appId;
    public String appName;
    public String data;

    public static class Builder {
        private final TTVfConfig config = new TTVfConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public TTVfConfig build() {
            return config;
        }
    }
}
