// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

public class InterstitialAdRequest {
    public final long posId;

    InterstitialAdRequest(Builder b) {
        posId = b.posId;
    }

    public static class Builder {
        long posId;

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(this);
        }
    }
}
