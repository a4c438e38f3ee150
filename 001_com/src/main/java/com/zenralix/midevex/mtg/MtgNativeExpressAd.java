/*
 * Loads an MBridge native express ad for a placement. The constructor reads the placement's
 * express params, keeps the display style and starts loading with the unit id and media settings,
 * or reports INVALID_ARGUMENTS when those params are absent. computeVideoSize resolves -1
 * dimensions, createAdView builds an MtgNativeExpressView sized to videoSize, and bindExtensions
 * passes a dislike host to that view's close button.
 */
package com.zenralix.midevex.mtg;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;
import android.util.Size;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgNativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;

import java.util.UUID;

public class MtgNativeExpressAd extends MtgNativeAdsImpl {
    public int displayStyle;
    public MtgNativeExpressAd(final MideVexManager context, final UUID uniqueId, final MideVexProto$AdsPage adsPage, final MideVexProto$AdsPlacement adsPlacement, final int adIndex, final WaterfallAdsLoader.LoaderHandler loaderHandler, final long maxCacheDuration, final Size mediaSize,MtgBidding bidding) {
        super(context, uniqueId, adsPage, adsPlacement, adIndex, loaderHandler, maxCacheDuration, mediaSize, bidding,MideVex.AdsType.NATIVE_EXPRESS);
        MideVexProto$NativeExpressParams params = adsPlacement.getNativeExpressParams();
        // A missing params object and missing MBridge sub-params are both treated as invalid. The
        // early return keeps the error report from following a started load.
        if (params != null && params.mtgParams != null) {
            final MideVexProto$MtgNativeExpressParams mtgNativeExpressParams = params.mtgParams;
            this.displayStyle = mtgNativeExpressParams.displayStyle;
            this.loadAd(mtgNativeExpressParams.unitId, mtgNativeExpressParams.mediaViewParams);
            return;
        }
        reportError(MideVexErrorCode.INVALID_ARGUMENTS);
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        super.bindExtensions(loadResult);
        // Whatever is stored under the dislikeDialog key is cast to LandingPageHost, so an object
        // of another type there would throw ClassCastException.
        final MideVexExtensions.LandingPageHost extension = (MideVexExtensions.LandingPageHost) loadResult.getExtension(MideVexExtensions.dislikeDialog);
        // Nothing is wired when the extension is absent or when the container is not the express
        // view.
        if (extension != null && this.adContainer instanceof MtgNativeExpressView) {
            MtgNativeExpressView mediaViewContainer = (MtgNativeExpressView)this.adContainer;
            mediaViewContainer.setDislikeCallBack(extension);
        }
    }

    @Override
    public Size computeVideoSize(final Size size) {
        int width;
        // A width of -1 means "use the full screen width".
        if (size.getWidth() == -1) {
            width = AdFieldReader.getScreenSize(this.getContext()).getWidth();
        }
        else {
            width = size.getWidth();
        }
        int height;
        // Example: a width of 1080 with a height of -1 gives 1080 / 1.78 = 606.7, which truncates
        // to 606.
        if (size.getHeight() == -1) {
            // Unspecified height: derive it from the width with a fixed aspect ratio
            height = (int)(width / 1.78f);
        }
        else {
            height = size.getHeight();
        }
        return new Size(width, height);
    }

    @Override
    public MtgNativeAdView createAdView() {
        // The size held in videoSize becomes the express size, which fixes the media view to exact
        // pixels only when both dimensions are positive.
        return new MtgNativeExpressView(getContext(), adData, videoSize);
    }
}
