/*
 * Wraps one Baidu splash ad so the loader can show it as a plain view or, in preload mode, inside
 * a fragment. The constructor builds the SDK ad with a full-size container and loads it at once
 * unless bidding is set, in which case loading waits for onBidRequest. When the SDK caches the ad,
 * its text and app fields are copied into inherited fields before the result is delivered. The ad
 * is shown once, when the container attaches to a window or the fragment resumes, and release
 * destroys the SDK ad and removes both hooks.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;

import ads.manager.AdFragments;
import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import java.util.UUID;

import org.json.JSONObject;

public class BaiduSplashAdsImpl extends BaiduAdsBase implements ViewAds, FragmentAds {
    public final SplashAd splashAd;
    public final LinearLayout container;
    public boolean useFragment;
    public Fragment fragment;
    /**
     * Set by whichever show trigger fires first; onAdFailed also reads it to decide whether to
     * send close.
     */
    public boolean attached;
    /**
     * The isBidding argument, separate from the inherited bidding flag: it turns on the catch-all
     * fetch and bid floor before load and the eCPM-level binding once the ad is cached.
     */
    public final boolean bidding2;
    public final SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
        }

        @Override
        public void onAdDismissed() {
            interactionHelper.onClose();
        }

        @Override
        public void onAdPresent() {
            interactionHelper.onShow();
        }

        // Fields are read before deliverBidResult, so they are already set when the ad is handed
        // on.
        @Override
        public void onAdCacheSuccess() {
            readAdProduct();
            if (bidding2) {
                bindBiddingSupport(splashAd.getECPMLevel(), 2, 1.1F, 0.95F);
            }
            deliverBidResult(0L);
        }

        @Override
        public void onAdCacheFailed() {
            // ignored
        }

        // Reports error code 0 with the SDK's message as text; if a show trigger already fired,
        // close is sent as well.
        @Override
        public void onAdFailed(String source) {
            reportLoadError(0, source);
            if (attached) {
                interactionHelper.onClose();
            }
        }

        @Override
        public void onAdClick() {
            interactionHelper.onClick();
        }

        @Override
        public void onLpClosed() {
            // ignored
        }
    };
    /**
     * Both this listener and lifecycleObserver guard on attached, so show runs at most once. If
     * the ad is no longer ready at that point, it is dismissed instead of shown.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!attached) {
                attached = true;
                // When isReady is false at attach time, close is sent, and because attached is
                // already true, the ad is never shown later.
                if (!isReady()) {
                    interactionHelper.onClose();
                } else {
                    splashAd.show(container);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // ignored
        }
    };
    /**
     * Fragment-path counterpart of attachListener, fired on ON_RESUME; it shares the attached
     * flag, so any resume after the first does nothing.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!attached) {
                attached = true;
                if (!isReady()) {
                    interactionHelper.onClose();
                } else {
                    splashAd.show(container);
                }
            }
        }
    };

    public BaiduSplashAdsImpl(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler, long createTime, RequestParameters requestParameters, String appSid, boolean isBidding, boolean bidding) {
        super(manager.getApplication(), uuid, page, placement, index, loaderHandler, createTime, bidding);
        container = new LinearLayout(manager.getApplication());
        // -1 is MATCH_PARENT, for both width and height.
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        bidding2 = isBidding;
        splashAd = new SplashAd(getContext(), placement.base.placementId, requestParameters, interactionListener);
        splashAd.setAppSid(appSid);
        // With bidding set, nothing loads here, and onBidRequest later loads the ad for a room id.
        if (!bidding) {
            if (isBidding) {
                loaderHandler.sendFetchCatchAll();
                // A floor of zero or less is not passed to the SDK.
                if (placement.base.bidFloor > 0) {
                    splashAd.setBidFloor(placement.base.bidFloor);
                }
            }

            splashAd.load();
        }
    }

    /**
     * Reads the ad's product data from a chain of internal fields of the SDK object, looked up by
     * name.
     */
    public final void readAdProduct() {
        AdFieldReader.FieldCursor url = AdFieldReader.of(splashAd).field("mAdProd").field("K");
        title = url.field("k").asString();
        description = url.field("j").asString();
        callToAction = url.field("p").asString();
        landingPage = url.field("m").asString();
        try {
            // Field C is parsed as JSON and only its fallback entry is used; a missing or
            // unparsable value leaves deepLink unchanged.
            JSONObject appDeepLink = new JSONObject(url.field("C").asString());
            if (appDeepLink.has("fallback")) {
                deepLink = appDeepLink.optString("fallback");
            }
        } catch (Exception ignored) {
        }

        corporation = url.field("x").asString();
        appName = url.field("p").asString();
        packageName = url.field("u").asString();
        appVersion = url.field("y").asString();
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        // Exactly one display path is used: the fragment path in preload mode, otherwise
        // the plain view path.
        useFragment = loadResult.isPreloadMode();
        // Only the view path needs the attach listener, because the fragment path shows the ad
        // through lifecycleObserver.
        if (!useFragment) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public View getAdView() {
        return useFragment ? null : container;
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            // Created on the first call only, so the observer is added once per instance.
            if (fragment == null) {
                fragment = AdFragments.newInstance(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.SPLASH;
    }

    @Override
    public void release() {
        // Removing a listener that was never added, as on the fragment path, is a no-op; the
        // observer is removed only if the fragment was created.
        splashAd.destroy();
        container.removeOnAttachStateChangeListener(attachListener);
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult result, int winnerEcpm, MideVex.AdsProvider winnerProvider) {
        // Only the error code derived from result goes to the SDK; winnerEcpm and winnerProvider
        // are not passed on.
        if (splashAd != null) {
            splashAd.biddingFail(BaiduAdsBase.getBiddingErrorCode(result));
        }
    }

    @Override
    public void onBidRequest(String roomId) {
        splashAd.loadBiddingAd(roomId);
    }

    @Override
    public void onBiddingComplete(Context context) {
        // Bids one below the ad's eCPM, floored at zero, times 100: an eCPM of 500 gives 49900,
        // and 0 gives 0.
        int ecpmFine = Math.max(getEcpm() - 1, 0) * 100;
        splashAd.biddingSuccess(Integer.toString(ecpmFine));
    }

    @Override
    public String getBiddingToken() {
        // With the inherited bidding flag the token comes from the SDK ad; otherwise the interface
        // default applies.
        return bidding ? splashAd.getBiddingToken() : super.getBiddingToken();
    }
}
