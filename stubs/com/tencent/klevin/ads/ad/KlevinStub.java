// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.KlevinManager;

/** Answers a load on the main thread: an error before init or for a zero position id. */
final class KlevinStub {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Outcome {
        void loaded();

        void failed(int code, String message);
    }

    static void load(long posId, Outcome outcome) {
        Context context = KlevinManager.getContext();
        MAIN.post(() -> {
            if (context == null) {
                outcome.failed(12001, "sdk not initialized");
            } else if (posId <= 0) {
                outcome.failed(14004, "invalid posId");
            } else {
                outcome.loaded();
            }
        });
    }
}
