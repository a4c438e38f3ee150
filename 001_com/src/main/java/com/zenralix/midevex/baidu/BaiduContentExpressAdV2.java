/*
 * Wraps a Baidu content page as one slot's answer to the waterfall loader. The constructor reads
 * the placement's content params, falling back to defaults when they are absent. It works out the
 * cache duration and may report success at once. bindExtensions builds the BaiduContentPage and
 * applies the scroll listener and theme taken from the load result. After that, getFragment or
 * getAdView exposes the page's root view, depending on preload mode. notifyLoaded and notifyError
 * answer the loader at most once between them, and release hands teardown to the page.
 */
package com.zenralix.midevex.baidu;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;

import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;
import ads.manager.MideVexManager;
import ads.manager.AdFragments;
import ads.manager.BaseAd;

import java.util.UUID;

public class BaiduContentExpressAdV2 extends BaseAd implements ViewAds, FragmentAds {
    public final int slotIndex;
    public final long createTime;
    public final ItemInteractionListener eventDispatcher;
    public final long cacheDuration;

    public MideVexProto$ContentExpressParams contentParams;
    public BaiduContentPage controller;
    public Fragment fragment;
    /**
     * Cleared after the first notifyLoaded or notifyError, so the loader hears about this slot at
     * most once.
     */
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public long loadTime;
    public long expireTime;
    /**
     * Holds the preload flag from the last bindExtensions call. True means the page is shown
     * through getFragment, false means it is shown through getAdView.
     */
    public boolean loaded;

    public BaiduContentExpressAdV2(MideVexManager hosts, UUID requestId, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement placement, int slotIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(hosts.getApplication(), requestId, adsPage, placement);
        this.slotIndex = slotIndex;
        this.loaderCallback = loaderHandler;
        contentParams = placement.getContentExpressParams();
        if (contentParams == null) {
            contentParams = new MideVexProto$ContentExpressParams();
            Log.e("MideVex", "ContentExpressParams is null, using default");
        }
        // getAdsProvider and getAdsType return constants, so calling them from the constructor
        // already gives BAIDU and CONTENT_EXPRESS.
        cacheDuration = hosts.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
        createTime = System.currentTimeMillis();
        eventDispatcher = new ItemInteractionListener(this);
        // Report success right away when the placement asks for it
        if (contentParams.immediateLoad) {
            // loaderCallback is assigned above, which this call needs. The loader then gets the ad
            // before bindExtensions runs, so getAdView returns null until the ad is bound.
            notifyLoaded();
        }
    }

    @Override
    public Fragment getFragment() {
        // No fragment exists until bindExtensions sees a loaded result. After that, one fragment is
        // created and reused.
        if (!loaded) {
            return null;
        }
        if (fragment == null) {
            // The fragment wraps the same root view that getAdView returns outside preload mode.
            fragment = AdFragments.fromView(controller.getRootView());
        }
        return fragment;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        // Preload mode picks which accessor shows the page: getFragment when true, getAdView when
        // false.
        this.loaded = result.isPreloadMode();
        controller = new BaiduContentPage(this,
                placement.base.placementId, placement.base.maximumAge,
                contentParams.baidu, eventDispatcher);
        AppActivity.canLpShowWhenLocked(true);
        MideVexExtensions.ScrollableViewListener listener = (MideVexExtensions.ScrollableViewListener) result.getExtension(MideVexExtensions.scrollableViewListener);
        if (listener != null) {
            controller.setAdListener(listener);
        }
        MideVexExtensions.ContentThemeType theme = (MideVexExtensions.ContentThemeType) result.getExtension(MideVexExtensions.contentTheme);
        // A missing theme counts as light. Any value other than LIGHT counts as dark, and only
        // then is reportExposure called with the two colors.
        boolean darkMode = theme != null && theme != MideVexExtensions.ContentThemeType.LIGHT;
        if (darkMode) {
            controller.reportExposure(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }

    @Override
    public void release() {
        if (controller != null) {
            controller.release();
        }
    }

    public void notifyError(int code, String message) {
        if (loaderCallback != null) {
            loadTime = System.currentTimeMillis();
            // BaiduAdUtils maps Baidu's raw code to the loader's error code and extras.
            loaderCallback.sendPlacementError(slotIndex, BaiduAdUtils.toErrorCode(code),
                    BaiduAdUtils.toErrorExtras(code, message));
            loaderCallback = null;
        }
        // The analytics event goes out on every call, even after the loader has already been
        // answered.
        createEvent("baidu_content_error")
                .put("code", code)
                .put("message", message)
                .send();
    }

    public void notifyLoaded() {
        if (loaderCallback != null) {
            loadTime = System.currentTimeMillis();
            // expireTime is on the elapsedRealtime clock, while loadTime is wall-clock time. For
            // example, a cache duration of 1,800,000 ms at elapsed time 5,000,000 gives 6,800,000.
            expireTime = SystemClock.elapsedRealtime() + cacheDuration;
            loaderCallback.sendPlacementLoaded(slotIndex, this);
            loaderCallback = null;
        }
    }

    @Override
    public View getAdView() {
        // Returns null in preload mode or before bindExtensions has run.
        return loaded || controller == null ? null : controller.getRootView();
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
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.BAIDU;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        eventDispatcher.setListener(listener);
    }
}
