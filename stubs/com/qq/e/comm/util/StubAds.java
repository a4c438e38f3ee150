// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Placeholder views and the main-thread posting the stand-in's callbacks go through. */
public final class StubAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3f, 0x51, 0xb5));
        view.setMinimumHeight(200);
        return view;
    }

    /** A full-screen ad: shown in a dialog, a tap on it is a click, closing it is a close. */
    public static Dialog showFullScreen(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = placeholder(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        return dialog;
    }
}
