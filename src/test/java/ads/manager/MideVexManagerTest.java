package ads.manager;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.tt.PangleSplashAd;
import ads.tt.TtAdsProvider;
import app.midevex.api.ViewAds;

/** A configuration naming a TT splash placement switches the TT provider on and loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class MideVexManagerTest {

    @Test
    public void ttSplashPlacementLoadsThroughTtProvider() {
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.TT, "887382967");
        MideVexProto$SplashParams splash = new MideVexProto$SplashParams();
        splash.ttExpressParams = new MideVexProto$TTExpressParams();
        placement.setSplashParams(splash);

        MideVexManager manager = managerWith(tt, MideVex.AdsType.SPLASH, placement);
        assertTrue(manager.getPlatform(MideVex.AdsProvider.TT) instanceof TtAdsProvider);

        ViewAds ad = load(manager.fetchConfig("page"));
        assertTrue(ad instanceof PangleSplashAd);
        assertEquals("887382967", ad.getPlacementId());
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }

    @Test
    public void ttBannerWithoutAspectRatioStillLoads() {
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.TT, "946000001");
        placement.setBannerExpressParams(new MideVexProto$BannerExpressParams());

        ViewAds ad = load(managerWith(tt, MideVex.AdsType.BANNER_EXPRESS, placement).fetchConfig("page"));
        assertEquals("946000001", ad.getPlacementId());
    }
}
