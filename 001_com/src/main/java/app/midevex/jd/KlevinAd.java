/*
 * Base for JD ad objects that load inside a waterfall. It keeps the loader handler only until the
 * first load outcome and reports that outcome once against its waterfall slot. It then drops the
 * handler, so later SDK load callbacks are ignored. It also records load timestamps and an expiry
 * deadline, and routes show, click and close events through its dispatcher.
 */
package app.midevex.jd;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.klevin.KlevinErrorUtils;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.HashMap;
import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

public abstract class KlevinAd extends BaseAd {
    public final AdData2 dispatcher;
    public final int waterfallIndex;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public final long timeout;
    public final long createTime;
    public long expireTime;
    public long shownTime;

    public KlevinAd(Context context, UUID loadId, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int waterfallIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, long timeout) {
        super(context, loadId, page, placement);
        this.waterfallIndex = waterfallIndex;
        this.loaderCallback = loaderCallback;
        this.createTime = System.currentTimeMillis();
        this.dispatcher = new AdData2(this);
        this.timeout = timeout;
    }

    public void notifyLoadFailed(int code, String message) {
        if (loaderCallback != null) {
            if (message == null) {
                // The SDK code is mapped to a loader error code; error details are attached only
                // when a message exists.
                loaderCallback.sendPlacementError(waterfallIndex, KlevinErrorUtils.toErrorCode(code), new HashMap<>());
            } else {
                loaderCallback.sendPlacementError(waterfallIndex, KlevinErrorUtils.toErrorCode(code), KlevinErrorUtils.buildErrorInfo(code, message));
            }
            loaderCallback = null;
            // After a failure the ad is recycled, and setAdListener2 then ignores new listeners.
            recycle();
        }
    }

    // A positive expire hint earlier than the default timeout takes its place.
    public void notifyLoaded(long expireHint) {
        if (loaderCallback != null) {
            shownTime = System.currentTimeMillis();
            // Expiry uses elapsedRealtime, unlike the wall-clock load times. At elapsedRealtime
            // 10,000 with a 60,000 timeout it becomes 70,000, and a hint of 50,000 would replace
            // it. A hint of 0 or below is ignored.
            expireTime = SystemClock.elapsedRealtime() + timeout;
            if (expireHint > 0 && expireHint < expireTime) {
                expireTime = expireHint;
            }
            loaderCallback.sendPlacementLoaded(waterfallIndex, this);
            loaderCallback = null;
        }
    }

    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        if (!recycled) {
            super.setAdListener2(listener);
        }
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.JD;
    }

    @Override
    public long getLoadTime() {
        return createTime;
    }

    @Override
    public long getCreateTime() {
        // Returns the time the load succeeded, not the construction time, which getLoadTime gives;
        // it is zero until loaded.
        return shownTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void release() {
        // Only drops the lifecycle listener.
        lifecycleListener = null;
    }
}
