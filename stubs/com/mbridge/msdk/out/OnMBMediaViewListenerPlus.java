// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

public interface OnMBMediaViewListenerPlus {
    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }

    default void onStartRedirection(Campaign campaign, String url) {
    }

    default void onFinishRedirection(Campaign campaign, String url) {
    }

    default void onRedirectionFailed(Campaign campaign, String url) {
    }

    default void onVideoAdClicked(Campaign campaign) {
    }

    default void onVideoStart() {
    }
}
