// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.view.KlevinAdActivity;

/** Shown full-screen in the SDK's own activity; leaving it completes the video and grants the reward. */
public class RewardAd {
    private RewardAdListener listener;

    public interface RewardAdLoadListener {
        void onAdLoaded(RewardAd ad);

        void onVideoPrepared(RewardAd ad);

        void onAdLoadError(int code, String message);
    }

    public interface RewardAdListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onReward();

        void onVideoComplete();

        void onAdError(int code, String message);

        void onAdDetailClosed(int interactionType);

        void onAdSkip();
    }

    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        KlevinStub.load(request.posId, new KlevinStub.Outcome() {
            public void loaded() {
                RewardAd ad = new RewardAd();
                listener.onAdLoaded(ad);
                listener.onVideoPrepared(ad);
            }

            public void failed(int code, String message) {
                listener.onAdLoadError(code, message);
            }
        });
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        KlevinAdActivity.start(KlevinManager.getContext(), new KlevinAdActivity.Events() {
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            public void onClick() {
                if (listener != null) listener.onAdClick();
            }

            public void onClose() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onReward();
                    listener.onAdClosed();
                }
            }
        });
    }
}
