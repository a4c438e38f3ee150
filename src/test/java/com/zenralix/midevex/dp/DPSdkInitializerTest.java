package com.zenralix.midevex.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSingleVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.MideVexManager;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

/** A content-express page on DP (beside TT) waits for the SDK's init and then loads a single-video card. */
@RunWith(RobolectricTestRunner.class)
public class DPSdkInitializerTest {

    @Test
    public void singleVideoPlacementLoadsAfterSdkInit() {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | 5;
        MideVexProto$AdsProviderParams tt = new MideVexProto$AdsProviderParams();
        tt.provider = MideVex.AdsProvider.TT.value;
        tt.appId = "5001121";
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsProviderParams dp = new MideVexProto$AdsProviderParams();
        dp.provider = MideVex.AdsProvider.DP.value;
        MideVexProto$DPProviderParams dpParams = new MideVexProto$DPProviderParams();
        dpParams.appId = "dp_app";
        dpParams.channel = "vivo";
        dp.setDpProviderParams(dpParams);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.CONTENT_EXPRESS.value;
        cache.timeout = 600;
        dp.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        config.providers = new MideVexProto$AdsProviderParams[]{tt, dp};
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.DP.value;
        placement.base.placementId = "dp_video";
        placement.base.timeout = 3000;
        MideVexProto$DPContentExpressParams content = new MideVexProto$DPContentExpressParams();
        content.type = 3;
        MideVexProto$DPSingleVideoParams single = new MideVexProto$DPSingleVideoParams();
        single.singleCard = true;
        content.setSingleVideoParams(single);
        MideVexProto$ContentExpressParams express = new MideVexProto$ContentExpressParams();
        express.dpParams = content;
        placement.setContentExpressParams(express);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "video_feed";
        page.adsType = MideVex.AdsType.CONTENT_EXPRESS.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};

        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        manager.saveConfig(MessageNano.toByteArray(config));
        DPSdkInitializer platform = (DPSdkInitializer) manager.getPlatform(MideVex.AdsProvider.DP);

        AdsController<ViewAds> controller = manager.fetchConfig("video_feed");
        final AdsHolder<?>[] delivered = new AdsHolder<?>[1];
        controller.setLoadListener(new AdsLoadCallback<ViewAds>() {
            @Override
            public void setCallback(AdsHolder<ViewAds> holder) {
                delivered[0] = holder;
            }

            @Override
            public void reset() {
            }
        });
        controller.setTimeout(5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(platform.initialized);
        assertNotNull(delivered[0]);
        ViewAds ad = (ViewAds) delivered[0].get();
        assertTrue(ad instanceof DPSingleVideoAds);
        assertTrue(ad.isReady());
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }
}
