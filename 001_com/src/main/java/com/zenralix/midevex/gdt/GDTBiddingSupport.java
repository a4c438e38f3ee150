/*
 * Carries a GDT RTB offer through the bidding flow, with behaviour split by where the offer came
 * from. fromServerOffer marks RTB server offers, which take the base waterfall behaviour and,
 * after the base class is notified, report each win or loss through RtbAdsProvider.
 * createLocalOffer wraps a placement in a synthetic offer; when such an offer reaches the
 * waterfall it sends its own bid result and fails its slot instead.
 */
package com.zenralix.midevex.gdt;

import android.content.Context;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.zenralix.midevex.rtb.RtbAdsProvider;

public class GDTBiddingSupport extends BiddingSupport<RTBProto$GDTRTBOffer> {
    // True when the offer came from the RTB server rather than a local placement.
    public boolean isServerOffer;

    public GDTBiddingSupport(String placementId, String sourceId, RTBProto$GDTRTBOffer gdtOffer) {
        super(MideVex.AdsProvider.GDT, placementId, sourceId, gdtOffer);
    }

    /**
     * The placement passed in is stored as-is and its base.bidFloor is overwritten, so base must
     * be non-null.
     */
    public static GDTBiddingSupport createLocalOffer(String placementId, String sourceId, MideVexProto$AdsPlacement offer,
                                                     int price, int competitionMode, float minPriceFactor,
                                                     float maxPriceFactor) {
        RTBProto$GDTRTBOffer gdtOffer = new RTBProto$GDTRTBOffer();
        gdtOffer.baseOffer = new RTBProto$BaseRTBOffer();
        gdtOffer.baseOffer.placement = offer;
        // Integer division drops the remainder, e.g. a price of 1550 gives bidFloor 15, and 99
        // gives 0.
        gdtOffer.baseOffer.placement.base.bidFloor = price / 100;
        // The price itself is kept unscaled, while the placement's bidFloor holds the value
        // divided by 100.
        gdtOffer.baseOffer.price = price;
        gdtOffer.baseOffer.flags = competitionMode;
        gdtOffer.baseOffer.upperRatio = minPriceFactor;
        gdtOffer.baseOffer.lowerRatio = maxPriceFactor;
        GDTBiddingSupport supporter = new GDTBiddingSupport(placementId, sourceId, gdtOffer);
        supporter.isServerOffer = false;
        return supporter;
    }

    public static GDTBiddingSupport fromServerOffer(String placementId, String sourceId, RTBProto$GDTRTBOffer gdtOffer) {
        GDTBiddingSupport supporter = new GDTBiddingSupport(placementId, sourceId, gdtOffer);
        supporter.isServerOffer = true;
        return supporter;
    }

    @Override
    public void notifyWaterfallLoader(WaterfallAdsLoader.LoaderHandler loaderHandler, int offerIndex, MideVex biddingWinner) {
        // Server offers defer to the base class; local offers report their base offer and the
        // winner as the bid result, then fail their own slot with SKIPPED_BY_DYNAMIC_PLACEMENT.
        if (isServerOffer) {
            super.notifyWaterfallLoader(loaderHandler, offerIndex, biddingWinner);
        } else {
            loaderHandler.sendBidResult(MideVex.AdsProvider.GDT, getPayload().baseOffer, biddingWinner);
            loaderHandler.sendPlacementFailed(offerIndex, MideVexErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
    }

    @Override
    public RTBProto$BaseRTBOffer getOffer() {
        return payload.baseOffer;
    }

    @Override
    public void notifyBiddingResult(Context context, BiddingResult result, int winnerPrice, MideVex.AdsProvider winnerProvider) {
        // The base notification always runs first; only server offers then send a report.
        super.notifyBiddingResult(context, result, winnerPrice, winnerProvider);
        if (isServerOffer) {
            RTBProto$RTBAuctionResultRequest auctionResult = new RTBProto$RTBAuctionResultRequest();
            auctionResult.placementId = getPlacementId();
            auctionResult.sourceId = getSourceId();
            auctionResult.adsProvider = getAdsProvider().value;
            auctionResult.result = result.value;
            // Price and provider name are filled only when a winner is known, with the price
            // multiplied by 100, e.g. 15 becomes 1500; otherwise both fields keep their defaults.
            if (winnerProvider != null) {
                auctionResult.price = (int) (winnerPrice * 100);
                auctionResult.providerName = winnerProvider.name;
            }
            auctionResult.setPayload(getPayload());
            RtbAdsProvider.reportAuctionResult(auctionResult);
        }
    }

    @Override
    public void notifyBiddingComplete(Context context) {
        super.notifyBiddingComplete(context);
        if (isServerOffer) {
            // A win report uses result code 0, the offer's own price cast to int, and GDT as the
            // provider name.
            RTBProto$RTBAuctionResultRequest auctionResult = new RTBProto$RTBAuctionResultRequest();
            auctionResult.placementId = getPlacementId();
            auctionResult.sourceId = getSourceId();
            auctionResult.adsProvider = getAdsProvider().value;
            auctionResult.result = 0;
            auctionResult.price = (int) getPayload().baseOffer.price;
            auctionResult.providerName = MideVex.AdsProvider.GDT.name;
            auctionResult.setPayload(getPayload());
            RtbAdsProvider.reportAuctionResult(auctionResult);
        }
    }
}
