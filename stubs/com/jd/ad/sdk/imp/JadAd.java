// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk.imp;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * One JD ad: a load renders a placeholder view on the main thread; it counts as exposed when it
 * is attached to a window, and a tap on it is a click.
 */
public class JadAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final JadPlacementParams params;
    protected JadListener listener;
    protected TextView view;

    public JadAd(Context context, JadPlacementParams params, JadListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (listener == null) return;
            if (!JadYunSdk.isInitialized()) {
                listener.onAdLoadFailed(-1, "sdk not initialized");
            } else if (params == null || TextUtils.isEmpty(params.placementId)) {
                listener.onAdLoadFailed(-2, "placement id missing");
            } else {
                listener.onAdLoadSuccess();
                view = new TextView(context);
                view.setText("Ad");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
                view.setMinimumHeight(200);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                        if (listener != null) listener.onAdExposure();
                    }

                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdRenderSuccess(view);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
