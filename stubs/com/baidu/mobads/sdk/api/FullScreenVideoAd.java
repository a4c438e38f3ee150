// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A plain full-screen video, shown on the SDK's own page; closing the page closes the ad. */
public class FullScreenVideoAd extends BiddingAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener) {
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
                listener.onAdClose(1f);
            }
        });
    }
}
