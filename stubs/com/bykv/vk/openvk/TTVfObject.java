// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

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
 * A loaded ad: a placeholder view (its show when attached, a tap a click) or a full-screen show
 * (closing it is a close).
 */
public class TTVfObject {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private InteractionListener listener;
    private View view;

    public interface InteractionListener {
        void onShow();

        void onClick();

        void onClose();
    }

    static void post(Runnable r) {
        MAIN.post(r);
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
                if (listener != null) listener.onClick();
            });
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onShow();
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
        dialog.setContentView(getAdView(activity));
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onClose();
        });
        dialog.show();
    }
}
