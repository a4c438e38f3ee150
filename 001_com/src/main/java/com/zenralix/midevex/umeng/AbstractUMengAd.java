/*
 * Base class for UMeng ad slots inside a waterfall loader. A subclass starts the SDK request, then
 * reports at most one outcome to the loader's handler through notifyLoaded or one of the fail
 * methods. Each of those methods clears loadCallback, so later SDK callbacks are ignored. Failures
 * also recycle the ad, while success records the fill time and an expiry deadline. Creative fields
 * gathered into extras are added under a "umeng_" prefix when report parameters are filled.
 */
package com.zenralix.midevex.umeng;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.umeng.union.UMNativeAD;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

public abstract class AbstractUMengAd extends BaseAd {
    /**
     * Creative fields keyed by name, filled by putAdFields; entries with null values are skipped
     * when reporting.
     */
    public final Map<String, Object> extras = new HashMap<>();
    public final int loaderIndex;
    /**
     * Non-null only while the load is pending; the first success or failure sets it to null, which
     * turns every later notify or fail call into a no-op.
     */
    @Nullable
    public WaterfallAdsLoader.LoaderHandler loadCallback;
    public final long createTime;
    public final AdData2 eventTracker;
    public final long timeoutMillis;
    /**
     * Measured on the SystemClock.elapsedRealtime clock, whereas fillTime and createTime are
     * wall-clock milliseconds.
     */
    public long expireTime;
    public long fillTime;

    public AbstractUMengAd(@NonNull Context context, @NonNull UUID uuid, @NonNull MideVexProto$AdsPage page, @NonNull MideVexProto$AdsPlacement placement, int loaderIndex, @Nullable WaterfallAdsLoader.LoaderHandler loadCallback, long timeoutMillis) {
        super(context, uuid, page, placement);
        this.loaderIndex = loaderIndex;
        this.loadCallback = loadCallback;
        createTime = System.currentTimeMillis();
        eventTracker = new AdData2(this);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void setAdListener2(@Nullable AdsLifecycleListener adListener2) {
        // Once the ad is recycled, listener assignments are dropped so the ad keeps no new
        // listener.
        if (!recycled)
            super.setAdListener2(adListener2);
    }

    @NonNull
    @Override
    public AdFieldReader.ReportParams fillReportParams(@NonNull AdFieldReader.ReportParams params) {
        // The prefix is set only around the extras loop and reset before the superclass adds its
        // own parameters.
        params.setPrefix("umeng_");
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        params.resetPrefix();
        return super.fillReportParams(params);
    }

    @NonNull
    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.UMENG;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public long getLoadTime() {
        return fillTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Reports with empty extras and recycles the ad, but only if no earlier result has already
     * been sent.
     */
    public void failWithCode(@NonNull MideVexErrorCode code) {
        if (loadCallback != null) {
            loadCallback.sendPlacementError(loaderIndex, code, new HashMap<>());
            loadCallback = null;
            recycle();
        }
    }

    public void failWithError(UMengErrorUtils.UMengError error, String originMsg) {
        if (loadCallback != null) {
            // This local map shadows the extras field, so these error details go into the error
            // report only.
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("umeng_error_msg", error.errorMsg);
            extras.put("umeng_error_code", error.errorCode);
            if (!TextUtils.isEmpty(originMsg))
                extras.put("umeng_original_info", originMsg);
            loadCallback.sendPlacementError(loaderIndex, error.mideVexErrorCode, extras);
            loadCallback = null;
            recycle();
        }
    }

    public void failWithMessage(String message) {
        failWithError(UMengErrorUtils.fromMessage(message), message);
    }

    /**
     * Expiry is now plus timeoutMillis on the elapsedRealtime clock, shortened to the given
     * expireTime when that is positive and earlier. For example, now 1000 with a timeout of 300000
     * gives 301000; a passed value of 200000 replaces it, while 0 keeps 301000. Unlike the fail
     * paths, this does not recycle the ad.
     */
    public void notifyLoaded(long expireTime) {
        if (loadCallback != null) {
            this.fillTime = System.currentTimeMillis();
            this.expireTime = SystemClock.elapsedRealtime() + timeoutMillis;
            if (expireTime > 0 && expireTime < this.expireTime) {
                this.expireTime = expireTime;
            }
            loadCallback.sendPlacementLoaded(loaderIndex, this);
            loadCallback = null;
        }
    }

    public void putAdFields(UMNativeAD umNativeAD) {
        // Exceptions from the SDK getters are printed and swallowed so a missing field doesn't
        // fail the load; fields read before the exception stay in extras.
        try {
            extras.put("title", umNativeAD.getTitle());
            extras.put("imageUrl", umNativeAD.getImageUrl());
            extras.put("iconUrl", umNativeAD.getIconUrl());
            extras.put("content", umNativeAD.getContent());
            extras.put("price", umNativeAD.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // Only clears the listener; subclasses override this to free their views.
        lifecycleListener = null;
    }
}
