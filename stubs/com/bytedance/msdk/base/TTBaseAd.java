// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What every stand-in ad can do: answer its load later on the main thread, give a placeholder
 * view (its show when attached, a tap a click) or show full screen (closing it is a close).
 */
public class TTBaseAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    private InteractionListener listener;
    private View view;

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();
    }

    public TTBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static void post(Runnable r) {
        MAIN.post(r);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public View getAdView(Context context) {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.rgb(0x60, 0x7d, 0x8b));
            text.setMinimumHeight(200);
            text.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = text;
        }
        return view;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = getAdView(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClosed();
        });
        dialog.show();
    }
}
