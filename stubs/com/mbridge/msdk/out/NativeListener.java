// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    public interface NativeAdListener {
        default void onAdLoaded(List<Campaign> campaigns, int template) {
        }

        default void onAdFramesLoaded(List<Frame> frames) {
        }

        default void onAdLoadError(String message) {
        }

        default void onAdClick(Campaign campaign) {
        }

        default void onLoggingImpression(int adSourceType) {
        }
    }
}
