/*
 * Builds a GDT native express ad sized for draw feeds and reports it as a draw express ad; all
 * other behaviour is inherited from GdtNativeExpressAd.
 */
package com.zenralix.midevex.gdt;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.qq.e.ads.nativ.ADSize;

import java.util.UUID;

import ads.manager.MideVexManager;

/**
 * A GDT draw (full-width feed) ad: a native express ad at full width and automatic height.
 */
public class GdtDrawExpressAd extends GdtNativeExpressAd {

    public GdtDrawExpressAd(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                            int index, WaterfallAdsLoader.LoaderHandler handler, long timeoutMillis,
                            boolean downloadConfirmEnabled, GDTBiddingSupport biddingSupport) {
        // Full width and automatic height are passed as the ad size; the other arguments go to the
        // parent unchanged.
        super(manager, uuid, page, placement, index, handler, timeoutMillis,
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), downloadConfirmEnabled, biddingSupport);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        // Overridden so the ad is counted under the draw type rather than whatever the parent
        // returns.
        return MideVex.AdsType.DRAW_EXPRESS;
    }
}
