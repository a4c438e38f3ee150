package com.zenralix.midevex.mtg;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.rtb.BiddingSupport;

/**
 * An RTB offer for a Mintegral placement; its token is the bid token the MTG handlers load by.
 */
public class MtgBidding extends BiddingSupport<RTBProto$BaseRTBOffer> {

    public MtgBidding(String placementId, String sourceId, RTBProto$BaseRTBOffer offer) {
        super(MideVex.AdsProvider.MTG, placementId, sourceId, offer);
    }

    public String currentBidToken() {
        return payload.token;
    }

    @Override
    public RTBProto$BaseRTBOffer getOffer() {
        return payload;
    }
}
