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

/**
 * Baidu content-express ad. It answers the waterfall loader at most once, and it has no content
 * controller until bindExtensions runs.
 */
public class BaiduContentExpressAd extends BaseAd implements ViewAds, FragmentAds {
    public final int slotIndex;
    public final long createTime;
    public final ItemInteractionListener eventDispatcher;
    public final long cacheDuration;

    public MideVexProto$ContentExpressParams contentParams;
    public BaiduCpuContentController controller;
    public Fragment fragment;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public long loadTime;
    public long expireTime;
    public boolean lockNews;
    public boolean loaded;

    public BaiduContentExpressAd(MideVexManager hosts, UUID requestId, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement placement, int slotIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(hosts.getApplication(), requestId, adsPage, placement);
        this.slotIndex = slotIndex;
        this.loaderCallback = loaderHandler;
        contentParams = placement.getContentExpressParams();
        // A placement without content params gets a default instance, so later reads of
        // contentParams never see null.
        if (contentParams == null) {
            contentParams = new MideVexProto$ContentExpressParams();
            Log.e("MideVex", "ContentExpressParams is null, using default");
        }
        // This must be set before the immediate notifyLoaded below, because that call adds it to
        // elapsed realtime to compute expireTime.
        cacheDuration = hosts.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
        createTime = System.currentTimeMillis();
        eventDispatcher = new ItemInteractionListener(this);
        // Report success right away when the placement asks for it
        if (contentParams.immediateLoad) {
            notifyLoaded();
        }
        // This is read after any immediate notify. Only bindExtensions uses it, when it builds the
        // controller.
        lockNews = hosts.isPersonalAdDisabled();
    }

    @Override
    public Fragment getFragment() {
        // Until bindExtensions sees a loaded result there is no fragment. After that, one fragment is
        // created and reused.
        if (!loaded) {
            return null;
        }
        if (fragment == null) {
            fragment = AdFragments.fromView(controller.getView());
        }
        return fragment;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        loaded = result.isPreloadMode();
        MideVexExtensions.ContentThemeType theme = (MideVexExtensions.ContentThemeType) result.getExtension(MideVexExtensions.contentTheme);
        // Every call builds a fresh controller. That controller creates one CpuAdView per channel
        // and requests data for the first one. A missing theme means light. Any theme other than
        // LIGHT means dark.
        controller = new BaiduCpuContentController(this, placement.base.placementId,
                placement.base.maximumAge, contentParams.baidu, eventDispatcher, lockNews,
                theme != null && theme != MideVexExtensions.ContentThemeType.LIGHT);
        AppActivity.canLpShowWhenLocked(true);
        MideVexExtensions.ScrollableViewListener listener = (MideVexExtensions.ScrollableViewListener) result.getExtension(MideVexExtensions.scrollableViewListener);
        if (listener != null) {
            controller.setContentListener(listener);
        }
    }

    @Override
    public void release() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The handler is cleared after use, so only the first call reaches the loader. For example,
     * cacheDuration 1800000 at elapsedRealtime 5000 gives expireTime 1805000. loadTime uses the
     * wall clock instead, so the two values are not comparable.
     */
    public void notifyLoaded() {
        if (loaderCallback != null) {
            loadTime = System.currentTimeMillis();
            expireTime = SystemClock.elapsedRealtime() + cacheDuration;
            loaderCallback.sendPlacementLoaded(slotIndex, this);
            loaderCallback = null;
        }
    }

    @Override
    public View getAdView() {
        return loaded || controller == null ? null : controller.getView();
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
