// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.listener;

public interface InitializationListener {
    default void onSuccess() {
    }

    default void onError(int code, String message) {
    }
}
