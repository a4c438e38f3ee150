/*
 * Runs a GDT interstitial for an ext interstitial placement by giving the parent a placement whose
 * interstitial express params come from the ext params, and reports it under the ext interstitial
 * type.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

/**
 * A GDT interstitial loaded for an ext interstitial placement: it runs with the interstitial
 * settings that the placement's ext params carry.
 */
public class GdtExtInterstitialAd extends GdtInterstitialAd {

    public GdtExtInterstitialAd(Activity activity, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                                int index, WaterfallAdsLoader.LoaderHandler handler, long timeoutMillis,
                                boolean downloadConfirmEnabled, GDTBiddingSupport biddingSupport) {
        super(activity, uuid, page, withInterstitialParams(placement), index, handler, timeoutMillis,
                downloadConfirmEnabled, biddingSupport);
    }

    static MideVexProto$AdsPlacement withInterstitialParams(MideVexProto$AdsPlacement placement) {
        // Without ext params the placement is passed on as it is.
        if (placement.getExtInterstitialExpressParams() == null) {
            return placement;
        }
        // The params are set on the copy, not on the placement passed in, and the placement the
        // setter returns is what the parent receives.
        MideVexProto$AdsPlacement copy = WaterfallAdsLoader.copyPlacement(placement);
        return copy.setInterstitialExpressParams(placement.getExtInterstitialExpressParams().interstitialParams);
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS;
    }
}
