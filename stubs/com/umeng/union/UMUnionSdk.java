// Stand-in for the UMeng SDK (common, push and union ads), a push and ad service that is not served:
// no network; a banner load answers on the main thread with a plain ad titled "Ad".
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAdApi;

public class UMUnionSdk {
    public static boolean adAutoLoad = true;

    public static void setAdAutoLoadEnable(boolean enable) {
        adAutoLoad = enable;
    }

    /** Answers later on the main thread with one plain banner ad. */
    public static void loadNativeBannerAd(final UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(UPushAdApi.AdType.BANNER, new UMNativeAD()));
    }
}
