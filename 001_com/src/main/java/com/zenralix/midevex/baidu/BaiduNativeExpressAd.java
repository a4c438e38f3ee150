/*
 * Adapts a Baidu feed native ad to the host's view and fragment APIs. The constructor reads the
 * native-express config, putting defaults in place of missing parts, builds the request parameters
 * and the native manager, and loads unless awaitNotify is set. feedListener keeps the first
 * response. When video is required and that response is a video, delivery waits until both the ad
 * and its video have arrived, in either order, with videoReady covering a download that finishes
 * first. bindExtensions sets fragmentMode and the extensions, which decide whether getAdView or
 * getFragment returns content. createFeedView wraps a FeedNativeView in a layout registered for
 * exposure and click callbacks.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduNativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.List;
import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.MideVexManager;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public class BaiduNativeExpressAd extends BaiduAdsBase
        implements ViewAds, FragmentAds {
    public final BaiduNativeManager nativeManager;
    public final MideVexProto$BaiduNativeExpressParams nativeParams;
    /**
     * True only when mediaCacheParams is present and its preload flag is set.
     */
    public final boolean requireVideo;
    /**
     * Built lazily by getOrCreateFragment and cleared in release.
     */
    public Fragment fragment;
    public MideVexExtensions.LandingPageHost activityExtension;
    /**
     * Taken from the load result's preload mode. It makes exactly one of getAdView and getFragment
     * non-null.
     */
    public boolean fragmentMode;
    public XAdNativeResponse nativeResponse;
    /**
     * Set only when a video download succeeds before any response has loaded.
     */
    public boolean videoReady;
    public final RequestParameters requestParams;
    public MideVexExtensions.DownloadListener adListener;

    public BaiduNativeExpressAd(MideVexManager hostContext, UUID adUUID,
                                MideVexProto$AdsPage page,
                                MideVexProto$AdsPlacement placement,
                                int strategyId,
                                WaterfallAdsLoader.LoaderHandler handler, long bidTimeoutAt, String appId, boolean awaitNotify) {
        super(hostContext.getApplication(), adUUID, page, placement, strategyId,
                handler, bidTimeoutAt, awaitNotify);
        MideVexProto$NativeExpressParams baseParams = placement.getNativeExpressParams();
        // A missing native-express config or nested message falls back to a default, so the reads
        // below do not start from null.
        if (baseParams == null) baseParams = new MideVexProto$NativeExpressParams();
        nativeParams = baseParams.baiduParams != null
                ? baseParams.baiduParams : new MideVexProto$BaiduNativeExpressParams();
        requireVideo = baseParams.mediaCacheParams != null && baseParams.mediaCacheParams.preload;
        requestParams = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(nativeParams.downloadAppConfirmPolicy)
                .build();
        // The manager is built on the host's placeholder activity, while createFeedView falls back
        // to the base context.
        nativeManager = new BaiduNativeManager(hostContext.getPlaceholderActivity(), placement.base.placementId);
        nativeManager.setAppSid(appId);
        if (!awaitNotify) {
            if (placement.base.bidding) {
                handler.sendFetchCatchAll();
                if (placement.base.bidFloor > 0) {
                    nativeManager.setBidFloor(placement.base.bidFloor);
                }
            }
            nativeManager.loadFeedAd(requestParams, feedListener);
        }
    }


    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult result, int failedBid, MideVex.AdsProvider winnerProvider) {
        // Before a response has loaded there is nothing to report the loss to.
        if (nativeResponse != null) {
            nativeResponse.biddingFail(getBiddingErrorCode(result));
        }
    }

    @Override
    public void onBidRequest(String bidRequest) {
        // Bid-driven loads use the same feedListener, so their results follow the same delivery
        // path as a direct load.
        nativeManager.loadBidAdForFeed(bidRequest, feedListener);
    }

    @Override
    public void release() {
        super.release();
        this.fragment = null;
    }

    @Override
    public String getBiddingToken() {
        // While bidding, the token is fetched with the same request parameters used for loading.
        if (bidding) return nativeManager.getFeedBiddingToken(requestParams);
        return super.getBiddingToken();
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        fragmentMode = result.isPreloadMode();
        // Both extensions are optional: createFeedView, onDislike and the download callbacks each
        // check them for null.
        activityExtension = (MideVexExtensions.LandingPageHost) result.getExtension(MideVexExtensions.dislikeDialog);
        adListener = (MideVexExtensions.DownloadListener) result.getExtension(MideVexExtensions.baiduFeedAdListener);
    }

    @Override
    public View getAdView() {
        if (fragmentMode) return null;
        return createFeedView();
    }

    @Override
    public Fragment getFragment() {
        if (fragmentMode) return getOrCreateFragment();
        return null;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The same rank rule as the interstitial applies: an eCPM of 5 gives rank 4 and sends
        // "400".
        int ourBidRank = Math.max(getEcpm() - 1, 0);
        nativeResponse.biddingSuccess(Integer.toString(100 * ourBidRank));
    }

    public final void parseFeedTemplate() {
        // Called just before delivery, so the metadata is filled in by the time the result is
        // delivered.
        callToAction = nativeResponse.getActButtonString();
        description = nativeResponse.getDesc();
        title = nativeResponse.getTitle();
        // The deep link is only reachable through the SDK's internal fields.
        deepLink = AdFieldReader.of(nativeResponse).field("mFeedsProd").field("k").field("adProdTemplate")
                .field("g").field("i").asString();
        appName = nativeResponse.getBrandName();
        packageName = nativeResponse.getAppPackage();
        appVersion = nativeResponse.getAppVersion();
    }

    public final BaiduNativeManager.FeedAdListener feedListener = new BaiduNativeManager.FeedAdListener() {
        @Override
        public void onLpClosed() {
            if (adListener != null) adListener.onLpClosed();
        }

        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            // Only the first response is used; a null or empty list reports "no fill" with code 0.
            if (list != null && list.size() > 0) {
                nativeResponse = (XAdNativeResponse) list.get(0);
                // A non-video response, or any response when video is not required, is delivered
                // at once. A required video is delivered here only if its download already
                // finished; otherwise onVideoDownloadSuccess delivers it.
                if (nativeResponse.getMaterialType() != NativeResponse.MaterialType.VIDEO ||
                        !requireVideo || videoReady) {
                    parseFeedTemplate();
                    if (placement.base.bidding && !bidding) {
                        bindBiddingSupport(nativeResponse.getECPMLevel(), 2, 1.1f, 0.95f);
                    }
                    deliverBidResult(0L);
                }
            } else {
                reportLoadError(0, "no fill");
            }
        }

        @Override
        public void onNativeFail(int errorCode, String message) {
            reportLoadError(errorCode, message);
        }

        @Override
        public void onNoAd(int loadAdErrorCode, String desc) {
            reportLoadError(loadAdErrorCode, desc);
        }

        @Override
        public void onVideoDownloadFailed() {
            // A download failure fails the load when video is required and the loaded ad is a
            // video or has not arrived yet. Otherwise the ad still stands.
            if ((nativeResponse == null
                    || nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO)
                    && requireVideo) {
                reportLoadError(0, "video download failed");
            }
            // The app's listener hears of every download failure, whether or not it failed the
            // load.
            if (adListener != null) adListener.onVideoDownloadFailed();
        }

        @Override
        public void onVideoDownloadSuccess() {
            if (requireVideo) {
                // The video may finish before the ad itself has loaded.
                if (nativeResponse == null) videoReady = true;
                else if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                    // Non-video responses were already delivered in onNativeLoad, so only a loaded
                    // video response is delivered here.
                    parseFeedTemplate();
                    if (placement.base.bidding && !bidding) {
                        bindBiddingSupport(nativeResponse.getECPMLevel(), 2, 1.1f, 0.95f);
                    }
                    deliverBidResult(0L);
                }
            }
            // The app's listener is told after any delivery this callback made.
            if (adListener != null) adListener.onVideoDownloadSuccess();
        }
    };

    private void onDislike() {
        // Registered as the dislike callback in createFeedView; without activityExtension a
        // dislike does nothing here.
        if (activityExtension != null) activityExtension.openUrl("");
    }

    public final NativeResponse.AdInteractionListener interactionListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onADExposed() {
            // Only exposure and click reach interactionHelper; the other callbacks are ignored.
            interactionHelper.onShow();
        }

        @Override
        public void onADExposureFailed(int i) {

        }

        @Override
        public void onADStatusChanged() {

        }

        @Override
        public void onAdClick() {
            interactionHelper.onClick();
        }

        @Override
        public void onAdUnionClick() {

        }
    };

    public final Fragment getOrCreateFragment() {
        if (fragment == null) {
            // The view is built once; the same fragment is returned until release clears it.
            fragment = AdFragments.fromView(createFeedView());
        }
        return fragment;
    }

    public final View createFeedView() {
        Context tmpContext;
        // The activity from the extension is used when present, so the view gets an activity
        // context.
        if (activityExtension == null) {
            tmpContext = getContext();
        } else tmpContext = activityExtension.getActivity();
        FeedNativeView feedNativeView = new FeedNativeView(tmpContext);
        // With no response yet, an empty view is returned that has no data and no interaction
        // registration.
        if (nativeResponse == null) return feedNativeView;
        RelativeLayout bindView = new RelativeLayout(tmpContext);
        feedNativeView.setAdData(nativeResponse);
        StyleParams styleParams = new StyleParams.Builder()
                .setShowActionButton(nativeParams.showActionButton).build();
        // useDislike is set on the built object, since the builder call above sets only the action
        // button.
        styleParams.useDislike = nativeParams.useDislike;
        feedNativeView.changeViewLayoutParams(styleParams);
        bindView.addView(feedNativeView);
        // The wrapping layout, not the FeedNativeView, is registered, so exposure and clicks are
        // tracked on the outer view.
        nativeResponse.registerViewForInteraction(bindView, interactionListener);
        nativeResponse.setAdDislikeListener(this::onDislike);
        return bindView;
    }
}
