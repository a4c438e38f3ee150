// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import android.content.Context;

/** A reward video handler that loads by a bid token. */
public class MBBidRewardVideoHandler extends MBRewardVideoHandler {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        load();
    }

    public void showFromBid() {
        show();
    }
}
