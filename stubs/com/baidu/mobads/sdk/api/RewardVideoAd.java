// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A plain reward video, shown on the SDK's own page; closing the page completes it and grants the reward. */
public class RewardVideoAd extends BiddingAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void load() {
        StubAds.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        MobRewardVideoActivity.start(context, new MobRewardVideoActivity.Shown() {
            public void onShow() {
                listener.onAdShow();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onClose() {
                listener.playCompletion();
                listener.onRewardVerify(true);
                listener.onAdClose(1f);
            }
        });
    }
}
