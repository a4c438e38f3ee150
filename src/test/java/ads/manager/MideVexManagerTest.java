package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.tt.PangleSplashAd;
import ads.tt.TtAdsProvider;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

/** A configuration naming a TT splash placement switches the TT provider on and loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class MideVexManagerTest {

    @Test
    public void ttSplashPlacementLoadsThroughTtProvider() {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | 100;
        MideVexProto$AdsProviderParams tt = new MideVexProto$AdsProviderParams();
        tt.provider = MideVex.AdsProvider.TT.value;
        tt.appId = "5001121";
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        config.providers = new MideVexProto$AdsProviderParams[]{tt};
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.TT.value;
        placement.base.placementId = "887382967";
        placement.base.timeout = 3000;
        MideVexProto$SplashParams splash = new MideVexProto$SplashParams();
        splash.ttExpressParams = new MideVexProto$TTExpressParams();
        placement.setSplashParams(splash);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "splash_express";
        page.adsType = MideVex.AdsType.SPLASH.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};

        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        manager.saveConfig(MessageNano.toByteArray(config));
        assertTrue(manager.getPlatform(MideVex.AdsProvider.TT) instanceof TtAdsProvider);

        AdsController<ViewAds> controller = manager.fetchConfig("splash_express");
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

        assertNotNull(delivered[0]);
        ViewAds ad = (ViewAds) delivered[0].get();
        assertTrue(ad instanceof PangleSplashAd);
        assertEquals("887382967", ad.getPlacementId());
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }
}
