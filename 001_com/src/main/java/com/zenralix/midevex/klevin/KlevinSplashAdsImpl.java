/*
 * Loads a Klevin splash ad on construction and shows it the first time its container is attached
 * or its fragment resumes. The constructor parses the numeric placement id, builds a full-size
 * LinearLayout container and starts SplashAd.load with itself as the load listener; onAdLoaded and
 * onAdLoadFail feed the base-class reporting. bindExtensions picks the display path: in preload
 * mode the container is wrapped in a fragment whose ON_RESUME triggers the show, and otherwise the
 * container is handed out as a view whose window attach triggers it. SDK show, click and dismiss
 * callbacks go to the tracker.
 */
package com.zenralix.midevex.klevin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$KlevinSplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;

import java.util.UUID;

import ads.manager.AdFragments;
import ads.manager.MideVexManager;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

/**
 * Klevin splash ad
 */
public class KlevinSplashAdsImpl extends KlevinBaseAds implements ViewAds, FragmentAds, SplashAd.SplashAdLoadListener, SplashAd.SplashAdListener
{
    private LinearLayout container;
    private Fragment splashFragment;
    /**
     * Set by whichever of attachListener or lifecycleObserver fires first, so showAd runs at most
     * once.
     */
    private boolean resumeTriggered;
    /**
     * Holds result.isPreloadMode() from bindExtensions, not whether the SDK has delivered the ad.
     */
    private boolean loaded;

    private SplashAd splashAd;

    public KlevinSplashAdsImpl(MideVexManager manager, UUID slotUUID, MideVexProto$AdsPage slotSetting, MideVexProto$AdsPlacement weight, int i, WaterfallAdsLoader.LoaderHandler loadCallback, long createStartTime) {
        super(manager.getApplication(), slotUUID, slotSetting, weight, i, loadCallback, createStartTime);
        long placementId = 0;
        try {
            placementId = Long.parseLong(weight.base.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // onLoadError reports the failure and clears the callback; returning here leaves
            // container null and sends no ad request.
            onLoadError(14004, "Klevin splash Ad placementId format error!");
            return;
        }
        container = new LinearLayout(manager.getApplication());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);
        //request ad
        MideVexProto$SplashParams splashParams = weight.getSplashParams();
        MideVexProto$KlevinSplashParams klevinParams;
        // klevinParams is assigned only when splashParams is non-null; when it is null or has no
        // klevin entry, a fresh default instance supplies the waitTime.
        if(splashParams == null|| (klevinParams = splashParams.klevin) == null){
            klevinParams = new MideVexProto$KlevinSplashParams();
        }
        SplashAdRequest.Builder splashAdRequest = new SplashAdRequest.Builder();
        splashAdRequest.setWaitTime(klevinParams.waitTime);
        splashAdRequest.setPosId(placementId);

        // The outcome arrives through onAdLoaded or onAdLoadFail on this object.
        SplashAd.load(splashAdRequest.build(), this);
    }

    /**
     * Undoes what getFragment and bindExtensions registered and unhooks the SDK listener, so no
     * further show or click events reach this object.
     */
    @Override
    public void release() {
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachListener);
            container = null;
        }
        if (splashFragment != null) {
            splashFragment.getLifecycle().removeObserver(lifecycleObserver);
            splashFragment = null;
        }

        if(splashAd != null){
            splashAd.setListener(null);
            splashAd = null;
        }
    }

    @Override
    public Fragment getFragment() {
        // Only preload mode uses the fragment path; the fragment is created once and reused on
        // later calls.
        if (!loaded) {
            return null;
        }
        if (splashFragment == null) {
            splashFragment = AdFragments.create(container);
            splashFragment.getLifecycle().addObserver(lifecycleObserver);
        }
        return splashFragment;
    }

    @Override
    public View getAdView() {
        // The inverse of getFragment: the container is returned only when not in preload mode.
        return loaded ? null : container;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        loaded = result.isPreloadMode();
        if (!loaded) {
            // In view mode, the show is driven by the container's first attach to a window.
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onAdLoaded(SplashAd splashAd) {
        this.splashAd = splashAd;
        onLoadAd(this);
    }

    private void showAd() {
        if(splashAd != null){
            // The display listener is set only here, so show, click and dismiss callbacks reach
            // the tracker; nothing happens if the ad has not loaded or was released.
            splashAd.setListener(this);
            splashAd.show();
        }
    }

    @Override
    public void onAdLoadFail(int i, String s) {
        onLoadError(i, s);
    }

    @Override
    public void onAdShow() {
        tracker.onShow();
    }

    @Override
    public void onAdClick() {
        tracker.onClick();
    }

    @Override
    public void onAdDismiss() {
        tracker.onClose();
    }

    @Override
    public void onAdFail(int i, String s) {

    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!resumeTriggered) {
                resumeTriggered = true;
                showAd();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!resumeTriggered) {
                resumeTriggered = true;
                showAd();
            }
        }
    };
}
