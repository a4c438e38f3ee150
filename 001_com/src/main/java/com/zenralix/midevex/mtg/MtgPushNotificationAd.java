/*
 * Loads an MBridge ad shown as a push notification. The constructor reads the push params, keeps
 * displayStyle, and starts loading or reports INVALID_ARGUMENTS. displayStyle then drives both the
 * media height taken from resources and the notification layout that the created MtgNativeAdView
 * inflates: 0 means big and any other value means small.
 */
package com.zenralix.midevex.mtg;

import ads.manager.AdFieldReader;
import com.zenralix.midevex.R;
import com.zenralix.midevex.view.NativeAdStyle;
import ads.manager.MideVexManager;
import android.util.Size;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgPushNotificationParams;
import com.zenralix.midevex.proto.nano.MideVexProto$PushNotificationParams;

import java.util.UUID;

public class MtgPushNotificationAd extends MtgNativeAdsImpl {
    public int displayStyle;
    public MtgPushNotificationAd(final MideVexManager context, final UUID uniqueId, final MideVexProto$AdsPage adsPage, final MideVexProto$AdsPlacement adsPlacement, final int adIndex, final WaterfallAdsLoader.LoaderHandler loaderHandler, final long maxCacheDuration, final Size mediaSize, MtgBidding bidding) {
        super(context, uniqueId, adsPage, adsPlacement, adIndex, loaderHandler, maxCacheDuration, mediaSize, bidding,MideVex.AdsType.PUSH_NOTIFICATION);
        MideVexProto$PushNotificationParams params = adsPlacement.getPushNotificationParams();
        // A missing params object and missing MBridge sub-params are both invalid. The return
        // stops the error report after a started load.
        if (params != null && params.mtgParams != null) {
            final MideVexProto$MtgPushNotificationParams mtgPushNotificationParams = params.mtgParams;
            this.displayStyle = mtgPushNotificationParams.displayStyle;
            this.loadAd(mtgPushNotificationParams.unitId, mtgPushNotificationParams.mediaViewParams);
            return;
        }
        reportError(MideVexErrorCode.INVALID_ARGUMENTS);
    }

    @Override
    public Size computeVideoSize(final Size size) {
        int width;
        // A width of -1 means the full screen width, as in the express ad.
        if (size.getWidth() == -1) {
            width = AdFieldReader.getScreenSize(this.getContext()).getWidth();
        }
        else {
            width = size.getWidth();
        }
        // Height comes from resources: style 0 uses the big layout, others the small one
        float height;
        if (this.displayStyle == 0) {
            // getDimension returns pixels for the current density as a float, so the result is
            // truncated when the Size is built; for example, 250.5 becomes 250.
            height = getContext().getResources().getDimension(R.dimen.mtg_native_express_view_big_height);
        } else {
            height = getContext().getResources().getDimension(R.dimen.mtg_native_express_view_small_height);
        }
        return new Size(width, (int)height);
    }

    @Override
    public MtgNativeAdView createAdView() {
        // Uses the same mapping as computeVideoSize, so the layout and the media height agree: 0
        // gives NOTIFICATION_BIG, and 1 or any other value gives NOTIFICATION_SMALL.
        return new MtgNativeAdView(getContext(), adData, displayStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL);
    }
}
