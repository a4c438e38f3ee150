// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Shows a portrait video ad as the placeholder; there is no video to play. */
public class FeedPortraitVideoView extends FrameLayout {
    public FeedPortraitVideoView(Context context) {
        super(context);
    }

    public void setAdData(NativeResponse response) {
        removeAllViews();
        addView(StubAds.placeholder(getContext()));
    }

    public void play() {
    }

    public void stop() {
    }

    public void setVideoMute(boolean mute) {
    }

    public void setShowProgress(boolean show) {
    }
}
