// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.view.KlevinAdActivity;

/** Shown full-screen in the SDK's own activity. */
public class SplashAd {
    private SplashAdListener listener;

    public interface SplashAdLoadListener {
        void onAdLoaded(SplashAd ad);

        void onAdLoadFail(int code, String message);
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onAdFail(int code, String message);
    }

    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        KlevinStub.load(request.posId, new KlevinStub.Outcome() {
            public void loaded() {
                listener.onAdLoaded(new SplashAd());
            }

            public void failed(int code, String message) {
                listener.onAdLoadFail(code, message);
            }
        });
    }

    public void setListener(SplashAdListener listener) {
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
                if (listener != null) listener.onAdDismiss();
            }
        });
    }
}
