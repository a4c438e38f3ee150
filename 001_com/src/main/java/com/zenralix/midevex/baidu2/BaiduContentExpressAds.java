/*
 * Represents one Baidu content-feed placement that is shown either as a plain view or inside a
 * fragment. The constructor takes the placement's express params, creating defaults when they are
 * absent, and with autoLoad on it reports the placement as loaded to the waterfall at once through
 * dispatchLoaded. The BaiduContentView itself is built only in onLoaded, once the load result says
 * whether fragment mode is used. getAdView and getFragment therefore depend on onLoaded having
 * run. Lifecycle listeners go into adData, which is also handed to the content view.
 */
package com.zenralix.midevex.baidu2;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ads.manager.AdData2;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;

import java.util.UUID;

import sky.PermissionSettings;

public class BaiduContentExpressAds extends BaseAd
        implements ViewAds, FragmentAds {
    /**
     * Copied from the load result in onLoaded; it decides whether getAdView or getFragment
     * delivers the content.
     */
    private boolean fragmentMode;
    private BaiduContentView contentView;
    private BaiduContentFragment fragment;
    private final AdData2 adData;
    private final long loadTime;
    private long createTime;
    private long expireTime;
    private final long cacheTimeoutMillis;
    private MideVexProto$ContentExpressParams expressParams;
    private final int placementIndex;
    private WaterfallAdsLoader.LoaderHandler loaderHandler;

    public BaiduContentExpressAds(
            MideVexManager adsManager, UUID uuid,
            MideVexProto$AdsPage queryPage, MideVexProto$AdsPlacement placement,
            int placementIndex,
            WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(adsManager.getApplication(), uuid, queryPage, placement);
        this.placementIndex = placementIndex;
        this.loaderHandler = loaderHandler;
        this.expressParams = placement.getContentExpressParams();
        // A missing params message is replaced by a default instance, so later reads of autoLoad
        // and style never hit null.
        if (expressParams == null) {
            expressParams = new MideVexProto$ContentExpressParams();
            Log.e("MideVex", "ContentExpressParams is null, using default");
        }

        cacheTimeoutMillis = adsManager.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
        loadTime = System.currentTimeMillis();
        adData = new AdData2(this);

        // With autoLoad, the placement is reported as loaded during construction, before onLoaded
        // has built contentView; otherwise dispatchLoaded is left to a later caller.
        if (expressParams.autoLoad) {
            dispatchLoaded();
        }
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            // Created once and cached, so repeated calls return the same fragment wrapping the
            // same contentView.
            if (fragment == null) {
                fragment = BaiduContentFragment.newInstance(contentView);
            }
            return fragment;
        }

        // Outside fragment mode, the request is recorded as an event that carries the mode, and
        // then null is returned.
        createEvent("get_ads_fragment")
                .put("message", "BaiduContentExpressAds fragmentMode=" + fragmentMode)
                .send();
        return null;
    }

    @Override
    public void onLoaded(@NonNull AdLoadResult<? extends MideVex> loadResult) {
        fragmentMode = loadResult.isFragmentMode();
        contentView =
            new BaiduContentView(this, placement.basePlacement.placementId,
                placement.basePlacement.timeoutMillis, expressParams.style, adData, fragmentMode);
        PermissionSettings.setPermission();

        MideVexExtensions.ScrollableViewListener scrollableViewListener = loadResult.getExtension
            (MideVexExtensions.scrollableViewListener);
        if (scrollableViewListener != null) {
            contentView.setExtension(scrollableViewListener);
        }

        MideVexExtensions.ContentThemeType contentThemeType = loadResult.getExtension
                (MideVexExtensions.contentTheme);
        // Any theme other than LIGHT, such as a dark one, makes the view receive the transparent
        // colour and the dark primary text colour resources; if the extension is missing, the
        // defaults stay.
        boolean needResetColor = contentThemeType != null && contentThemeType != MideVexExtensions.ContentThemeType.LIGHT;
        if (needResetColor) {
            contentView.setChannelFlags(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }

    @Override
    public void destroy() {
        // contentView is null until onLoaded has run, so destroying before that has nothing to
        // release.
        if (contentView != null) {
            contentView.destroy();
        }
    }

    public void dispatchLoaded() {
        // loaderHandler is cleared after the first report, so only the first call stamps the times
        // and notifies the waterfall.
        if (loaderHandler != null) {
            createTime = SystemClock.elapsedRealtime();
            // createTime comes from the elapsed-realtime clock while loadTime uses wall-clock
            // time, so only createTime and expireTime can be compared with each other. For
            // example, createTime 500000 with an 1800000 ms timeout gives expireTime 2300000.
            expireTime = createTime + cacheTimeoutMillis;
            loaderHandler.sendPlacementLoaded(placementIndex, this);
            loaderHandler = null;
        }
    }

    @Nullable
    @Override
    public View getAdView() {
        // In fragment mode the content is delivered through getFragment, so this returns null.
        return fragmentMode ? null : contentView.getContentView();
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.CONTENT_EXPRESS;
    }

    @Override
    public AdsProvider getAdsProvider() {
        return AdsProvider.BAIDU;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener adsLifecycleListener) {
        adData.addListener(adsLifecycleListener);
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
