/*
 * Drives an MTG splash ad. The constructor starts a preload at once, by bid token when an
 * MtgBidding is given, and the load and show callbacks feed the base's loaded, error, impression,
 * click and dismiss helpers. bindExtensions chooses between two display paths. In preload mode
 * getFragment wraps a new full-size container in a fragment whose first ON_RESUME shows the
 * splash; otherwise getAdView creates the container and shows it at once. The resumed flag keeps
 * show to one call, while resume and pause keep being forwarded to the handler. release detaches
 * the listeners and destroys the handler at most once.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.manager.AdFragments;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;

import java.util.UUID;

public class MtgSplashAdsImpl extends MtgAdsBase implements ViewAds, FragmentAds {
    public final MBSplashHandler splashHandler;
    public final MideVexProto$SplashParams splashParams;
    public FrameLayout container;
    public Fragment fragment;
    /**
     * Set from preload mode in bindExtensions, so it marks fragment delivery rather than that the
     * splash was displayed.
     */
    public boolean shown;
    public boolean resumed;
    public boolean destroyed;

    public MtgSplashAdsImpl(Context context, UUID location, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler, long loadTimeout, MtgBidding mtgBidding) {
        super(context, location, page, placement, index, loaderHandler, loadTimeout, mtgBidding);
        // The unit id comes from the placement's splash params, and the placement id from its
        // base.
        splashParams = placement.getSplashParams();
        this.splashHandler = new MBSplashHandler(placement.base.placementId, splashParams.unitId);
        // loadListener and showListener are declared below, but as field initializers they are
        // already assigned when this constructor body runs after super.
        this.splashHandler.setSplashLoadListener(loadListener);
        this.splashHandler.setSplashShowListener(showListener);
        if (mtgBidding != null) {
            splashHandler.preLoadByToken(mtgBidding.currentBidToken());
        } else {
            splashHandler.preLoad();
        }
    }

    public final MBSplashLoadListener loadListener = new MBSplashLoadListener() {
        @Override
        public void onLoadSuccessed(int i) {
            sendAdLoaded(MtgSplashAdsImpl.this);
        }

        @Override
        public void onLoadFailed(String message, int i) {
            reportError(MideVexErrorCode.LOAD_TIMEOUT, message);
        }
    };

    public final MBSplashShowListener showListener = new MBSplashShowListener() {
        @Override
        public void onShowFailed(String message) {
            reportError(MideVexErrorCode.LOAD_TIMEOUT, message);
        }

        @Override
        public void onShowSuccessed() {
            sendAdImpression();
        }

        @Override
        public void onAdClicked() {
            sendAdClicked();
        }

        @Override
        public void onDismiss(int i) {
            sendAdDismiss();
        }
    };

    final public LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!resumed) {
                resumed = true;
                if (biddingSupport != null) {
                    // The show uses whichever bid token is current at that moment.
                    splashHandler.show(container, ((MtgBidding) biddingSupport).currentBidToken());
                } else {
                    splashHandler.show(container);
                }
            }
            // Forwarded on every resume, unlike show, which happens once.
            splashHandler.onResume();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            splashHandler.onPause();
        }
    };

    final public View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Attach and detach stand in for resume and pause when the ad is delivered as a plain
            // view.
            if (!resumed) {
                resumed = true;
                splashHandler.show(container);
            }
            splashHandler.onResume();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            splashHandler.onPause();
        }
    };

    @Override
    public View getAdView() {
        // In preload mode the ad goes out through getFragment, so the view path yields null.
        if (shown) {
            return null;
        }

        if (container == null) {
            container = new FrameLayout(getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Shows right away and marks the ad resumed, so the attach listener added below only
            // forwards resume and pause.
            resumed = true;
            if (biddingSupport != null) {
                splashHandler.show(container, ((MtgBidding) biddingSupport).currentBidToken());
            } else {
                splashHandler.show(container);
            }

            container.addOnAttachStateChangeListener(attachStateListener);
        }

        return container;
    }

    @Override
    public Fragment getFragment() {
        if (shown) {
            // The container and fragment are built once; showing waits for the fragment's first
            // ON_RESUME.
            if (container == null) {
                container = new FrameLayout(getContext());
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                fragment = AdFragments.createFragment(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }

            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        // Decides which of getAdView and getFragment returns a value; it must run before either is
        // called to take effect.
        shown = loadResult.isPreloadMode();
    }

    @Override
    public void release() {
        // The base release drops the lifecycle listener first.
        super.release();
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachStateListener);
        }
        // The destroyed flag ensures onDestroy reaches the handler at most once, even if release
        // runs again.
        if (splashHandler != null && !destroyed) {
            destroyed = true;
            splashHandler.onDestroy();
        }
    }
}
