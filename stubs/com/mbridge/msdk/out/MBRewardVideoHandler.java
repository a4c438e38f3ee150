// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * Loads one reward video for its unit and shows it over the app's resumed activity.
 */
public class MBRewardVideoHandler {
    protected final Context context;
    protected final String placementId;
    protected final String unitId;
    protected RewardVideoListener listener;
    protected boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void load() {
        MBStub.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(unitId)) {
                listener.onVideoLoadFail("unit id missing");
            } else {
                ready = true;
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Activity activity = MBStub.current;
        if (!ready || activity == null) {
            if (listener != null) listener.onShowFail(ready ? "no activity" : "not ready");
            return;
        }
        ready = false;
        MBStub.showFullScreen(activity,
                () -> {
                    if (listener != null) listener.onAdShow();
                },
                () -> {
                    if (listener != null) listener.onVideoAdClicked(unitId);
                },
                () -> {
                    if (listener != null) {
                        listener.onVideoComplete(unitId);
                        listener.onAdClose(true);
                    }
                });
    }
}
