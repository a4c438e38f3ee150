/*
 * A concrete express ad for ads shown through their view. It adds nothing to ExpressAdBase, so
 * constructing one renders the ad and reports the result to the handler at the given sequence.
 */
package ads.tt;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;

import java.util.UUID;

import ads.manager.MideVexManager;

/**
 * A TT express ad embedded by the page through its view (native, draw and banner express).
 */
public class PangleNativeExpressAd extends ExpressAdBase {
    public PangleNativeExpressAd(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                                 long loadTime, MideVex.AdsType adsType, TTNativeExpressAd ad, int sequence,
                                 WaterfallAdsLoader.LoaderHandler handler, MideVexProto$TTAdsReflection reflection) {
        // Passes every argument through unchanged. A null handler means render results are not
        // reported.
        super(manager, uuid, page, placement, loadTime, adsType, ad, sequence, handler, reflection);
    }
}
