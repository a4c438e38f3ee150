// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StubAds;

/** A plain banner: the placeholder shows once attached, a tap is a click. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener,
                             java.util.Map<String, String> params, String token) {
        this(activity, placementId, listener);
    }

    public void loadAD() {
        StubAds.post(() -> {
            removeAllViews();
            android.view.View view = StubAds.placeholder(getContext());
            view.setOnClickListener(v -> listener.onADClicked());
            addView(view);
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public String getAdNetWorkName() {
        return "GDT";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
