// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;

    /** Initialized when an app id is given; the listener hears the outcome on the main thread. */
    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        boolean ok = config != null && !TextUtils.isEmpty(config.appId);
        if (ok) {
            KlevinManager.context = context.getApplicationContext();
        }
        MAIN.post(() -> {
            if (listener == null) return;
            if (ok) listener.onSuccess(); else listener.onError(12001, "appId missing");
        });
    }

    /** The application context once initialized, else null. */
    public static Context getContext() {
        return context;
    }
}
