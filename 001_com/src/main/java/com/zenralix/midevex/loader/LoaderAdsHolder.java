package com.zenralix.midevex.loader;

import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;

import java.util.UUID;

import ads.manager.BaseAd;

/**
 * Hands the ad the waterfall selected to the page's listener. get takes the ad, and binds it to
 * the page first; show gives an ad nobody took back to the manager's cache.
 */
public class LoaderAdsHolder<T extends MideVex> implements AdsHolder<T> {
    public final AdLoadResult<T> page;
    public final WaterfallAdsLoader.LoaderHandler handler;
    public final T ads;
    public boolean taken;

    public LoaderAdsHolder(AdLoadResult<T> page, WaterfallAdsLoader.LoaderHandler handler, T ads) {
        this.page = page;
        this.handler = handler;
        this.ads = ads;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return ads.getAdsType();
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return ads.getAdsProvider();
    }

    @Override
    public boolean isReady() {
        return !taken && ads.isReady();
    }

    @Override
    public void show() {
        if (!taken) {
            taken = true;
            handler.registerAd(ads);
        }
    }

    @Override
    public UUID getUuid() {
        return ads.getUuid();
    }

    @Override
    public T get() {
        if (!taken) {
            taken = true;
            if (ads instanceof BaseAd) {
                ((BaseAd) ads).bindExtensions(page);
            }
        }
        return ads;
    }
}
