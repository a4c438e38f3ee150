/*
 * Holds the state shared by the Baidu ad objects built on it: the waterfall slot (placementIndex
 * and loaderHandler), timing fields, and an AdData2 bound to this ad that collects lifecycle
 * listeners. loadTime is stamped with the wall clock at construction, while createTime and
 * expireTime stay 0 until a subclass assigns them.
 */
package com.zenralix.midevex.baidu2;

import android.content.Context;

import ads.manager.AdData2;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

import androidx.annotation.NonNull;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

public abstract class BaiduBaseAds extends BaseAd {
    protected final int placementIndex;
    protected WaterfallAdsLoader.LoaderHandler loaderHandler;
    protected final long loadTime;
    protected long createTime;
    protected long expireTime;
    protected final AdData2 adData;
    protected final long cacheTimeoutMillis;

    public BaiduBaseAds(
            @NonNull Context context,
            UUID uuid,
            MideVexProto$AdsPage queryPage,
            MideVexProto$AdsPlacement placement,
            int placementIndex,
            WaterfallAdsLoader.LoaderHandler loaderHandler,
            long cacheTimeoutMillis
    ) {
        super(context, uuid, queryPage, placement);
        this.placementIndex = placementIndex;
        this.loaderHandler = loaderHandler;
        loadTime = System.currentTimeMillis();
        // Built around this ad, so listeners added through setAdListener2 are tied to this
        // instance.
        adData = new AdData2(this);
        this.cacheTimeoutMillis = cacheTimeoutMillis;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener adsLifecycleListener) {
        // destroyed comes from BaseAd; once it is set, new listeners are dropped rather than
        // registered on a finished ad.
        if (!destroyed) {
            adData.addListener(adsLifecycleListener);
        }
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.BAIDU;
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

}
