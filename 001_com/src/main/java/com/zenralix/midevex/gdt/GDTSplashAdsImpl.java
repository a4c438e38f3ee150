/*
 * Splash ad that starts an SDK fetch as soon as it is constructed and shows the ad later. SDK
 * callbacks arrive through splashAdListener, which reads creative info, creates a local bidding
 * offer for bidding placements and delivers the result to the loader. bindExtensions chooses the
 * display path. In view mode the ad is shown when splashView is attached to a window; in preload
 * (fragment) mode it is shown on the wrapping fragment's resume. Both paths share adShown, so
 * showAd runs at most once. Zoom-out moves the rendered ad view into the activity content through
 * AppDialog, and release removes that view along with the registered listeners.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.MideVexManager;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

public class GDTSplashAdsImpl extends GDTBaseAdsImpl implements ViewAds, FragmentAds, View.OnAttachStateChangeListener {
    public final SplashAD splashAd;
    public final LinearLayout splashView;
    /**
     * Shared once-guard for the attach path and the fragment-resume path.
     */
    public boolean adShown;

    public boolean fragmentMode;
    public Fragment fragment;

    public MideVexProto$SplashParams splashParams;
    public boolean zoomedOut;
    public MideVexExtensions.ZoomOutListener zoomOutExtension;
    public ViewGroup contentGroup;

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the SplashAD is built below. isSupportZoomOut reads splashParams, which the constructor
     * assigns, possibly to defaults.
     */
    public final SplashADZoomOutListener splashAdListener = new SplashADZoomOutListener() {
        @Override
        public boolean isSupportZoomOut() {
            return splashParams.gdtSplashParams.zoomOut;
        }

        @Override
        public void onZoomOut() {
            // Views may only be moved on the main thread, so calls from other threads are logged
            // and ignored.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                Log.e("MideVex", "onZoomOut called on wrong thread");
                return;
            }

            // The flag is set before the checks below. release removes a view only if startZoomOut
            // also stored a contentGroup.
            zoomedOut = true;
            ViewGroup contentGroup = ((Activity) context).findViewById(android.R.id.content);
            if (contentGroup == null) {
                Log.e("MideVex", "Activity ContentView is null");
                return;
            }

            View splashView = null;
            // The SDK renders into splashView, so its first child is the ad view that gets
            // animated.
            if (GDTSplashAdsImpl.this.splashView.getChildCount() > 0) {
                splashView = GDTSplashAdsImpl.this.splashView.getChildAt(0);
            }
            if (splashView == null) {
                Log.e("MideVex", "SplashView is null");
                return;
            }

            splashView.setVisibility(View.VISIBLE);
            // The returned group is what release later detaches. onFinish tells the SDK that the
            // zoom animation has ended.
            GDTSplashAdsImpl.this.contentGroup = AppDialog.getInstance().startZoomOut(splashView, contentGroup, contentGroup, new AppDialog.AnimationListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinish() {
                    splashAd.zoomOutAnimationFinish();
                }
            });
            if (zoomOutExtension != null) {
                zoomOutExtension.onZoomOut();
            }
        }

        @Override
        public void onZoomOutPlayFinish() {
        }

        @Override
        public void onADDismissed() {
            notifier.onClose();
            recycle();
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADClicked() {
            notifier.onClick();
        }

        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
            notifier.onShow();
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // Creative info is read before bidding and delivery, so report parameters and the bid
            // exist before the loader sees the ad.
            loadAdInfo();
            if (placement.base.bidding) {
                createBidding(splashAd.getECPM(), 2, 1.1f, 0.95f);
            }
            if (downloadConfirmEnabled) {
                splashAd.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
            }
            deliverLoaded(expireTimestamp);
        }

        @Override
        public void onNoAD(AdError adError) {
            deliverError(adError);
        }
    };

    public GDTSplashAdsImpl(MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, int slotIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, long timeoutMillis, boolean downloadConfirmEnabled, GDTBiddingSupport biddingSupport) {
        super(manager.getApplication(), uuid, adsPage, adsPlacement, slotIndex, loaderCallback, timeoutMillis, downloadConfirmEnabled, biddingSupport);
        splashParams = adsPlacement.getSplashParams();
        if (splashParams == null) {
            splashParams = new MideVexProto$SplashParams();
            Log.d("MideVex", "SplashParams is null, using default");
        }
        // Bidding placements notify the loader before the SDK fetch is started.
        if (placement.base.bidding) {
            loaderCallback.sendFetchCatchAll();
        }

        splashView = new LinearLayout(manager.getApplication());
        splashView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        zoomedOut = false;
        contentGroup = null;

        // A configured timeout is clamped to the 3000..5000 ms range
        int fetchDelay = 0;
        if (adsPlacement.base.timeout > 0) {
            fetchDelay = Math.max(Math.min(adsPlacement.base.timeout, 5000), 3000);
        }

        // The token-taking SDK constructor is used only when a server offer supplied a token.
        String bidToken = getBidToken();
        if (bidToken == null) {
            splashAd = new SplashAD(context, adsPlacement.base.placementId, splashAdListener, fetchDelay);
        } else {
            splashAd = new SplashAD(context, adsPlacement.base.placementId, splashAdListener, fetchDelay, bidToken);
        }

        // Only fetches; nothing is displayed until showAd runs from the attach or resume path.
        splashAd.fetchAdOnly();
    }

    /**
     * In fragment mode the view is wrapped once and observed for resume; in view mode this returns
     * null.
     */
    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                Fragment fragment = AdFragments.wrap(splashView);
                fragment.getLifecycle().addObserver(lifecycleObserver);
                this.fragment = fragment;
            }
            return fragment;
        }

        return null;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

    /**
     * The won price is sent scaled by 100, so an ecpm of 12 is reported as 1200.
     */
    @Override
    public void onBiddingComplete(Context context) {
        splashAd.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult result, int winnerPrice, MideVex.AdsProvider winnerProvider) {
        int gdtReason = mapBiddingResult(result);
        if (splashAd != null) {
            if (winnerProvider != null) {
                splashAd.sendLossNotification(winnerPrice * 100, gdtReason, winnerProvider.name);
            } else {
                splashAd.sendLossNotification(0, gdtReason, null);
            }
        }
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        String adNetworkName = splashAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetworkName)) {
            params.put("gdt_ad_network_name", adNetworkName);
        }
        String ecpmLevel = splashAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            params.put("gdt_ecpm_level", ecpmLevel);
        }
        return super.fillReportParams(params);
    }

    /**
     * Zoom-out support needs both the placement flag and an Activity context; otherwise no
     * extension is kept.
     */
    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> adLoadResult) {
        if (splashParams.gdtSplashParams.zoomOut) {
            if (context instanceof Activity) {
                zoomOutExtension = (MideVexExtensions.ZoomOutListener) adLoadResult.getExtension(MideVexExtensions.gdtSplashZoom);
            } else {
                zoomOutExtension = null;
                Log.d("MideVex", "ZoomOut support is disabled since Scope is not Activity");
            }
        } else {
            zoomOutExtension = null;
        }

        // Preload mode means fragment display. Only view mode listens for window attachment, since
        // the fragment path shows the ad on resume instead.
        fragmentMode = adLoadResult.isPreloadMode();
        if (!fragmentMode) {
            splashView.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void release() {
        // Only a completed zoom-out has moved the ad view into the activity, so only then is it
        // detached.
        if (zoomedOut && contentGroup != null) {
            AdFieldReader.removeFromParent(contentGroup);
        }
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        splashView.removeOnAttachStateChangeListener(this);
    }

    /**
     * Null in fragment mode, where the view is reachable only through getFragment.
     */
    @Override
    public View getAdView() {
        return fragmentMode ? null : splashView;
    }

    // Reads the ad's raw JSON data from the SDK object's internal fields
    public final void loadAdInfo() {
        JSONObject jsonObject = AdFieldReader.of(splashAd).child("a").child("c").child("c").child("x").child("M").value(JSONObject.class);
        // When the lookup yields nothing, the creative fields stay unset and are left out of
        // reports.
        if (jsonObject != null) {
            parseAdInfo(jsonObject);
        }
    }

    /**
     * The first attach shows the ad; later attaches, for example after the view is re-parented,
     * are ignored.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if (!adShown) {
            adShown = true;
            splashAd.showAd(splashView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    /**
     * Fragment-mode counterpart of onViewAttachedToWindow; the first resume shows the ad, guarded
     * by the same flag.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!adShown) {
                adShown = true;
                splashAd.showAd(splashView);
            }
        }
    };

}
