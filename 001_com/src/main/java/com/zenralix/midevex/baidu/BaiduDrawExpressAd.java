/*
 * Wraps a Baidu portrait (draw) video ad as a view or fragment ad for the MideVex waterfall. The
 * constructor reads the express and cache settings and builds a BaiduNativeManager. It then either
 * loads at once or, for a bid request, waits for onBidRequest to load with a token; both paths
 * report to videoAdListener. That listener keeps the first response, copies its text fields
 * through fillAdInfo and delivers the result, holding video material on preload placements until
 * its download finishes. bindExtensions picks fragment or view mode, and buildAdView renders the
 * stored response and registers interactionListener for exposure and autoplay.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduDrawExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.List;
import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.MideVexManager;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public class BaiduDrawExpressAd extends BaiduAdsBase implements ViewAds, FragmentAds {
    public final BaiduNativeManager nativeManager;
    /**
     * Shared by the direct load and the bid load, so both reach the same delivery code. On video
     * preload placements the load and download callbacks can arrive in either order, and
     * videoDownloaded bridges them so the result is delivered only once both the response and its
     * video are present.
     */
    public final BaiduNativeManager.PortraitVideoAdListener videoAdListener = new BaiduNativeManager.PortraitVideoAdListener() {
        @Override
        public void onAdClick() {
            interactionHelper.onClick();
        }

        @Override
        public void onLpClosed() {
            if (videoListener != null)
                videoListener.onLpClosed();
        }

        @Override
        public void onNativeLoad(List<NativeResponse> p1) {
            // Only the first response of the list is used; a null or empty list is reported as a
            // no-fill error.
            if (p1 != null && p1.size() > 0) {
                nativeResponse = (XAdNativeResponse) p1.get(0);
                // Video material is reported as loaded only once its download has finished.
                if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO && isVideoPlacement && !videoDownloaded)
                    return;
                fillAdInfo();
                // Bidding support is bound only for bidding placements and only while the bidding
                // flag is unset.
                if (placement.base.bidding && !bidding)
                    bindBiddingSupport(nativeResponse.getECPMLevel(), 2, 1.1f, 0.95f);
                deliverBidResult(0L);
            } else
                reportLoadError(0, "no fill");
        }

        @Override
        public void onNativeFail(int errorCode, String message) {
            reportLoadError(errorCode, message);
        }

        @Override
        public void onNoAd(int errorCode, String message) {
            reportLoadError(errorCode, message);
        }

        @Override
        public void onVideoDownloadFailed() {
            // A download failure counts as a load error only on preload video placements whose
            // response is still missing or is video material. The extension listener is told about
            // it in every case.
            if ((nativeResponse == null || nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) && isVideoPlacement)
                reportLoadError(0, "video download failed");
            if (videoListener != null)
                videoListener.onVideoDownloadFailed();
        }

        @Override
        public void onVideoDownloadSuccess() {
            if (isVideoPlacement) {
                // The download finished before onNativeLoad, so this flag lets onNativeLoad
                // deliver instead of waiting.
                if (nativeResponse == null)
                    videoDownloaded = true;
                else if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                    fillAdInfo();
                    if (placement.base.bidding && !bidding)
                        bindBiddingSupport(nativeResponse.getECPMLevel(), 2, 1.1f, 0.95f);
                    deliverBidResult(0L);
                }
            }
            if (videoListener != null)
                videoListener.onVideoDownloadSuccess();
        }
    };
    /**
     * Built once and reused for the direct load and for the bidding token, so both use the same
     * download-confirm policy.
     */
    public final RequestParameters requestParams;
    public XAdNativeResponse nativeResponse;
    public FeedPortraitVideoView portraitVideoView;
    public boolean fragmentMode;
    public MideVexProto$BaiduDrawExpressParams expressParams;
    public final boolean isVideoPlacement;
    /**
     * Set only when the download finishes before any response exists; onNativeLoad reads it.
     */
    public boolean videoDownloaded;
    /**
     * The configured autoPlayPolicy; a value of 1 makes exposure start playback of video material.
     */
    public final int expressType;
    public MideVexExtensions.DownloadListener videoListener;
    public Fragment fragment;
    public MideVexExtensions.LandingPageHost adExtension;
    public final NativeResponse.AdInteractionListener interactionListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onADExposed() {
            interactionHelper.onShow();
            // portraitVideoView is set by buildAdView, and this listener is registered there only
            // after nativeResponse exists, so the material check has a response to read.
            if (portraitVideoView != null && expressType == 1) {
                if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO)
                    portraitVideoView.play();
            }
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onADStatusChanged() {
        }

        @Override
        public void onADExposureFailed(int reason) {
        }

        @Override
        public void onAdUnionClick() {
        }
    };

    public BaiduDrawExpressAd(
            MideVexManager adHost,
            UUID id,
            MideVexProto$AdsPage pageConfig,
            MideVexProto$AdsPlacement placementConfig,
            int priority,
            WaterfallAdsLoader.LoaderHandler loaderInfo,
            long expireAt,
            String appSid,
            boolean bidRequest) {
        super(adHost.getApplication(), id, pageConfig, placementConfig, priority, loaderInfo, expireAt, bidRequest);
        MideVexProto$NativeExpressParams drawExpressParams = placementConfig.getNativeExpressParams();
        // With no express config, empty defaults are used so the field reads below still have
        // objects to read from.
        if (drawExpressParams == null) {
            drawExpressParams = new MideVexProto$NativeExpressParams();
            drawExpressParams.mediaCacheParams = new MideVexProto$MediaCacheParams();
            drawExpressParams.baiduDrawParams = new MideVexProto$BaiduDrawExpressParams();
        }
        expressParams = drawExpressParams.baiduDrawParams;
        // The cache preload flag makes this a video placement, which defers delivery of video
        // material until its download has finished.
        isVideoPlacement = drawExpressParams.mediaCacheParams.preload;
        // The Baidu sub-params can be absent even when the express params exist.
        if (expressParams == null) {
            expressParams = new MideVexProto$BaiduDrawExpressParams();
        }
        expressType = expressParams.autoPlayPolicy;
        requestParams =
                new RequestParameters.Builder().downloadAppConfirmPolicy(expressParams.downloadConfirmPolicy)
                        .build();
        nativeManager =
                new BaiduNativeManager(adHost.getPlaceholderActivity(), placementConfig.base.placementId);
        nativeManager.setAppSid(appSid);
        // A bid request loads nothing here; onBidRequest loads later with the bid token. Otherwise
        // a bid floor is set only when it is positive, so a floor of 0 sets none.
        if (!bidRequest) {
            if (placementConfig.base.bidding) {
                loaderInfo.sendFetchCatchAll();
                if (placementConfig.base.bidFloor > 0)
                    nativeManager.setBidFloor(placementConfig.base.bidFloor);
            }
            nativeManager.loadPortraitVideoAd(requestParams, videoAdListener);
        }
    }

    public final View buildAdView() {
        // The landing page host's activity, bound in bindExtensions, takes precedence over the
        // base context.
        Context context = adExtension == null ? getContext() : adExtension.getActivity();
        // Each call creates a new player and replaces the stored one, so release stops only the
        // most recent view.
        portraitVideoView = new FeedPortraitVideoView(context);
        portraitVideoView.setVideoMute(expressParams.videoMute);
        portraitVideoView.setShowProgress(expressParams.showProgress);
        // Without a response the bare player is returned, with no ad data and no interaction
        // registration.
        if (nativeResponse == null)
            return portraitVideoView;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        portraitVideoView.setAdData(nativeResponse);
        relativeLayout.addView(portraitVideoView);
        // Registering the container sends exposure to interactionListener, which starts autoplay;
        // a dislike goes to onDislike, which acts only when a landing page host is bound.
        nativeResponse.registerViewForInteraction(relativeLayout, interactionListener);
        nativeResponse.setAdDislikeListener(() -> onDislike());
        return relativeLayout;
    }

    private void onDislike() {
        if (adExtension != null) {
            adExtension.openUrl("");
        }
    }

    /**
     * Cached, so repeated getFragment calls return the same fragment until release clears it.
     */
    public final Fragment createFragment() {
        if (fragment == null) {
            fragment = AdFragments.fromView(buildAdView());
        }
        return fragment;
    }

    public final void fillAdInfo() {
        callToAction = nativeResponse.getActButtonString();
        description = nativeResponse.getDesc();
        title = nativeResponse.getTitle();
        // Reads a nested value from the response by following a chain of field names through
        // AdFieldReader.
        deepLink =
                AdFieldReader.of(nativeResponse).field("mFeedsProd").field("k").field(
                        "adProdTemplate").field("g").field("i").asString();
        appName = nativeResponse.getBrandName();
        packageName = nativeResponse.getAppPackage();
        appVersion = nativeResponse.getAppVersion();
    }

    @Override
    public void onBidRequest(String bidToken) {
        nativeManager.loadBidAdForPortraitVideo(bidToken, videoAdListener);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.DRAW_EXPRESS;
    }

    @Override
    public View getAdView() {
        // Exactly one of getAdView and getFragment returns non-null, as chosen by fragmentMode.
        // getAdView builds a new view on every call.
        return fragmentMode ? null : buildAdView();
    }

    @Override
    public Fragment getFragment() {
        return fragmentMode ? createFragment() : null;
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The reported price is one below the eCPM, floored at zero and then multiplied by 100: an
        // eCPM of 50 gives "4900", and an eCPM of 0 gives "0".
        nativeResponse.biddingSuccess(Integer.toString(Math.max(getEcpm() - 1, 0) * 100));
    }

    @Override
    public void onBiddingResult(
            Context context, BiddingSupport.BiddingResult result, int winnerPrice,
            MideVex.AdsProvider winnerProvider) {
        // Guarded because a bidding result can arrive when no response has been stored.
        if (nativeResponse != null)
            nativeResponse.biddingFail(getBiddingErrorCode(result));
    }

    @Override
    public void bindExtensions(
            AdLoadResult<? extends MideVex> adLoadResult) {
        // Preload mode selects fragment output. Either extension may come back null, and
        // buildAdView, onDislike and videoAdListener each check for that.
        fragmentMode = adLoadResult.isPreloadMode();
        adExtension = (MideVexExtensions.LandingPageHost) adLoadResult.getExtension(MideVexExtensions.dislikeDialog);
        videoListener = (MideVexExtensions.DownloadListener) adLoadResult.getExtension(MideVexExtensions.baiduFeedAdListener);
    }

    @Override
    public void release() {
        super.release();
        // Playback is stopped before the reference is dropped. Clearing the fragment makes a later
        // getFragment build a new one.
        if (portraitVideoView != null) {
            portraitVideoView.stop();
            portraitVideoView = null;
        }
        fragment = null;
    }

    @Override
    public String getBiddingToken() {
        // When the bidding flag is set, the token comes from the portrait video manager with the
        // same request parameters used for loading.
        return bidding ? nativeManager.getPortraitVideoBiddingToken(requestParams) :
                super.getBiddingToken();
    }
}
