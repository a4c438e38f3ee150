package com.zenralix.midevex.baidu;

import ads.manager.BaseAd;
import app.midevex.api.AdsLifecycleListener;

/**
 * Hands the content feed's ad clicks and impressions on to its ad, which reports them and tells
 * the page's lifecycle listener.
 */
public class ItemInteractionListener {
    public final BaseAd ad;

    public ItemInteractionListener(BaseAd ad) {
        this.ad = ad;
    }

    public void setListener(AdsLifecycleListener listener) {
        ad.lifecycleListener = listener;
    }

    public void dispatchClick() {
        ad.listener.onClick();
    }

    public void dispatchImpression() {
        ad.listener.onShow();
    }
}
