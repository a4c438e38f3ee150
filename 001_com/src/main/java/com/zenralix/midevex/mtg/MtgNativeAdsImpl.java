/*
 * Loads one MTG native campaign through either the bidding handler or the plain native handler. It
 * builds the ad's view when the campaign arrives and binds the campaign to that view the first
 * time the ad becomes visible. loadAd picks the handler, sizes the video through the subclass's
 * computeVideoSize, and routes SDK callbacks to the base's loaded, error, click and impression
 * helpers. bindExtensions then picks the delivery: in preload mode getFragment wraps the container
 * and waits for ON_RESUME; otherwise getAdView returns the container and an attach listener waits
 * for the window. Either trigger shows the ad at most once through the shared shown flag.
 */
package com.zenralix.midevex.mtg;

import android.app.Activity;
import android.util.Size;
import android.view.View;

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
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgMediaViewParams;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import nativead.NativeAdView;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class MtgNativeAdsImpl extends MtgAdsBase implements ViewAds, FragmentAds {
    public final MideVex.AdsType adsType;
    public final MideVexManager owner;
    public NativeAdView<Campaign> adContainer;
    public Fragment fragment;
    public boolean useFragment;
    public MideVexProto$MtgMediaViewParams mediaViewParams;
    public MBBidNativeHandler bidNativeHandler;
    public MBNativeHandler nativeHandler;
    public Campaign campaign;
    public final Size containerSize;
    public Size videoSize;
    public boolean shown;
    public final NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            // Only the first campaign is used, matching the ad_num of 1 requested in loadAd.
            campaign = list.get(0);
            // The ad's view is built once the campaign is in, with the handler that registers it.
            MtgNativeAdView view = createAdView();
            // The view gets whichever handler loadAd created; the other one is null.
            view.nativeHandler = nativeHandler;
            view.bidNativeHandler = bidNativeHandler;
            view.mediaViewParams = mediaViewParams;
            adContainer = view;
            sendAdLoaded(MtgNativeAdsImpl.this);
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
        }

        @Override
        public void onAdLoadError(String message) {
            // The SDK message is passed on to the loader as mtg_error_msg in the error extras.
            reportError(MideVexErrorCode.LOAD_TIMEOUT, message);
        }

        @Override
        public void onAdClick(Campaign campaign) {
            sendAdClicked();
        }

        @Override
        public void onLoggingImpression(int i) {
            sendAdImpression();
        }
    };

    final public LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // ON_RESUME fires on every resume of the fragment, so the shown flag limits showAd to
            // the first one.
            if (isResumed()) {
                return;
            }

            setResumed(true);
            triggerShow();
        }

    };

    public MtgNativeAdsImpl(MideVexManager owner, UUID location, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeout, Size containerSize, MtgBidding mtgBidding, MideVex.AdsType adsType) {
        super(owner.getApplication(), location, page, placement, index, loaderHandler, timeout, mtgBidding);
        this.owner = owner;
        this.adsType = adsType;
        this.containerSize = containerSize;
    }

    // Binds the campaign using the hosting activity, or the owner's placeholder activity when none is found.
    public final void showAd() {
        // Needs onAdLoaded to have set adContainer and campaign before any show trigger fires.
        Activity activity = AdFieldReader.findActivity((View) adContainer.getParent());
        if (activity == null) {
            activity = owner.getPlaceholderActivity();
        }
        adContainer.bindAd(activity, campaign);
    }

    /**
     * Both the fragment observer and the attach listener read and write this same flag, so
     * whichever fires first does the show.
     */
    private boolean isResumed() {
        return shown;
    }

    private void setResumed(boolean isResumed) {
        shown = isResumed;
    }

    private void triggerShow() {
        showAd();
    }

    final public View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Detach does nothing and the flag is never reset, so attaching the view again does
            // not bind the campaign again.
            if (isResumed()) {
                return;
            }

            setResumed(true);
            triggerShow();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public void loadAd(String adUnitId, MideVexProto$MtgMediaViewParams mediaViewParams) {
        // A null params object is replaced by a default instance, so the ad view always receives
        // one.
        this.mediaViewParams = mediaViewParams;
        if (this.mediaViewParams == null) {
            this.mediaViewParams = new MideVexProto$MtgMediaViewParams();
        }

        Map<String, Object> properties;
        // The same biddingSupport test below picks which handler is created, so only one of
        // bidNativeHandler and nativeHandler is set.
        if (biddingSupport != null) {
            properties = MBBidNativeHandler.getNativeProperties(placement.base.placementId, adUnitId);
        } else {
            properties = MBNativeHandler.getNativeProperties(placement.base.placementId, adUnitId);
        }
        // videoSize is kept on the ad, and its width and height are sent to the SDK as the
        // requested native video size.
        videoSize = computeVideoSize(containerSize);
        properties.put("native_video_width", videoSize.getWidth());
        properties.put("native_video_height", videoSize.getHeight());
        properties.put("videoSupport", true);
        properties.put("ad_num", 1);

        if (biddingSupport != null) {
            bidNativeHandler = new MBBidNativeHandler(properties, getContext());
            bidNativeHandler.setAdListener(nativeAdListener);
            // The bid load uses whichever token the MtgBidding holds at call time.
            bidNativeHandler.bidLoad(((MtgBidding) biddingSupport).currentBidToken());
        } else {
            nativeHandler = new MBNativeHandler(properties, getContext());
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        }
    }

    public abstract Size computeVideoSize(Size containerSize);

    /** The view the loaded campaign is shown in. */
    public abstract MtgNativeAdView createAdView();

    @Override
    public View getAdView() {
        // In fragment mode the view is handed out only through getFragment, so this returns null.
        if (useFragment) {
            return null;
        }
        return adContainer;
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            // The fragment is built once and reused, and the observer is added only at creation,
            // so it is never registered twice.
            if (fragment == null) {
                fragment = AdFragments.createFragment(adContainer);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        // Must run after the campaign has loaded, since the plain-view path registers its listener
        // on adContainer.
        useFragment = loadResult.isPreloadMode();
        if (!useFragment) {
            adContainer.addOnAttachStateChangeListener(attachStateListener);
        }
    }

    @Override
    public void release() {
        // Each resource is set to null after it is released, so a second release call skips it.
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
            fragment = null;
        }
        if (adContainer != null) {
            adContainer.removeOnAttachStateChangeListener(attachStateListener);
            adContainer.releaseAdData();
            adContainer = null;
        }
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
            bidNativeHandler = null;
        }
        if (nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
        campaign = null;
    }
}
