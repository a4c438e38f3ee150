/*
 * Loads and shows one Sigmob splash ad for a single waterfall slot. The constructor builds a
 * full-size LinearLayout, attaches a WindSplashAD to it and only loads. Load results go to the
 * waterfall callback at a fixed index, while present, click and dismiss go to an AdData2 reporter.
 * bindExtensions chooses how the ad is shown: in fragment mode the container is wrapped in a
 * fragment and shown on its first ON_RESUME, otherwise the container itself is handed out and
 * shown on its first attach to a window. The shown flag limits showAd to one call per object, and
 * release removes both triggers.
 */
package com.zenralix.midevex.sigmob;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.AdFragments;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

import app.midevex.api.ViewAds;
import app.midevex.api.FragmentAds;
import app.midevex.api.AdsLifecycleListener;

public class SigmobSplashAdsImpl extends BaseAd implements ViewAds, FragmentAds, View.OnAttachStateChangeListener {
    public final MideVexManager host;
    public final LinearLayout container;
    public final int index;
    public final long createTime;
    public WaterfallAdsLoader.LoaderHandler callback;
    public final WindSplashAD splashAd;
    /**
     * Holds the elapsedRealtime moment the load succeeded, and 0 before that.
     */
    public long impressionTime;
    /**
     * Holds the expiry computed from that moment, or Long.MAX_VALUE when there is no cache
     * timeout.
     */
    public long clickTime;

    public final WindSplashADListener splashListener = new WindSplashADListener() {
        @Override
        public void onSplashAdSuccessPresent(@Nullable String s) {
            // Presenting the ad counts as its show.
            reporter.onShow();
        }

        @Override
        public void onSplashAdFailToPresent(WindAdError error, String s) {
            Map<String, Object> info = new HashMap<>();
            info.put("load_duration", System.currentTimeMillis() - createTime);
            info.put("sigmob_error_code", error.getErrorCode());
            info.put("sigmob_error_msg", error.getMessage());
            callback.sendPlacementError(index, MideVexErrorCode.NOFILL, info);
        }

        @Override
        public void onSplashAdSuccessLoad(@Nullable String s) {
            // Ready from now until the provider's cache timeout for splash ads.
            impressionTime = SystemClock.elapsedRealtime();
            long timeout = host.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
            // Example: load at 10_000 with a timeout of 600_000 gives 610_000; a timeout of 0
            // gives Long.MAX_VALUE.
            clickTime = timeout > 0 ? impressionTime + timeout : Long.MAX_VALUE;
            Map<String, Object> info = new HashMap<>();
            info.put("load_duration", System.currentTimeMillis() - createTime);
            // The object itself is the loaded ad returned to the waterfall.
            callback.sendPlacementLoaded(index, SigmobSplashAdsImpl.this);
        }

        @Override
        public void onSplashAdFailToLoad(WindAdError error, String s) {
            Map<String, Object> info = new HashMap<>();
            info.put("load_duration", System.currentTimeMillis() - createTime);
            info.put("sigmob_error_code", error.getErrorCode());
            info.put("sigmob_error_msg", error.getMessage());
            callback.sendPlacementError(index, MideVexErrorCode.NOFILL, info);
        }

        @Override
        public void onSplashAdClicked(@Nullable String s) {
            // Click and dismiss go only to the reporter.
            reporter.onClick();
        }

        @Override
        public void onSplashAdDismiss(@Nullable String s) {
            reporter.onClose();
        }
    };

    public boolean fragmentMode;
    public Fragment fragment;
    /**
     * Added only in getFragment, and shows the ad the first time the fragment resumes.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Shared with the attach path, so whichever trigger fires first wins and the other
            // does nothing.
            if (!shown) {
                shown = true;
                splashAd.showAd();
            }
        }
    };
    public boolean shown;
    public final AdData2 reporter;

    public SigmobSplashAdsImpl(@NonNull MideVexManager host, @NonNull UUID entryId, @NonNull MideVexProto$AdsPage page, @NonNull MideVexProto$AdsPlacement placement,
                        int index, @NonNull WaterfallAdsLoader.LoaderHandler callback) {
        super(host.getApplication(), entryId, page, placement);
        this.host = host;
        this.index = index;
        this.callback = callback;
        this.createTime = System.currentTimeMillis();
        // Receives the show, click and close events from the splash listener.
        this.reporter = new AdData2(this);

        container = new LinearLayout(host.getApplication());
        // Fills its parent so the SDK can render full screen in it.
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        splashAd = new WindSplashAD(host.getPlaceholderActivity(), container,
                new WindSplashAdRequest(placement.base.placementId, null, null), splashListener);
        // Loads without displaying; showAd is called later by the fragment resume or the view
        // attach.
        splashAd.loadAdOnly();
    }

    /**
     * Returns null in fragment mode, where getFragment must be used instead. Before bindExtensions
     * runs, fragmentMode is false, so the container is returned.
     */
    @Override
    public View getAdView() {
        // Returns null after recycling so a recycled ad is never displayed.
        if (recycled) {
            Log.e("MideVex", "Attempt to show " + getAdsType() + " from " + getAdsProvider() + " after it has been recycled, please fix this bug");
            return null;
        }
        return fragmentMode ? null : container;
    }

    @Override
    public boolean isReady() {
        // Ready only when the SDK reports ready and the base checks also pass.
        return splashAd.isReady() && super.isReady();
    }

    @Override
    public void setAdListener2(@NonNull AdsLifecycleListener listener) {
        // Listeners set after recycling are ignored.
        if (recycled) {
            return;
        }
        super.setAdListener2(listener);
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        if (recycled) {
            Log.e("MideVex", "Attempt to show " + getAdsType() + " from " + getAdsProvider() + " after it has been recycled, please fix this bug");
            return null;
        }
        if (fragmentMode) {
            // Created lazily once, so repeated calls return the same fragment and the observer is
            // added only once.
            if (null == fragment) {
                fragment = AdFragments.fromView(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        } else {
            return null;
        }
    }

    /**
     * fragmentMode is fixed here from the load request and decides which of getAdView or
     * getFragment returns something.
     */
    @Override
    public void bindExtensions(@NonNull AdLoadResult<? extends MideVex> ars) {
        fragmentMode = ars.isPreloadMode();
        // Outside fragment mode the ad is shown once its view gets attached
        if (!fragmentMode) {
            container.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void release() {
        // Both triggers are removed so a later attach or resume cannot show a released ad.
        container.removeOnAttachStateChangeListener(this);
        if (null != fragment) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Shows only on the first attach; later attaches after a detach do nothing.
        if (!shown) {
            shown = true;
            splashAd.showAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @NonNull
    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

    @NonNull
    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.SIGMOB;
    }

    @Override
    public long getLoadTime() {
        // Wall-clock construction time, which is also the start of the load.
        return createTime;
    }

    @Override
    public long getCreateTime() {
        // The elapsedRealtime moment of load success, and 0 before the load succeeds.
        return impressionTime;
    }

    @Override
    public long getExpireTime() {
        // The expiry set at load success, and 0 before the load succeeds.
        return clickTime;
    }
}
