/*
 * Plugs the Baidu provider into the MideVex waterfall. The constructor reads the provider's appId
 * from the manager's params, and loadAd routes SPLASH and CONTENT_EXPRESS requests to ad objects
 * that start their own loading when they are built. Every other type is refused with false so the
 * waterfall can move on, and so is every request when no appId was configured. Before a splash
 * object is built, MATCH_PARENT sizes are resolved against the screen, and the splash object
 * receives the cache timeout and the appId.
 */
package com.zenralix.midevex.baidu2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import app.midevex.api.ViewAds;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;

import sky.FeedRequestParameters;
import sky.PermissionSettings;

public class BaiduAdapter extends AdapterBase {
    private String appId;

    @WorkerThread
    public BaiduAdapter(MideVexManager adsManager) {
        super(adsManager);
        PermissionSettings.setPermission();

        MideVexProto$AdsProviderParams providerParam = getProviderParams();
        // Missing params are only logged; appId stays null, and loadAd checks that before anything
        // else.
        if (providerParam == null) {
            Log.e("MideVex", getAdsProvider() + " AdsProviderParams not provided, abort");
        }
        else {
            appId = providerParam.appId;
        }
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.BAIDU;
    }

    @MainThread
    @Override
    public boolean loadAd(MideVex.AdsType adsType, AdLoadResult<?> loadResult, MideVexProto$AdsPlacement placement, int placementIndex, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        if (appId == null) {
            return false;
        }

        // The casts are unchecked and assume the caller passed a result typed for ViewAds, which
        // both ad classes built here implement.
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdLoadResult<ViewAds>) loadResult, placement, placementIndex, loaderHandler);
            case CONTENT_EXPRESS:
                return loadContentExpress((AdLoadResult<ViewAds>) loadResult, placement, placementIndex, loaderHandler);
            default:
                return false;
        }
    }

    /**
     * These ads are displayed through their view or fragment, so show at the adapter level always
     * reports false.
     */
    @Override
    @MainThread
    public boolean show(Activity activity, MideVex ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, MideVex mideVex) {
        return false;
    }

    @MainThread
    @Override
    public boolean tryRecycle(MideVex mideVex) {
        return false;
    }

    @MainThread
    private boolean loadContentExpress(AdLoadResult<ViewAds> loadResult,
                                        MideVexProto$AdsPlacement placement,
                                        int placementIndex,
                                        WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // The instance is not kept here. It reports back through loaderHandler on its own, at once
        // in its constructor when autoLoad is set, so true only means the request was started.
        new BaiduContentExpressAds(manager, loadResult.getUuid(), loadResult.getPage(), placement, placementIndex,
                loaderHandler);
        return true;
    }

    /**
     * Replaces a MATCH_PARENT width or height with the matching screen dimension and keeps
     * explicit values. For example, a requested (MATCH_PARENT, 300) on a 1080x2340 screen gives
     * (1080, 300).
     */
    private Size resolveSize(@NonNull Size requestedSize) {
        Size screenSize = AdFieldReader.getScreenSize(context);
        int width = requestedSize.getWidth();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = screenSize.getWidth();
        }
        int height = requestedSize.getHeight();
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = screenSize.getHeight();
        }
        return new Size(width, height);
    }

    @MainThread
    private boolean loadSplash(AdLoadResult<ViewAds> loadResult,
            MideVexProto$AdsPlacement placement,
            int placementIndex,
            WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Read per provider and type, then handed to the splash object, which stores it in
        // BaiduBaseAds.
        long cacheTimeoutMillis = manager.getCacheTimeoutMillis(getAdsProvider(), MideVex.AdsType.SPLASH);
        Size size = resolveSize(loadResult.getSize());
        FeedRequestParameters parameters = new FeedRequestParameters(size.getWidth(), size.getHeight());
        // The constructor calls splash.load(), so the request is already in flight when this
        // returns true.
        new BaiduSplashAdsImpl(manager, loadResult.getUuid(), loadResult.getPage(), placement, placementIndex, loaderHandler,
                cacheTimeoutMillis, parameters, appId);
        return true;
    }
}
