/*
 * Base for Klevin ads loaded by a waterfall loader. It keeps the slot position and loader callback
 * and reports a load success or error to that callback at most once, then drops the callback so
 * later events are ignored. On success it takes an elapsedRealtime stamp and derives an expiry
 * from the cache duration given at construction. Subclasses fill the creative and tracking-URL
 * strings, which fillReportParams copies into report parameters, and record events through the
 * tracker.
 */
package com.zenralix.midevex.klevin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.HashMap;
import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

public abstract class KlevinBaseAds extends BaseAd
{
    /**
     * Event recorder bound to this ad at construction; the splash subclass forwards SDK show,
     * click and close callbacks to it.
     */
    public final AdData2 tracker;

    /**
     * Index of this placement in the waterfall, passed back with each load result.
     */
    public final int position;
    /**
     * Non-null until the first load result; clearing it turns both onLoadAd and onLoadError into
     * no-ops afterwards.
     */
    public WaterfallAdsLoader.LoaderHandler loadCallback;

    /**
     * Wall-clock millis from currentTimeMillis, so not comparable with the elapsedRealtime stamps
     * below.
     */
    public final long createTime;
    /**
     * Cache duration that onLoadAd uses to compute expireTime; zero or negative means no expiry.
     */
    public final long loadTime;
    public long cacheExpireTime;
    public long expireTime;

    public String appName;
    public String creativeContent;
    public String packageName;
    public String deepLinkUrl;
    public String downloadUrl;
    public String landingPage;
    public String impTrackUrls;
    public String clickTrackUrls;
    public String downloadTrackUrls;
    public String installTrackUrls;
    public String closeTrackUrls;
    public String playTrackUrls;

    public KlevinBaseAds(Context context, UUID slotUUID, MideVexProto$AdsPage slotSetting, MideVexProto$AdsPlacement weight, int i, WaterfallAdsLoader.LoaderHandler loadCallback, long loadTime) {
        super(context, slotUUID, slotSetting, weight);
        this.position = i;
        this.loadCallback = loadCallback;
        this.createTime = System.currentTimeMillis();
        this.tracker = new AdData2(this);
        this.loadTime = loadTime;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        // Once the ad is recycled, a new listener is ignored rather than attached.
        if (!recycled) {
            super.setAdListener2(listener);
        }
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams builder) {
        if (!TextUtils.isEmpty(appName)) {
            builder.put("AppName", appName);
        }
        if (!TextUtils.isEmpty(packageName)) {
            builder.put("PackageName", packageName);
        }
        if (!TextUtils.isEmpty(creativeContent)) {
            builder.put("CreativeContent", creativeContent);
        }
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            builder.put("DeepLinkUrl", deepLinkUrl);
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
            builder.put("DownloadUrl", downloadUrl);
        }
        if(!TextUtils.isEmpty(landingPage)){
            builder.put("LandingPage", landingPage);
        }
        if(!TextUtils.isEmpty(impTrackUrls)){
            builder.put("ImpTrackUrls", impTrackUrls);
        }
        if(!TextUtils.isEmpty(clickTrackUrls)){
            builder.put("ClickTrackUrls", clickTrackUrls);
        }
        if(!TextUtils.isEmpty(downloadTrackUrls)){
            builder.put("DownloadTrackUrls", downloadTrackUrls);
        }
        if(!TextUtils.isEmpty(installTrackUrls)){
            builder.put("InstallTrackUrls", installTrackUrls);
        }
        if(!TextUtils.isEmpty(closeTrackUrls)){
            builder.put("CloseTrackUrls", closeTrackUrls);
        }
        if(!TextUtils.isEmpty(playTrackUrls)){
            builder.put("PlayTrackUrls", playTrackUrls);
        }
        return super.fillReportParams(builder);
    }

    public void onLoadError(int callbackErrorCode, String errorMessage) {
        if (loadCallback != null) {
            if (errorMessage == null) {
                // Without a message, the loader gets an empty info map instead of a built one.
                loadCallback.sendPlacementError(position, KlevinErrorUtils.toErrorCode(callbackErrorCode), new HashMap<>());
            } else {
                loadCallback.sendPlacementError(position, KlevinErrorUtils.toErrorCode(callbackErrorCode), KlevinErrorUtils.buildErrorInfo(callbackErrorCode, errorMessage));
            }
            // Drop the callback before recycling, so that a late onLoadAd cannot also report this
            // placement.
            loadCallback = null;
            recycle();
        }
    }

    /**
     * Tells the waterfall the ad loaded, once. It stays ready until the cache timeout given at
     * construction (loadTime) runs out, or for good when that is 0.
     */
    public void onLoadAd(KlevinBaseAds ad) {
        if (loadCallback != null) {
            cacheExpireTime = SystemClock.elapsedRealtime();
            // Example: a loadTime of 30000 with a load at elapsedRealtime 1000000 gives an
            // expireTime of 1030000; a negative loadTime also maps to Long.MAX_VALUE.
            expireTime = loadTime > 0 ? cacheExpireTime + loadTime : Long.MAX_VALUE;
            loadCallback.sendPlacementLoaded(position, ad);
            loadCallback = null;
        }
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.KLEVIN;
    }

    /**
     * Returns the construction wall-clock time, not the loadTime duration.
     */
    @Override
    public long getLoadTime() {
        return createTime;
    }

    /**
     * Returns the elapsedRealtime stamp taken in onLoadAd, which stays zero until the ad has
     * loaded.
     */
    @Override
    public long getCreateTime(){
        return cacheExpireTime;
    }

    @Override
    public long getExpireTime(){
        return expireTime;
    }

    @Override
    public void release() {
        // Only detaches the lifecycle listener; the loader callback and the other fields are left
        // as they are.
        lifecycleListener = null;
    }

}
