// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Placeholder views and the main-thread posting the stand-in's callbacks go through. */
public final class MBStub {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The activity the full-screen ads show over: the last resumed one. */
    static Activity current;

    private MBStub() {
    }

    /** Follows the app's resumed activity from the app's start (MBFileProvider), as the SDK does. */
    public static void track(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                current = a;
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                if (current == a) current = null;
            }
        });
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xc0));
        view.setMinimumHeight(200);
        return view;
    }

    static Dialog showFullScreen(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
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
