// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StubAds;

/** A plain express ad: render() fills it with the placeholder; shown once attached, a tap is a click. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD ad;
    private final String title;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
        this.title = "Ad";
    }

    public void render() {
        removeAllViews();
        addView(StubAds.placeholder(getContext()));
        getChildAt(0).setOnClickListener(v -> ad.listener.onADClicked(this));
        StubAds.post(() -> ad.listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ad.listener.onADExposure(this);
    }

    public void preloadVideo() {
        if (mediaListener != null) {
            StubAds.post(() -> mediaListener.onVideoCached(this));
        }
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void destroy() {
        removeAllViews();
    }

    public AdData getBoundData() {
        return new AdData() {
            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return "";
            }

            public int getAdPatternType() {
                return 1;
            }

            public int getECPM() {
                return -1;
            }

            public String getECPMLevel() {
                return "";
            }
        };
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
