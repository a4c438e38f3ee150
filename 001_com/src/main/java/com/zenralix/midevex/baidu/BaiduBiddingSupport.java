/*
 * Baidu's bidding support, running in one of two modes chosen by the factory that builds it.
 * createLocalBidding builds an offer from a price known locally. In that mode a loaded ad goes to
 * the loader as a bid result, its waterfall slot is marked skipped, and auction reports go to the
 * base class. createRtbBidding wraps a server offer together with the ad created for it. In RTB
 * mode bindWaterfall starts that ad's bid, and auction results and completion go to
 * RtbAdsProvider.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.zenralix.midevex.rtb.RtbAdsProvider;

public class BaiduBiddingSupport extends BiddingSupport<RTBProto$BaiduRTBOffer> {

    // RTB 时，对应的广告实例对象
    public BaiduAdsBase adsImpl;
    public boolean isRtb;

    public BaiduBiddingSupport(String uuid, String placementId, RTBProto$BaiduRTBOffer payload) {
        super(MideVex.AdsProvider.BAIDU, uuid, placementId, payload);
    }

    public static BaiduBiddingSupport createLocalBidding(String uuid,
                                                  String placementId,
                                                  MideVexProto$AdsPlacement placement,
                                                  int bidPrice,
                                                  int bidFloor,
                                                  float rate,
                                                  float weight) {
        RTBProto$BaiduRTBOffer offer = new RTBProto$BaiduRTBOffer();
        RTBProto$BaseRTBOffer baseOffer = new RTBProto$BaseRTBOffer();
        offer.baseOffer = baseOffer;
        baseOffer.placement = placement;
        // Integer division: a bidPrice of 250 sets the placement's bid floor to 2, while the offer
        // price keeps 250. The placement object is changed in place, and BaiduAdsBase passes a
        // copy from WaterfallAdsLoader.copyPlacement.
        placement.base.bidFloor = bidPrice / 100;

        baseOffer.price = bidPrice;
        // The value passed as bidFloor is stored as the offer's flags.
        baseOffer.flags = bidFloor;
        baseOffer.upperRatio = rate;
        baseOffer.lowerRatio = weight;

        BaiduBiddingSupport instance = new BaiduBiddingSupport(uuid, placementId, offer);
        instance.isRtb = false;
        return instance;
    }

    public static BaiduBiddingSupport createRtbBidding(String uuid,
                                                String placementId,
                                                RTBProto$BaiduRTBOffer offer,
                                                BaiduAdsBase adsBase) {
        BaiduBiddingSupport instance = new BaiduBiddingSupport(uuid, placementId, offer);
        instance.isRtb = true;
        instance.adsImpl = adsBase;
        return instance;
    }

    @Override
    public RTBProto$BaseRTBOffer getOffer() {
        return payload.baseOffer;
    }

    @Override
    public void notifyWaterfallLoader(WaterfallAdsLoader.LoaderHandler callback, int index, MideVex ads) {
        if (isRtb) {
            super.notifyWaterfallLoader(callback, index, ads);
        } else {
            // Local mode sends the offer and ad to the loader as a bid result, then reports the
            // waterfall slot itself as failed with SKIPPED_BY_DYNAMIC_PLACEMENT.
            callback.sendBidResult(MideVex.AdsProvider.BAIDU, ((RTBProto$BaiduRTBOffer) getPayload()).baseOffer, ads);
            callback.sendPlacementFailed(index, MideVexErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
    }

    @Override
    public void notifyBiddingResult(Context context, BiddingResult result,
                                    int price,
                                    MideVex.AdsProvider provider) {
        if (isRtb) {
            // RTB results are sent to the server; price and provider name are set only when a
            // provider is given, with price scaled by 100, so 3 becomes 300.
            RTBProto$RTBAuctionResultRequest request = new RTBProto$RTBAuctionResultRequest();
            request.placementId = getPlacementId();
            request.sourceId = getSourceId();
            request.adsProvider = getAdsProvider().value;
            request.result = result.value;
            if (provider != null) {
                request.price = price * 100;
                request.providerName = provider.name;
            }
            request.setPayload(getPayload());
            RtbAdsProvider.reportAuctionResult(request);
        } else {
            super.notifyBiddingResult(context, result, price, provider);
        }
    }

    @Override
    public void notifyBiddingComplete(Context context) {
        if (isRtb) {
            RTBProto$RTBAuctionResultRequest request = new RTBProto$RTBAuctionResultRequest();
            request.placementId = getPlacementId();
            request.sourceId = getSourceId();
            request.adsProvider = getAdsProvider().value;
            request.result = 0;
            // Completion is sent as result 0, with this offer's own price cast to int and Baidu as
            // the provider.
            request.price = (int) ((RTBProto$BaiduRTBOffer) getPayload()).baseOffer.price;
            request.providerName = MideVex.AdsProvider.BAIDU.name;
            request.setPayload(getPayload());
            RtbAdsProvider.reportAuctionResult(request);
        } else {
            super.notifyBiddingComplete(context);
        }
    }

    public boolean bindWaterfall(int index, WaterfallAdsLoader.LoaderHandler callback) {
        // Only RTB supports take a waterfall slot: the ad from createRtbBidding is bound to this
        // support and starts its bid with the offer's source ad id, while local supports return
        // false.
        if (isRtb) {
            adsImpl.setBiddingSupport(this);
            adsImpl.startBidding(payload.sourceAdId, index, callback);
            return true;
        }
        return false;
    }
}
