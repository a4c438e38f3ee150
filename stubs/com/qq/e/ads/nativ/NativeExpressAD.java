// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubAds;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener, String token) {
        this(context, size, placementId, listener);
    }

    /**
     * In this stub a load always answers with max(1, count) views, even for zero or a negative
     * count, and never calls onNoAD; the real GDT SDK requests ads over the network and reports
     * onNoAD when none come.
     */
    public void loadAD(int count) {
        StubAds.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, this));
            }
            listener.onADLoaded(views);
        });
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }
}
