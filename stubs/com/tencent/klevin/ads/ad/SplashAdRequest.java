// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

public class SplashAdRequest {
    public final long posId;
    public final int waitTime;

    SplashAdRequest(Builder b) {
        posId = b.posId;
        waitTime = b.waitTime;
    }

    public static class Builder {
        long posId;
        int waitTime;

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public Builder setWaitTime(int waitTime) {
            this.waitTime = waitTime;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
