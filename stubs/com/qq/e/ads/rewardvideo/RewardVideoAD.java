// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.BiddingAd;
import com.qq.e.comm.util.StubAds;

import java.util.HashMap;

/** Shown as a full-screen placeholder; closing it completes the video and grants the reward. */
public class RewardVideoAD extends BiddingAd {
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, placementId, listener, volumeOn);
    }

    public void loadAD() {
        StubAds.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return expireTimestamp > 0 && !shown && SystemClock.elapsedRealtime() < expireTimestamp;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public int getRewardAdType() {
        return 0;
    }

    public void showAD(Activity activity) {
        shown = true;
        StubAds.showFullScreen(activity,
                () -> {
                    listener.onADShow();
                    listener.onADExpose();
                },
                listener::onADClick,
                () -> {
                    listener.onVideoComplete();
                    listener.onReward(new HashMap<>());
                    listener.onADClose();
                });
    }
}
