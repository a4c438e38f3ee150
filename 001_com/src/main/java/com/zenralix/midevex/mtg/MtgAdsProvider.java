/*
 * Routes a waterfall placement to the MTG ad class for its ads type. loadPlacement looks up the
 * bid support stored under the placement's sequence without removing it, and keeps it only if it
 * is an MtgBidding. It reads the cache timeout for this provider and type from the manager, then
 * builds the ad object, which receives the handler and reports back through it. Returning true
 * means a request was started; false tells the waterfall this type is not served here.
 */
package com.zenralix.midevex.mtg;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;

import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

/**
 * Adapter for the Mintegral SDK: splash, reward video, native express, push notification and ext
 * interstitial ads. Each ad starts its own request when built and reports to the waterfall; a
 * Mintegral bid stored for the placement's sequence makes it load by the bid token.
 */
public class MtgAdsProvider extends AdapterBase {

    public MtgAdsProvider(MideVexManager manager) {
        super(manager);
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.MTG;
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                                 int sequence, WaterfallAdsLoader.LoaderHandler handler) {
        // peekSupport, unlike takeSupport, leaves the support stored under this sequence in the
        // loader.
        BiddingSupport support = loader.peekSupport(sequence);
        // A bid from another provider at this sequence is ignored, and the ad is then built with a
        // null bidding.
        MtgBidding bidding = support instanceof MtgBidding ? (MtgBidding) support : null;
        // One timeout value, chosen per provider and ads type, is passed to whichever ad class is
        // built below.
        long timeout = manager.getCacheTimeoutMillis(getProvider(), adsType);
        switch (adsType) {
            case SPLASH:
                // Splash is the only branch given the adapter's context rather than the manager,
                // and it gets no preferred size.
                new MtgSplashAdsImpl(context, loader.getUuid(), loader.getPage(), placement, sequence, handler, timeout, bidding);
                return true;
            case REWARD_VIDEO:
                new MtgRewardVideoAd(manager, loader.getUuid(), loader.getPage(), placement, sequence, handler, timeout, bidding);
                return true;
            case NATIVE_EXPRESS:
                // Native express and push notification also receive the loader's preferred size,
                // where a -1 width and a height of 0 or less carry the meaning given in
                // AdLoadResult.getSize.
                new MtgNativeExpressAd(manager, loader.getUuid(), loader.getPage(), placement, sequence, handler, timeout, loader.getSize(), bidding);
                return true;
            case PUSH_NOTIFICATION:
                new MtgPushNotificationAd(manager, loader.getUuid(), loader.getPage(), placement, sequence, handler, timeout, loader.getSize(), bidding);
                return true;
            case EXT_INTERSTITIAL_EXPRESS:
                // Only this branch hands the ads type on to the ad, so MtgExpressAd learns which
                // type it serves.
                new MtgExpressAd(manager, loader.getUuid(), loader.getPage(), placement, sequence, handler, timeout, adsType, bidding);
                return true;
            // Any other ads type starts no request, and the false result lets the waterfall skip
            // this placement.
            default:
                return false;
        }
    }
}
