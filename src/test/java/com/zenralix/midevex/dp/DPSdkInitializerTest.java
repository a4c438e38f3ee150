/*
 * Builds a configuration for one DP placement and loads it through the shared helpers imported
 * from MideVexProviderP2Test. The DP provider carries an app id, a channel and a content-express
 * cache entry, and a TT provider is passed beside it. The placement is set up as a single-video
 * card. Once the "page" controller has loaded, the test checks that the DP initializer is
 * initialized and that the delivered ad is a ready single-video ad whose view reads "Ad".
 */
package com.zenralix.midevex.dp;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSingleVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.manager.MideVexManager;
import app.midevex.api.ViewAds;

/** A content-express page on DP (beside TT) waits for the SDK's init and then loads a single-video card. */
@RunWith(RobolectricTestRunner.class)
public class DPSdkInitializerTest {

    @Test
    public void singleVideoPlacementLoadsAfterSdkInit() {
        // TT gets its own empty provider params and is handed to managerWith as a further provider
        // after the placement, so DP is not the only provider configured.
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsProviderParams dp = provider(MideVex.AdsProvider.DP);
        MideVexProto$DPProviderParams dpParams = new MideVexProto$DPProviderParams();
        dpParams.appId = "dp_app";
        dpParams.channel = "vivo";
        dp.setDpProviderParams(dpParams);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.CONTENT_EXPRESS.value;
        // The cache entry is matched to the placement by the content-express type's int value set
        // just above.
        cache.timeout = 600;
        dp.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.DP, "dp_video");
        MideVexProto$DPContentExpressParams content = new MideVexProto$DPContentExpressParams();
        // The content type value is set together with the single-video params below, and this
        // pairing is what the test expects to produce a DPSingleVideoAds.
        content.type = 3;
        MideVexProto$DPSingleVideoParams single = new MideVexProto$DPSingleVideoParams();
        single.singleCard = true;
        content.setSingleVideoParams(single);
        MideVexProto$ContentExpressParams express = new MideVexProto$ContentExpressParams();
        express.dpParams = content;
        placement.setContentExpressParams(express);

        MideVexManager manager = managerWith(dp, MideVex.AdsType.CONTENT_EXPRESS, placement, tt);
        // The cast assumes the manager's DP platform is a DPSdkInitializer; any other class fails
        // the test with a ClassCastException.
        DPSdkInitializer platform = (DPSdkInitializer) manager.getPlatform(MideVex.AdsProvider.DP);

        // initialized is checked only after load has returned, so the assertion covers the state
        // once loading has finished.
        ViewAds ad = load(manager.fetchConfig("page"));
        assertTrue(platform.initialized);
        assertTrue(ad instanceof DPSingleVideoAds);
        assertTrue(ad.isReady());
        // For a single-video card the ad view itself is the TextView, with no wrapping group.
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }
}
