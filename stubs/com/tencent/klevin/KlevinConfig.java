// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin;

public class KlevinConfig {
    public final String appId;
    public final int networkType;
    public final String fileProvider;

    KlevinConfig(Builder builder) {
        this.appId = builder.appId;
        this.networkType = builder.networkType;
        this.fileProvider = builder.fileProvider;
    }

    public static class Builder {
        String appId;
        int networkType;
        String fileProvider;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder networkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setFileProvider(String fileProvider) {
            this.fileProvider = fileProvider;
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig(this);
        }
    }
}
