/*
 * Robolectric tests of TT placements, built with the public fixture helpers of
 * MideVexProviderP2Test. Each test builds provider params and a placement, wraps them with
 * managerWith into a one-page configuration, and checks the manager's TT platform or the ad it
 * delivers. The last test replaces the provider's ad manager to capture the request slot instead
 * of loading an ad.
 */
package ads.manager;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAspectRatio;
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
        // The splash placement carries TT express params, the variant this test loads.
        splash.ttExpressParams = new MideVexProto$TTExpressParams();
        placement.setSplashParams(splash);

        MideVexManager manager = managerWith(tt, MideVex.AdsType.SPLASH, placement);
        // The TT platform already exists once managerWith returns, before any load.
        assertTrue(manager.getPlatform(MideVex.AdsProvider.TT) instanceof TtAdsProvider);

        // load idles the main looper and asserts that exactly one holder was delivered.
        ViewAds ad = load(manager.fetchConfig("page"));
        assertTrue(ad instanceof PangleSplashAd);
        assertEquals("887382967", ad.getPlacementId());
        // The delivered ad's view is a TextView, and its text is checked.
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }

    @Test
    public void ttBannerWithoutAspectRatioStillLoads() {
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.TT, "946000001");
        // A banner placement with no ttAspectRatio; the test only checks that the placement's ad
        // is still delivered.
        placement.setBannerExpressParams(new MideVexProto$BannerExpressParams());

        ViewAds ad = load(managerWith(tt, MideVex.AdsType.BANNER_EXPRESS, placement).fetchConfig("page"));
        assertEquals("946000001", ad.getPlacementId());
    }

    @Test
    public void ttBannerHeightFollowsItsAspectRatio() {
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.TT, "946000002");
        placement.setBannerExpressParams(new MideVexProto$BannerExpressParams());
        // A ratio of 2 wide by 3 high, so the slot's height should be width * 3 / 2; e.g. 600 wide
        // gives 900 high.
        placement.getBannerExpressParams().ttAspectRatio = new MideVexProto$TTAspectRatio();
        placement.getBannerExpressParams().ttAspectRatio.width = 2;
        placement.getBannerExpressParams().ttAspectRatio.height = 3;
        // A page type of its own, so that the configuration above still applies as a new one.
        MideVexManager manager = managerWith(tt, MideVex.AdsType.DRAW_EXPRESS, placement);
        TtAdsProvider provider = (TtAdsProvider) manager.getPlatform(MideVex.AdsProvider.TT);
        final AdSlot[] slot = new AdSlot[1];
        // With this manager on the provider, createAdNative returns a stub whose
        // loadBannerExpressAd only records the slot and never calls the listener.
        provider.adManager = new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new TTAdNative(context) {
                    @Override
                    public void loadBannerExpressAd(AdSlot s, NativeExpressAdListener listener) {
                        slot[0] = s;
                    }
                };
            }
        };

        // Called directly with a new load result instead of through a controller; the stub records
        // the slot before this call returns, so the assertion can read it at once.
        provider.loadExpressAd(MideVex.AdsType.BANNER_EXPRESS, new AdLoadResult<>(manager, true), placement, 0, null);
        // Compared with a delta of 1, so a height that is off by one from rounding still passes.
        assertEquals(slot[0].expressWidth * 3 / 2, slot[0].expressHeight, 1);
    }
}
