/*
 * Plugs the Klevin SDK into the MideVex waterfall. The constructor rejects any SDK other than the
 * exact supported version, registers extension listener classes, and then initializes the SDK from
 * the provider parameters. loadPlacement sends each request to a type-specific loader that creates
 * a self-starting ad object, passing the cache timeout the manager holds for that provider and
 * type. The initialized flag is set by initSdk and cleared when parameters are missing, and it
 * gates every load. Klevin's own activities and intents are recognised by their class-name prefix.
 */
package com.zenralix.midevex.klevin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$KlevinProviderParams;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;

import midevex.KlevinAdapter;

/**
 * Adapter between the MideVex waterfall loader and the Klevin SDK. Ad objects are created per
 * request and are not kept here.
 */
public class KlevinProvider extends AdapterBase {
    /**
     * Read by loadPlacement before any load. onConfigChanged sets it true only after a successful
     * init call, and sets it false when provider params are missing.
     */
    public boolean initialized = false;

    public KlevinProvider(MideVexManager manager) {
        super(manager);

        // The check runs first, so a mismatched SDK makes construction throw before any
        // registration or initialization happens.
        checkSdkVersion();
        registerExtensions();
        onConfigChanged();
    }

    public static void checkSdkVersion() {
        // The comparison is on the exact string, so any other version string, or null, throws
        // AssertionError.
        if (!TextUtils.equals("1.5.0.28", KlevinAdapter.getVersion())) {
            throw new AssertionError("MideVex not support Klevin SDK(" + KlevinAdapter.getVersion() + ")");
        }
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adType, AdLoadResult<?> parentHolder, MideVexProto$AdsPlacement adsPlacement, int maxRequest, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // When initialization has not happened, the false result tells the caller that nothing was
        // started for this placement.
        if (!initialized) {
            Log.e("MideVex", "KlevinADManager initialization failed");
            return false;
        }
        switch (adType) {
            case SPLASH:
                // The casts are unchecked. The caller must pass a holder whose type parameter
                // matches the ad type, or a ClassCastException surfaces later where the holder is
                // used.
                return loadSplash((AdLoadResult<ViewAds>) parentHolder, adsPlacement, maxRequest, loaderHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ViewAds>) parentHolder, adsPlacement, maxRequest, loaderHandler);
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS:
                return loadInterstitial((AdLoadResult<ActivityAds>) parentHolder, adsPlacement, maxRequest, loaderHandler, adType);
            // Any other ad type returns false without creating an ad object.
            default:
                return false;
        }
    }

    @Override
    public boolean canHandle(MideVex ads) {
        // Only the KLEVIN provider combined with REWARD_VIDEO or INTERSTITIAL_EXPRESS returns
        // true.
        return ads.getAdsProvider() == MideVex.AdsProvider.KLEVIN && (ads.getAdsType() == MideVex.AdsType.REWARD_VIDEO || ads.getAdsType() == MideVex.AdsType.INTERSTITIAL_EXPRESS);
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        ComponentName component = intent.getComponent();
        // Implicit intents have no component, so they are never matched.
        return component != null && component.getClassName() != null && component.getClassName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex ads) {
        return activity.getClass().getName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public void onConfigChanged() {
        MideVexProto$AdsProviderParams providerParams = getProviderParams();
        // With no params, loading stays disabled until a later config change supplies them.
        if (providerParams == null) {
            initialized = false;
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        initSdk(providerParams);
    }

    public final void initSdk(MideVexProto$AdsProviderParams providerParams) {
        MideVexProto$KlevinProviderParams klevinParams = providerParams.getKlevinParams();
        // When Klevin params are missing, the default instance supplies networkType, and appId
        // still comes from the general provider params.
        if (klevinParams == null) {
            Log.e("MideVex", "KlevinProviderParams is null, using default instead");
            klevinParams = new MideVexProto$KlevinProviderParams();
        }

        KlevinConfig.Builder builder = new KlevinConfig.Builder()
                .appId(providerParams.appId)
                .networkType(klevinParams.networkType)
                .setFileProvider("com.zenralix.external.klevin.KlevinFileProvider");

        KlevinManager.init(context, builder.build(), new InitializationListener() {
        });
        // The flag is set as soon as init returns, without waiting on the listener.
        initialized = true;
    }

    public final boolean loadRewardVideo(AdLoadResult<ViewAds> parentHolder, MideVexProto$AdsPlacement adsPlacement, int toLoadCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Each loader looks up the cache timeout by provider and ad type. Interstitial passes the
        // requested type, so INTERSTITIAL_EXPRESS and EXT_INTERSTITIAL_EXPRESS can have different
        // timeouts.
        long cacheTimeoutMillis = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.REWARD_VIDEO);
        // The new ad object is not stored here. It loads in its own constructor and reports back
        // through loaderHandler.
        new KlevinRewardAd(manager, parentHolder.getUuid(), parentHolder.getPage(), adsPlacement, toLoadCount, loaderHandler, cacheTimeoutMillis);
        return true;
    }

    public final boolean loadInterstitial(AdLoadResult<ActivityAds> parentHolder, MideVexProto$AdsPlacement adsPlacement, int toLoadCount, WaterfallAdsLoader.LoaderHandler loaderHandler, MideVex.AdsType type) {
        long cacheTimeoutMillis = manager.getCacheTimeoutMillis(getProvider(), type);
        // Interstitials receive the holder's context, while the reward loader passes the manager,
        // whose application the ad uses.
        new KlevinInterstitialAd(parentHolder.getContext(), parentHolder.getUuid(), parentHolder.getPage(), adsPlacement, toLoadCount, loaderHandler, cacheTimeoutMillis, type);
        return true;
    }

    public final boolean loadSplash(AdLoadResult<ViewAds> parentHolder, MideVexProto$AdsPlacement adsPlacement, int toLoadCount, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        long timeoutMillis = manager.getCacheTimeoutMillis(getProvider(), MideVex.AdsType.SPLASH);
        new KlevinSplashAdsImpl(manager, parentHolder.getUuid(), parentHolder.getPage(), adsPlacement, toLoadCount, loaderHandler, timeoutMillis);
        return true;
    }

    /**
     * Registers the listener classes for the skipVideo and rewardVerify keys. KlevinRewardAd later
     * fetches both through bindExtensions.
     */
    public final void registerExtensions() {
        MideVexExtensions.registerListenerClass(MideVexExtensions.skipVideo, MideVexExtensions.SplashZoomListener.class);
        MideVexExtensions.registerListenerClass(MideVexExtensions.rewardVerify, MideVexExtensions.RewardVerifyListener.class);
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.KLEVIN;
    }

    @Override
    public String getVersion(Context context) {
        // The reported version text is fixed and matches the string checked in checkSdkVersion.
        return "Klevin SDK(1.5.0.28)";
    }
}
