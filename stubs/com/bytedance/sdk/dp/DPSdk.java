// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class DPSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static Context context;
    private static IDPWidgetFactory factory;

    /** Reports the outcome later on the main thread: failure without a context or config. */
    public static void init(Context context, String settingsFile, final DPSdkConfig config) {
        DPSdk.context = context != null ? context.getApplicationContext() : null;
        final boolean ok = DPSdk.context != null && config != null;
        if (ok) {
            factory = new IDPWidgetFactory();
        }
        if (config != null && config.initListener != null) {
            MAIN.post(() -> {
                if (ok) {
                    config.initListener.onInitSucceed();
                } else {
                    config.initListener.onInitFailed();
                }
            });
        }
    }

    public static IDPWidgetFactory factory() {
        return factory;
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x5d, 0x40, 0x37));
        view.setMinimumHeight(200);
        return view;
    }
}
