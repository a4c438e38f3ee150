/*
 * Loads a Baidu splash ad into a full-size LinearLayout container as soon as the object is
 * constructed, and shows it only when the host first displays that container. In view mode,
 * onLoaded registers an attach listener, so the container's first attach to a window triggers
 * splash.show(). In fragment mode, getFragment wraps the container in AdFragments, and the first
 * ON_RESUME does the same. The shared shown flag means show runs once, whichever path fires first.
 * destroy unregisters both hooks.
 */
package com.zenralix.midevex.baidu2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.manager.AdFragments;
import ads.manager.MideVexManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;

import java.util.UUID;

import sky.FeedRequestParameters;
import sky.Splash;

public class BaiduSplashAdsImpl extends BaiduBaseAds implements ViewAds, FragmentAds {
    private final Splash splash;
    /**
     * Created and owned by this ad. It is passed to Splash to render into, and is either returned
     * as the view or wrapped in the fragment.
     */
    private final LinearLayout container;
    /**
     * Set by whichever of the attach listener or the lifecycle observer fires first, so
     * splash.show() is never called twice.
     */
    private boolean shown;
    private MideVexProto$SplashParams splashParams;
    private final Splash.Listener splashListener = new Splash.Listener() {
    };
    private AdFragments adFragments;
    private boolean fragmentMode;

    public BaiduSplashAdsImpl(MideVexManager adsManager, UUID uuid,
            MideVexProto$AdsPage queryPage, MideVexProto$AdsPlacement placement,
            int placementIndex, WaterfallAdsLoader.LoaderHandler loaderHandler,
            long cacheTimeoutMillis, FeedRequestParameters requestParameters, String appId) {
        super(adsManager.getApplication(), uuid, queryPage, placement, placementIndex, loaderHandler,
                cacheTimeoutMillis);
        splashParams = placement.getSplashParams();
        // A missing params message is replaced by a default, so this field is never null.
        if (splashParams == null) {
            splashParams = new MideVexProto$SplashParams();
            Log.d("MideVex", "SplashParams is null, using default");
        }
        container = new LinearLayout(adsManager.getApplication());
        container.setLayoutParams(
                new LinearLayout.LayoutParams((int)ViewGroup.LayoutParams.MATCH_PARENT,
                        (int)ViewGroup.LayoutParams.MATCH_PARENT));

        // A zero or negative configured timeout is replaced by the fixed value 4200 in the same
        // argument slot; otherwise the placement's timeoutMillis is passed through unchanged.
        if (placement.basePlacement.timeoutMillis <= 0) {
            splash = new Splash(getContext(), container, splashListener,
                appId, placement.basePlacement.placementId,
                true, requestParameters, 4200, false, true);
        }
        else {
            splash = new Splash(getContext(), container, splashListener,
                appId, placement.basePlacement.placementId,
                    true, requestParameters, placement.basePlacement.timeoutMillis, false, true);
        }

        // Loading starts in the constructor, before onLoaded has settled view or fragment mode;
        // showing waits for one of the hooks below.
        splash.load();
    }

    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            // Created once; the observer is added only at creation, so it is never registered
            // twice.
            if (adFragments == null) {
                adFragments = AdFragments.create(container);
                adFragments.getLifecycle().addObserver(lifecycleObserver);
            }
            return adFragments;
        }

        return null;
    }

    @Override
    public void onLoaded(@NonNull AdLoadResult<? extends MideVex> loadResult) {
        fragmentMode = loadResult.isFragmentMode();
        // Only view mode needs the attach hook, because in fragment mode the fragment lifecycle
        // drives showing.
        if (!fragmentMode) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void destroy() {
        if (adFragments != null) {
            adFragments.getLifecycle().removeObserver(lifecycleObserver);
        }
        // Removed whether or not onLoaded added it; removing a listener that View does not hold
        // has no effect.
        container.removeOnAttachStateChangeListener(attachListener);
    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!shown) {
                shown = true;
                splash.show();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!shown) {
                shown = true;
                splash.show();
            }
        }
    };

    @Nullable
    @Override
    public View getAdView() {
        return fragmentMode ? null: container;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

}
