/*
 * Shared base for MTG-backed ads. It holds the waterfall slot index, the loader handler and the
 * cache timeout, keeps campaign fields for reporting, and turns SDK callbacks into loader and
 * lifecycle events. The loader handler is a one-shot channel: sendAdLoaded and reportError each
 * use it and then null it. Whichever comes first wins, and any later load or error callback is
 * dropped. Impression, click and dismiss go through adData instead, which is built around this ad
 * in the constructor. Subclasses start the SDK load and call these helpers from their listeners.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.HashMap;
import java.util.UUID;

public abstract class MtgAdsBase extends BaseAd {
    public final AdData2 adData;
    public final long timeout;
    /**
     * Wall-clock time taken when the object is constructed. createTime and expireTime use the
     * elapsed-realtime clock instead, so this value is not comparable with them.
     */
    public final long loadTime = System.currentTimeMillis();
    public long createTime;
    /**
     * Stays 0 until sendAdLoaded runs. It becomes Long.MAX_VALUE when no positive timeout was
     * given, which means the ad never expires.
     */
    public long expireTime;
    public WaterfallAdsLoader.LoaderHandler loaderHandler;
    public final int index;

    /**
     * fillReportParams copies these campaign fields into the report. String fields that are null
     * or empty are left out there.
     */
    public String campaignUnitId;
    public String clickUrl;
    public String impressionUrl;
    public String nativeVideoTrackingString;
    public String noticeUrl;
    public String appDesc;
    public String appName;
    public String gifUrl;
    public String onlyImpressionUrl;
    public String requestId;
    public double rating;
    public int videoLength;
    public String videoResolution;
    public String videoUrlEncode;
    public int adType;
    public String akdlui;
    public int type;
    public String iconUrl;
    public String imageUrl;
    public String packageName;
    public String clickMode;
    public String imageSize;
    public String id;
    public int videoSizeParam;

    public MtgAdsBase(Context context, UUID location, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeout, MtgBidding mtgBidding) {
        super(context, location, page, placement, mtgBidding);
        this.index = index;
        this.loaderHandler = loaderHandler;
        this.adData = new AdData2(this);
        this.timeout = timeout;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.MTG;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        // Once the ad is recycled, a newly given listener is ignored and not passed to the
        // superclass.
        if (!recycled) {
            super.setAdListener2(listener);
        }
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // The prefix applies only to the keys added in this method. It is reset before delegating,
        // so the superclass adds its own keys without it.
        params.setKeyPrefix("mtg_");

        if (!TextUtils.isEmpty(campaignUnitId)) {
            params.put("campaignUnitId", campaignUnitId);
        }

        if (!TextUtils.isEmpty(clickUrl)) {
            params.put("clickURL", clickUrl);
        }

        if (!TextUtils.isEmpty(impressionUrl)) {
            params.put("impressionURL", impressionUrl);
        }

        if (!TextUtils.isEmpty(nativeVideoTrackingString)) {
            params.put("nativeVideoTrackingString", nativeVideoTrackingString);
        }

        if (!TextUtils.isEmpty(noticeUrl)) {
            params.put("noticeUrl", noticeUrl);
        }

        if (!TextUtils.isEmpty(gifUrl)) {
            params.put("gifUrl", gifUrl);
        }

        if (!TextUtils.isEmpty(onlyImpressionUrl)) {
            params.put("onlyImpressionURL", onlyImpressionUrl);
        }

        if (!TextUtils.isEmpty(requestId)) {
            params.put("requestId", requestId);
        }

        if (!TextUtils.isEmpty(videoResolution)) {
            params.put("videoResolution", videoResolution);
        }

        if (!TextUtils.isEmpty(videoUrlEncode)) {
            params.put("videoUrlEncode", videoUrlEncode);
        }

        if (!TextUtils.isEmpty(akdlui)) {
            params.put("akdlui", akdlui);
        }

        if (!TextUtils.isEmpty(appDesc)) {
            params.put("appDesc", appDesc);
        }

        if (!TextUtils.isEmpty(appName)) {
            params.put("appName", appName);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            params.put("iconUrl", iconUrl);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }

        if (!TextUtils.isEmpty(packageName)) {
            params.put("packageName", packageName);
        }

        if (!TextUtils.isEmpty(clickMode)) {
            params.put("click_mode", clickMode);
        }

        if (!TextUtils.isEmpty(imageSize)) {
            params.put("imageSize", imageSize);
        }

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // The numeric fields are always written, even when 0, unlike the strings above.
        params.put("rating", rating);
        params.put("videoLength", videoLength);
        params.put("adType", adType);
        params.put("videoSize", videoSizeParam);
        params.put("type", type);
        params.resetKeyPrefix();

        return super.fillReportParams(params);
    }

    @Override
    public void release() {
        // Only drops the lifecycle listener. MtgSplashAdsImpl calls this from its own release,
        // while the MtgNativeAdsImpl override replaces it without calling it.
        lifecycleListener = null;
    }

    /**
     * Tells the waterfall the ad loaded, once; it stays ready for the cache timeout given at
     * construction, or for good when that is 0.
     */
    public void sendAdLoaded(MtgAdsBase ad) {
        if (loaderHandler != null) {
            // Example: a timeout of 30000 and a createTime of 1000 give an expireTime of 31000 on
            // the elapsed-realtime clock. A timeout of 0 or less gives Long.MAX_VALUE.
            createTime = SystemClock.elapsedRealtime();
            expireTime = timeout > 0 ? createTime + timeout : Long.MAX_VALUE;
            loaderHandler.sendPlacementLoaded(index, ad);
            // Clearing the handler turns later calls to this method or to reportError into no-ops,
            // so the waterfall hears about this slot at most once.
            loaderHandler = null;
        }
    }

    public void sendAdImpression() {
        // These three forward straight to adData and do not check loaderHandler, so they still
        // work after loading has finished.
        adData.onShow();
    }

    public void sendAdClicked() {
        adData.onClick();
    }

    public void sendAdDismiss() {
        adData.onClose();
    }

    public void reportError(MideVexErrorCode errorCode) {
        // A null message, so the error extras stay empty.
        reportError(errorCode, null);
    }

    // Reports the failure once to the loader, then recycles this ad.
    public void reportError(MideVexErrorCode errorCode, String errorMsg) {
        if (loaderHandler != null) {
            HashMap<String, Object> extra = new HashMap<>();
            // Only a non-empty message is added under mtg_error_msg; otherwise the loader gets an
            // empty map.
            if (!TextUtils.isEmpty(errorMsg)) {
                extra.put("mtg_error_msg", errorMsg);
            }
            loaderHandler.sendPlacementError(index, errorCode, extra);
            loaderHandler = null;
            // The ad is recycled only on the first report. Once the handler is cleared, whether by
            // an earlier error or by a successful load, a later error neither reaches the loader
            // nor recycles the ad.
            recycle();
        }
    }
}
