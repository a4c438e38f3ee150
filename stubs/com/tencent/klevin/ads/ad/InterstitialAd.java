// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.view.KlevinAdActivity;

/** Shown full-screen in the SDK's own activity. */
public class InterstitialAd {
    private InterstitialAdListener listener;

    public interface InterstitialAdLoadListener {
        void onAdLoaded(InterstitialAd ad);

        void onAdLoadError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onAdError(int code, String message);

        void onAdDetailClosed(int interactionType);
    }

    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        KlevinStub.load(request.posId, new KlevinStub.Outcome() {
            public void loaded() {
                listener.onAdLoaded(new InterstitialAd());
            }

            public void failed(int code, String message) {
                listener.onAdLoadError(code, message);
            }
        });
    }

    public void setListener(InterstitialAdListener listener) {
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
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
