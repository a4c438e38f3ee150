package com.zenralix.midevex.dp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVex.AdsType;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPDrawVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPGridWidgetParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPNewsWidgetParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSingleVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSlideShowVideoParams;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import app.midevex.api.ViewAds;

/**
 * Adapter for the DP provider. It starts the SDK on construction, queues content-express loads
 * until the init result arrives, and marks DP SDK activities to show over the lock screen.
 */
public class DPSdkInitializer extends AdapterBase implements DPSdkConfig.InitListener {
    public boolean initialized = false;
    /**
     * Loads are queued only while this is below 4; from 4 on, loadPlacement fails at once with false.
     */
    public int initRetryCount = 0;
    public DPSdkConfig sdkConfig = null;
    public static class PendingRequest {
        public AdsType adsType;
        public AdLoadResult loader;
        public MideVexProto$AdsPlacement placement;
        public int position;
        public WaterfallAdsLoader.LoaderHandler callback;

        public PendingRequest(AdsType adsType, AdLoadResult loader,
                              MideVexProto$AdsPlacement placement,
                              int position, WaterfallAdsLoader.LoaderHandler callback) {
            this.adsType = adsType;
            this.loader = loader;
            this.placement = placement;
            this.position = position;
            this.callback = callback;
        }
    }
    /**
     * This list is not synchronized. It is drained on the main looper, so additions from another
     * thread would race with the drain.
     */
    public final List<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Message what 1 means init succeeded and 2 means it failed; other values are ignored. Both
     * paths run on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    onInitSucceed();
                    break;
                case 2:
                    onInitFailed();
                    break;
            }
        }
    };

    public DPSdkInitializer(@NonNull MideVexManager manager) {
        super(manager);
        // initSdk returns early when params are missing. initialized then stays false, and loads
        // keep queueing.
        initSdk();
        manager.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public @NonNull MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.DP;
    }

    @Override
    public boolean canHandle(@NonNull MideVex ads) {
        return false;
    }

    @Override
    public boolean handlesActivity(@NonNull Activity activity, @NonNull MideVex ads) {
        return false;
    }

    @Override
    public boolean handlesIntent(@NonNull Intent intent, @NonNull MideVex ads) {
        return false;
    }

    @Override
    public boolean loadPlacement(@NonNull AdsType adsType, @NonNull AdLoadResult<?> loader,
                           @NonNull MideVexProto$AdsPlacement placement, int position,
                           @NonNull WaterfallAdsLoader.LoaderHandler callback) {
        // Only CONTENT_EXPRESS is served; other types are rejected without being queued.
        if (adsType != AdsType.CONTENT_EXPRESS) {
            Log.e("MideVex", "Unsupported adsType: " + adsType);
            return false;
        }
        if (initialized) {
            return loadContentExpress((AdLoadResult<ViewAds>) loader, placement, position, callback);
        }
        if (initRetryCount < 4) {
            // Returning true means the request was accepted. Its callback fires later from
            // onInitSucceed or onInitFailed.
            pendingRequests.add(new PendingRequest(adsType, loader, placement, position, callback));
            return true;
        }
        Log.e("MideVex", "DPSdk initialization failed");
        return false;
    }

    public final void onInitSucceed() {
        Log.d("MideVex", "DPSdk initialization succeed");
        // initialized is set before the replay so each loadPlacement call loads directly. Otherwise it
        // would re-queue into the list being iterated, which throws
        // ConcurrentModificationException.
        initialized = true;
        for (PendingRequest request : pendingRequests) {
            // The replayed return value is dropped, so a request rejected on its params gets no
            // callback here.
            loadPlacement(request.adsType, request.loader, request.placement, request.position, request.callback);
        }
        pendingRequests.clear();
    }

    public final void onInitFailed() {
        Log.e("MideVex", "DPSdk initialization failed");
        AdFieldReader.newEvent("event_dp_init_failed").send();
        for (PendingRequest request : pendingRequests) {
            // Every queued request fails with INTERNAL_ERROR at its own position.
            request.callback.sendPlacementError(request.position, MideVexErrorCode.INTERNAL_ERROR, ResultMaps.buildSimpleResult(-1, "DPSdk initialization failed"));
        }
        // initialized stays false, so later loads keep queueing while initRetryCount is below 4.
        pendingRequests.clear();
    }

    public final void initSdk() {
        MideVexProto$AdsProviderParams adsProviderParams = getProviderParams();
        if (adsProviderParams == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        MideVexProto$DPProviderParams dpProviderParams = adsProviderParams.getDpProviderParams();
        if (dpProviderParams == null) {
            Log.e("MideVex", "DPProviderParams is null, abort");
            return;
        }
        final InitConfig config = new InitConfig(dpProviderParams.appId, dpProviderParams.channel);
        config.setUriConfig(0);
        config.setAbEnable(false);
        config.setAutoStart(true);
        // AppLog is started here before DPSdk.init, and needInitAppLog(false) keeps the DP SDK
        // from starting it a second time.
        AppLog.init(context, config);
        DPSdkConfig.Builder builder = new DPSdkConfig.Builder();
        builder.debug(false);
        builder.needInitAppLog(false);
        builder.initListener(this);
        sdkConfig = builder.build();
        // The outcome is reported back through this object as the InitListener.
        com.bytedance.sdk.dp.DPSdk.init(context, "dp_content_setting.json", sdkConfig);
    }

    public final boolean loadContentExpress(AdLoadResult<ViewAds> loader,
                                            MideVexProto$AdsPlacement placement,
                                            int position,
                                            WaterfallAdsLoader.LoaderHandler callback) {
        MideVexProto$ContentExpressParams params = placement.getContentExpressParams();
        if (params == null) {
            Log.e("MideVex", "BannerExpressParams is null, abort");
            return false;
        }
        MideVexProto$DPContentExpressParams dpContentParams = params.dpParams;
        if (dpContentParams == null) {
            Log.e("MideVex", "DPContentExpressParams is null, abort");
            return false;
        }
        // Type values map as follows: 1 news, 2 grid, 3 single video, 4 slide show, 5 draw video.
        // Any other value rejects the load.
        switch (dpContentParams.type) {
            case 2:
                return loadGridWidget(loader, placement, position, callback, dpContentParams.getGridWidgetParams());
            case 5:
                return loadDrawVideo(loader, placement, position, callback, dpContentParams.getDrawVideoParams());
            case 1:
                return loadNewsWidget(loader, placement, position, callback, dpContentParams.getNewsWidgetParams());
            case 4:
                return loadSlideShowVideo(loader, placement, position, callback, dpContentParams.getSlideShowVideoParams());
            case 3:
                return loadSingleVideo(loader, placement, position, callback, dpContentParams.getSingleVideoParams());
            default:
                Log.e("MideVex", "Unsupported DP_CONTENT_TYPE: " + dpContentParams.type);
                return false;
        }
    }

    public final boolean loadGridWidget(AdLoadResult<ViewAds> loader,
                                        MideVexProto$AdsPlacement placement,
                                        int position, WaterfallAdsLoader.LoaderHandler callback,
                                        MideVexProto$DPGridWidgetParams params) {
        if (params == null) {
            Log.e("MideVex", "DPGridWidgetParams is null, abort");
            return false;
        }
        // Grid, draw and news ads are built synchronously and reported loaded at once.
        DPAdsImpl ads = new DPGridAds(manager, loader.getUuid(), loader.getPage(), placement, params);
        callback.sendPlacementLoaded(position, ads);
        return true;
    }

    public final boolean loadDrawVideo(AdLoadResult<ViewAds> loader,
                                       MideVexProto$AdsPlacement placement,
                                       int position, WaterfallAdsLoader.LoaderHandler callback,
                                       MideVexProto$DPDrawVideoParams params) {
        if (params == null) {
            Log.e("MideVex", "DPDrawVideoParams is null, abort");
            return false;
        }
        DPAdsImpl ads = new DPDrawVideoAds(manager, loader.getUuid(), loader.getPage(), placement, params);
        callback.sendPlacementLoaded(position, ads);
        return true;
    }

    public final boolean loadNewsWidget(AdLoadResult<ViewAds> loader,
                                        MideVexProto$AdsPlacement placement,
                                        int position, WaterfallAdsLoader.LoaderHandler callback,
                                        MideVexProto$DPNewsWidgetParams params) {
        if (params == null) {
            Log.e("MideVex", "DPNewsWidgetParams is null, abort");
            return false;
        }
        DPAdsImpl ads = new DPNewsAds(manager, loader.getUuid(), loader.getPage(), placement, params);
        callback.sendPlacementLoaded(position, ads);
        return true;
    }

    public final boolean loadSlideShowVideo(AdLoadResult<ViewAds> loader,
                                            MideVexProto$AdsPlacement placement,
                                            int position, WaterfallAdsLoader.LoaderHandler callback,
                                            MideVexProto$DPSlideShowVideoParams params) {
        if (params == null) {
            Log.e("MideVex", "DPSlideShowVideoParams is null, abort");
            return false;
        }
        // Slide-show and single-video ads get the callback and this cache timeout, which DPAdsImpl
        // also uses for expireTime, and they report their own result.
        long timeout = manager.getCacheTimeoutMillis(getProvider(), AdsType.CONTENT_EXPRESS);
        new DPVideoCardAds(manager, loader.getUuid(), loader.getPage(), placement, position, callback, timeout, params);
        return true;
    }

    public final boolean loadSingleVideo(AdLoadResult<ViewAds> loader,
                                         MideVexProto$AdsPlacement placement,
                                         int position, WaterfallAdsLoader.LoaderHandler callback,
                                         MideVexProto$DPSingleVideoParams params) {
        if (params == null) {
            Log.e("MideVex", "DPSingleVideoParams is null, abort");
            return false;
        }
        long timeout = manager.getCacheTimeoutMillis(getProvider(), AdsType.CONTENT_EXPRESS);
        new DPSingleVideoAds(manager, loader.getUuid(), loader.getPage(), placement, position, callback, timeout, params);
        return true;
    }

    public final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // Activities that are already finishing are left untouched.
            if (isDpActivity(activity) && !activity.isFinishing()) {
                Window window = activity.getWindow();
                if (window != null) {
                    // The window flag covers releases before API 27. setShowWhenLocked needs API
                    // 27, and setInheritShowWhenLocked needs API 29 and lets activities started on
                    // top also show when locked.
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    activity.setShowWhenLocked(true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.setInheritShowWhenLocked(true);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        public final boolean isDpActivity(Activity activity) {
            // DP activities are recognised only by this class-name prefix.
            return activity.getClass().getName().startsWith("com.bytedance.sdk.dp.act");
        }
    };
}
