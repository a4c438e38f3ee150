// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.BiddingAd;
import com.qq.e.comm.util.StubAds;

/** A plain interstitial (half or full screen): shown in a dialog, a tap is a click, closing it a close. */
public class UnifiedInterstitialAD extends BiddingAd {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener,
                                 java.util.Map<String, String> params, String token) {
        this(activity, placementId, listener);
    }

    public void loadAD() {
        StubAds.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        StubAds.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        shown = true;
        dialog = StubAds.showFullScreen(activity,
                () -> {
                    listener.onADOpened();
                    listener.onADExposure();
                },
                listener::onADClicked,
                listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        close();
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    /** 1: a picture ad, 2: a video ad. */
    public int getAdPatternType() {
        return 1;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }
}
