// Stand-in for the RTB bidding service (an ad service that can't be had) that the RTB provider
// posts to: the bid request (RTBProviderParams.url), the auction report (report) and the catch-all
// price request (appKey). NewsWeatherServer serves it under the same host, so configured urls
// "${BASE_URL}/bid", "${BASE_URL}/report" and "${BASE_URL}/catch_all" reach it.
// Its one piece of knowledge is the eCPM (per thousand shows) each placement pays now, from the
// data file's "rtb|PLACEMENT|ECPM" lines; a placement not listed pays its configured ecpm.
package server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBResponse;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBResponse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class RtbBidder {
    /** No-bid reason: the placement pays less than its floor, or belongs to another network. */
    static final int BELOW_FLOOR = 1;

    private final Map<String, Integer> ecpms;

    RtbBidder(HttpServer server, Map<String, Integer> ecpms) {
        this.ecpms = ecpms;
        server.createContext("/bid", exchange -> NewsWeatherServer.reply(exchange,
                bid(MessageNano.mergeFrom(new RTBProto$RTBRequest(), NewsWeatherServer.body(exchange)))));
        server.createContext("/catch_all", exchange -> {
            RTBProto$RTBCatchAllPriceRequest request = MessageNano.mergeFrom(
                    new RTBProto$RTBCatchAllPriceRequest(), NewsWeatherServer.body(exchange));
            NewsWeatherServer.reply(exchange, priceRange(new HashSet<>(Arrays.asList(request.placements)), true));
        });
        server.createContext("/report", exchange -> {
            RTBProto$RTBAuctionResultRequest report = MessageNano.mergeFrom(
                    new RTBProto$RTBAuctionResultRequest(), NewsWeatherServer.body(exchange));
            System.out.println("auction " + report.placementId + " " + report.sourceId + ": result "
                    + report.result + ", price " + report.price + " " + report.providerName);
            NewsWeatherServer.reply(exchange, new RTBProto$RTBAuctionResultResponse());
        });
    }

    /**
     * Bids for the named placement what it pays now, in cents, to each network asked that the
     * placement belongs to, unless that is under its floor. The catch-all price is the range the
     * other listed placements pay, which the app's waterfall places the offer against.
     */
    RTBProto$RTBResponse bid(RTBProto$RTBRequest request) {
        RTBProto$RTBResponse response = new RTBProto$RTBResponse();
        MideVexProto$AdsPlacement placement = request.placement;
        response.catchAllPrice = priceRange(placement == null ? Set.of() : Set.of(placement.base.placementId), false);
        if (request.gdtRequest != null) {
            response.gdtResponse = new RTBProto$GDTRTBResponse();
            RTBProto$BaseRTBOffer base = offer(placement, MideVex.AdsProvider.GDT);
            if (base == null) {
                response.gdtResponse.setNoBidReason(BELOW_FLOOR);
            } else {
                RTBProto$GDTRTBOffer offer = new RTBProto$GDTRTBOffer();
                offer.baseOffer = base;
                offer.token = request.requestId;
                response.gdtResponse.setOffer(offer);
            }
        }
        if (request.baiduRequest != null) {
            response.baiduResponse = new RTBProto$BaiduRTBResponse();
            RTBProto$BaseRTBOffer base = offer(placement, MideVex.AdsProvider.BAIDU);
            if (base == null) {
                response.baiduResponse.setNoBidReason(BELOW_FLOOR);
            } else {
                RTBProto$BaiduRTBOffer offer = new RTBProto$BaiduRTBOffer();
                offer.baseOffer = base;
                offer.token = request.baiduRequest.biddingToken;
                offer.sourceAdId = request.requestId;
                response.baiduResponse.setOffer(offer);
            }
        }
        return response;
    }

    /** The offer to load the placement at its eCPM, or null when it isn't the network's or pays under its floor. */
    RTBProto$BaseRTBOffer offer(MideVexProto$AdsPlacement placement, MideVex.AdsProvider network) {
        if (placement == null || placement.base.provider != network.value) return null;
        int ecpm = ecpms.getOrDefault(placement.base.placementId, placement.base.ecpm);
        if (ecpm <= 0 || ecpm < placement.base.bidFloor) return null;
        RTBProto$BaseRTBOffer offer = new RTBProto$BaseRTBOffer();
        offer.placement = placement;
        placement.base.ecpm = ecpm;
        offer.price = ecpm * 100f;
        return offer;
    }

    /** The lowest and highest price in cents of the listed placements that are (or are not) in ids; null if none. */
    RTBProto$RTBCatchAllPriceResponse priceRange(Set<String> ids, boolean in) {
        RTBProto$RTBCatchAllPriceResponse range = null;
        for (Map.Entry<String, Integer> entry : ecpms.entrySet()) {
            if (ids.contains(entry.getKey()) != in) continue;
            float price = entry.getValue() * 100f;
            if (range == null) {
                range = new RTBProto$RTBCatchAllPriceResponse();
                range.lowerPrice = range.upperPrice = price;
            }
            range.lowerPrice = Math.min(range.lowerPrice, price);
            range.upperPrice = Math.max(range.upperPrice, price);
        }
        return range;
    }
}
