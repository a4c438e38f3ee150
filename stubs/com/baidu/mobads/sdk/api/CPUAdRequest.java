// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final int downloadAppConfirmPolicy;
    public final String customUserId;

    CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.policy;
        customUserId = b.customUserId;
    }

    public static class Builder {
        int policy;
        String customUserId;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
