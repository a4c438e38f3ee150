// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
    public final long posId;
    public final boolean autoMute;
    public final int rewardTrigger;
    public final int rewardTime;

    RewardAdRequest(Builder b) {
        posId = b.posId;
        autoMute = b.autoMute;
        rewardTrigger = b.rewardTrigger;
        rewardTime = b.rewardTime;
    }

    public static class Builder {
        long posId;
        boolean autoMute;
        int rewardTrigger;
        int rewardTime;

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public Builder autoMute(boolean autoMute) {
            this.autoMute = autoMute;
            return this;
        }

        public Builder setRewardTrigger(int rewardTrigger) {
            this.rewardTrigger = rewardTrigger;
            return this;
        }

        public Builder setRewardTime(int rewardTime) {
            this.rewardTime = rewardTime;
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(this);
        }
    }
}
