/*
 * Wraps a GDT NativeExpressAD that loads one express view and exposes it either as a View or, in
 * preload mode, as a Fragment. The constructor configures the loader and starts the request.
 * onADLoaded keeps the first view, parses its ad info and then decides when to render: a preloaded
 * video of pattern type 2 waits in the media listener for onVideoCached, while every other ad
 * renders immediately. Loaded is delivered only from onRenderSuccess, so callers always get a
 * rendered view. Errors from loading, rendering or video caching all go to deliverError, and most
 * of these paths also recycle the ad.
 */
package com.zenralix.midevex.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.MideVexManager;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public class GdtNativeExpressAd extends GDTBaseAdsImpl implements ViewAds, FragmentAds {
    /**
     * Null until onADLoaded runs; onBiddingComplete, getFragment and fillReportParams dereference
     * it without a check, so they must run only after a successful load.
     */
    private NativeExpressADView expressView;
    private final NativeExpressAD nativeExpressAd;
    private MideVexProto$NativeExpressParams nativeParams;
    /**
     * Set from the load result's preload mode in bindExtensions, not from the ad's pattern type;
     * it chooses between getAdView and getFragment.
     */
    private boolean isVideoAd;
    /**
     * Built lazily on the first getFragment call and then reused.
     */
    private Fragment fragment;

    public GdtNativeExpressAd(
        MideVexManager manager,
        UUID session,
        MideVexProto$AdsPage page,
        MideVexProto$AdsPlacement placement,
        int index,
        WaterfallAdsLoader.LoaderHandler handler,
        long minGap,
        ADSize size,
        boolean enableDownloadConfirm,
        GDTBiddingSupport factory
    ) {
        super(manager.getApplication(), session, page, placement, index, handler, minGap, enableDownloadConfirm, factory);
        nativeParams = placement.getNativeExpressParams();
        // The default also creates mediaCacheParams, because both listeners read its preload flag.
        if (nativeParams == null) {
            nativeParams = new MideVexProto$NativeExpressParams();
            nativeParams.gdtVideoOption = new MideVexProto$GDTVideoOption();
            nativeParams.mediaCacheParams = new MideVexProto$MediaCacheParams();
            Log.e("MideVex", "NativeExpressParams is null, using default");
        }

        String bidToken = getBidToken();
        if (bidToken == null) {
            nativeExpressAd = new NativeExpressAD(manager.getApplication(), size, placement.base.placementId, adListener);
        } else {
            nativeExpressAd = new NativeExpressAD(manager.getApplication(), size, placement.base.placementId, adListener, bidToken);
        }
        nativeExpressAd.setDownAPPConfirmPolicy(GdtAdUtils.toDownloadPolicy(nativeParams.gdtVideoOption.downloadPolicy));
        nativeExpressAd.setVideoOption(GdtAdUtils.buildVideoOption(nativeParams.gdtVideoOption));
        // Zero passes these checks, so a maximum of 0 is clamped up to 5 and a minimum of 0 is
        // sent as is; only negative values are skipped.
        if (nativeParams.gdtVideoOption.minVideoDuration >= 0) {
            nativeExpressAd.setMinVideoDuration(nativeParams.gdtVideoOption.minVideoDuration);
        }
        if (nativeParams.gdtVideoOption.maxVideoDuration >= 0) {
            nativeExpressAd.setMaxVideoDuration(Math.max(5, Math.min(60, nativeParams.gdtVideoOption.maxVideoDuration)));
        }
        if (placement.base.bidding) {
            handler.sendFetchCatchAll();
        }
        // Requests a single ad; onADLoaded uses only the first view in any case.
        nativeExpressAd.loadAD(1);
    }

    @Override
    public View getAdView() {
        // In preload mode no View is returned, so callers have to use getFragment instead.
        return isVideoAd ? null : expressView;
    }

    @Override
    public Fragment getFragment() {
        // Outside preload mode this returns null; in preload mode the same fragment wraps the view
        // on every call.
        if (isVideoAd) {
            if (fragment == null) {
                fragment = AdFragments.fromView(expressView);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The base ecpm is multiplied by 100 before it is sent, so 8 becomes 800.
        expressView.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult reason, int ecpm, MideVex.AdsProvider winner) {
        // The loss notice is skipped when no view was loaded; without a winner it is sent with
        // price 0 and no name.
        int gdtReason = mapBiddingResult(reason);
        if (expressView != null) {
            if (winner != null) {
                expressView.sendLossNotification(ecpm * 100, gdtReason, winner.name);
            } else {
                expressView.sendLossNotification(0, gdtReason, null);
            }
        }
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // Reads the pattern, ecpm level and ecpm from the bound data, applying the same empty and
        // negative checks as the full-screen ad.
        AdData boundData = expressView.getBoundData();
        String layoutName = getLayoutName(boundData.getAdPatternType());
        params.put("gdt_ad_pattern", layoutName);
        String ecpmLevel = boundData.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            params.put("gdt_ecpm_level", ecpmLevel);
        }
        if (boundData.getECPM() >= 0) {
            params.put("gdt_ecpm", boundData.getECPM());
        }
        // The title and description fill adText and description only when parsing left them empty.
        if (TextUtils.isEmpty(adText)) {
            adText = boundData.getTitle();
        }
        if (TextUtils.isEmpty(description)) {
            description = boundData.getDesc();
        }
        return super.fillReportParams(params);
    }

    @Override
    public void release() {
        // The null check covers ads whose load never produced a view.
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        // Must run before getAdView or getFragment, since both depend on isVideoAd.
        isVideoAd = result.isPreloadMode();
    }

    private final NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(final AdError adError) {
            // A failed load is reported and then recycled straight away.
            deliverError(adError);
            recycle();
        }

        @Override
        public void onADLoaded(final List<NativeExpressADView> list) {
            if (list != null && !list.isEmpty()) {
                // Only the first view is kept, even if the list holds more than one.
                expressView = list.get(0);
                loadAdConfig();
                if (placement.base.bidding) {
                    createBidding(expressView.getECPM(), 2, 1.1f, 0.95f);
                }
                if (downloadConfirmEnabled) {
                    expressView.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
                }
                // Pattern type 2 always gets the media listener; with preload on, rendering is
                // deferred to onVideoCached, and with preload off it renders now. Every other
                // pattern type renders now.
                boolean autoRender = true;
                // Video ads that must wait for the cache are rendered once the video is cached.
                if (expressView.getBoundData().getAdPatternType() == 2) {
                    expressView.setMediaListener(mediaListener);
                    autoRender = false;
                    if (nativeParams.mediaCacheParams.preload) {
                        expressView.preloadVideo();
                    } else {
                        autoRender = true;
                    }
                }
                if (autoRender) {
                    expressView.render();
                }
            } else {
                // An empty or null list is reported as an error with no AdError.
                deliverError(null);
                recycle();
            }
        }

        @Override
        public void onRenderFail(final NativeExpressADView nativeExpressADView) {
            // Render failure is reported with its own error code 5011 and then recycled.
            deliverError(new AdError(5011, "NativeExpressADView render failed"));
            recycle();
        }

        @Override
        public void onRenderSuccess(final NativeExpressADView nativeExpressADView) {
            // Reaching this point means the view has rendered, whether immediately or after
            // onVideoCached, so loaded is delivered only for a ready view.
            deliverLoaded(0L);
        }

        @Override
        public void onADExposure(final NativeExpressADView nativeExpressADView) {
            notifier.onShow();
        }

        @Override
        public void onADClicked(final NativeExpressADView nativeExpressADView) {
            notifier.onClick();
        }

        @Override
        public void onADClosed(final NativeExpressADView nativeExpressADView) {
            notifier.onClose();
            recycle();
        }

        @Override
        public void onADLeftApplication(final NativeExpressADView nativeExpressADView) {
        }
    };

    private final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        // These flags live in the listener itself: once an error is delivered a later cache event
        // does not render, and once the video is cached later errors are ignored.
        private boolean cached = false;
        private boolean errored = false;

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            if (nativeParams.mediaCacheParams.preload && !errored) {
                cached = true;
                // Rendering here leads to onRenderSuccess, which delivers loaded for the preload
                // path.
                nativeExpressADView.render();
            }
        }

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            // A video error is treated as a load failure only with preload on and before the video
            // is cached; unlike onNoAD, it does not recycle.
            if (nativeParams.mediaCacheParams.preload && !cached) {
                errored = true;
                deliverError(adError);
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }
    };

    // Reads the ad's internal info object through the SDK's fields, falling back to the bound data.
    private void loadAdConfig() {
        // Tries one chain of inner fields first and a longer chain if that yields nothing; if both
        // fail, the title and description come from the bound data.
        JSONObject object = AdFieldReader.of(expressView)
            .field("e")
            .field("c")
            .field("d")
            .field("M")
            .value(JSONObject.class);
        if (object == null) {
            object = AdFieldReader.of(expressView)
                .field("e")
                .field("c")
                .field("e")
                .field("a")
                .field("v")
                .field("b")
                .field("M")
                .value(JSONObject.class);
        }
        if (object != null) {
            parseAdInfo(object);
        } else {
            AdData boundData = expressView.getBoundData();
            adText = boundData.getTitle();
            description = boundData.getDesc();
        }
    }
}
