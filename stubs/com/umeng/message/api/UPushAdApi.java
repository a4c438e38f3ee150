// Stand-in for the UMeng SDK (common, push and union ads), a push and ad service that is not served:
// no network; a banner load answers on the main thread with a plain ad titled "Ad".
package com.umeng.message.api;

public interface UPushAdApi {
    enum AdType {
        BANNER
    }

    interface AdLoadListener<T> {
        void onSuccess(AdType adType, T ad);

        void onFailure(AdType adType, String message);
    }
}
