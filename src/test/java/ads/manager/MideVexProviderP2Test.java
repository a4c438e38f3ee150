/*
 * Robolectric tests for Sigmob, Klevin, JD and MTG placements, plus the public fixture helpers
 * that MideVexManagerTest also imports. provider and placement build minimal proto messages, and
 * managerWith wraps them in a one-page configuration named "page". managerOn saves that
 * configuration into a new manager, and load runs a controller's load on the main looper and
 * returns the single ad delivered. Each test then drives one provider's show, no-fill, recycle or
 * click path and checks the events or bookkeeping it leaves.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.sigmob.windad.WindAdError;
import com.tencent.klevin.ads.view.KlevinAdActivity;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.klevin.KlevinRewardAd;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.mtg.MtgNativeAdView;
import com.zenralix.midevex.mtg.MtgNativeExpressAd;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgNativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SigmobProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.sigmob.SigmobAdsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;
import app.midevex.jd.JdSplashAd;

/** A configuration naming a Sigmob, Klevin, JD or Mintegral placement loads that provider's ad. */
@RunWith(RobolectricTestRunner.class)
public class MideVexProviderP2Test {

    /**
     * Every provider entry gets the same app id; tests attach provider-specific params afterwards.
     */
    public static MideVexProto$AdsProviderParams provider(MideVex.AdsProvider provider) {
        MideVexProto$AdsProviderParams params = new MideVexProto$AdsProviderParams();
        params.provider = provider.value;
        params.appId = "100200";
        return params;
    }

    /**
     * Each placement gets timeout 3000, below the 5000 that load gives the controller.
     */
    public static MideVexProto$AdsPlacement placement(MideVex.AdsProvider provider, String id) {
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = provider.value;
        placement.base.placementId = id;
        placement.base.timeout = 3000;
        return placement;
    }

    /** A manager on a configuration of these providers with one page, "page", holding the placement. */
    public static MideVexManager managerWith(MideVexProto$AdsProviderParams params, MideVex.AdsType type, MideVexProto$AdsPlacement placement,
                                             MideVexProto$AdsProviderParams... others) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        // Stored configurations outlive a test; a version of its own (provider and type) makes each one apply.
        config.version = (1L << 32) | (200 + params.provider) | type.value << 16;
        // The given params come first, followed by any others in the order passed.
        config.providers = new MideVexProto$AdsProviderParams[others.length + 1];
        config.providers[0] = params;
        System.arraycopy(others, 0, config.providers, 1, others.length);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "page";
        page.adsType = type.value;
        // The single page holds only this one placement.
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};
        return managerOn(config);
    }

    /** A manager of its own on this configuration. */
    public static MideVexManager managerOn(MideVexProto$AdsConfiguration config) {
        // A new manager on the test application, separate from the app's own.
        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        // The app's own manager and this one share the store they write applied configurations to
        // and the SDKs' singletons: each would reapply the other's configuration in the middle of a load.
        for (MideVexManager m : new MideVexManager[]{manager, com.zenralix.midevex.AdsEventReporter.manager}) {
            // The null check covers a run in which AdsEventReporter holds no manager.
            if (m != null) m.pageStore.unregisterOnSharedPreferenceChangeListener(m);
        }
        // Saving applies the configuration, so the tests can call getPlatform as soon as this
        // returns.
        manager.saveConfig(MessageNano.toByteArray(config));
        return manager;
    }

    public static <T extends MideVex> T load(AdsController<T> controller) {
        // Collects every holder delivered, so a second delivery fails the size check below.
        final List<AdsHolder<T>> delivered = new ArrayList<>();
        controller.setLoadListener(new AdsLoadCallback<T>() {
            @Override
            public void setCallback(AdsHolder<T> holder) {
                delivered.add(holder);
            }

            @Override
            public void reset() {
            }
        });
        // Delivery is expected only after the main looper runs its queued work, which idle does
        // before returning.
        controller.setTimeout(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one holder: none means nothing loaded within the run, and two means a duplicate
        // delivery.
        assertEquals(1, delivered.size());
        // Unwraps the ad that the single holder carries.
        return delivered.get(0).get();
    }

    /** Counts the events an ad reports to the page. */
    static class Events implements AdsLifecycleListener {
        int exposed;
        int clicked;
        int closed;

        public void onAdExposed(MideVex ads) {
            exposed++;
        }

        public void onAdClicked(MideVex ads) {
            clicked++;
        }

        public void onAdClosed(MideVex ads) {
            closed++;
        }
    }

    @Test
    public void sigmobRewardShowsAndFreesItsPlacementOnRecycle() {
        MideVexProto$AdsProviderParams params = provider(MideVex.AdsProvider.SIGMOB);
        MideVexProto$SigmobProviderParams sigmob = new MideVexProto$SigmobProviderParams();
        sigmob.appKey = "key";
        params.setSigmob(sigmob);
        MideVexManager manager = managerWith(params, MideVex.AdsType.REWARD_VIDEO, placement(MideVex.AdsProvider.SIGMOB, "sg1"));
        // The platform is taken before loading so that its rewardLoaded map can be inspected
        // later.
        SigmobAdsProvider platform = (SigmobAdsProvider) manager.getPlatform(MideVex.AdsProvider.SIGMOB);

        ActivityAds ad = load(manager.fetchPage("page"));
        assertTrue(ad instanceof SigmobAdsProvider.SigmobReward);
        Events events = new Events();
        ad.setAdListener2(events);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The idle after show runs the exposure callback that was posted to the main looper, so it
        // is counted before the assertion.
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.exposed);
        // Dismissing the latest dialog closes the reward; after idling, exactly one close is
        // counted.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.closed);

        // A shown reward keeps its placement id in rewardLoaded until recycle removes it.
        assertTrue(platform.rewardLoaded.containsKey("sg1"));
        ad.recycle();
        assertTrue(!platform.rewardLoaded.containsKey("sg1"));
    }

    @Test
    public void sigmobRewardThatFindsNoFillLeavesItsPlacementFree() {
        MideVexProto$AdsProviderParams params = provider(MideVex.AdsProvider.SIGMOB);
        // setSigmob returns the provider params, so the chain reaches the new Sigmob params and
        // sets their key.
        params.setSigmob(new MideVexProto$SigmobProviderParams()).getSigmob().appKey = "key";
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.SIGMOB, "sg2");
        MideVexManager manager = managerWith(params, MideVex.AdsType.REWARD_VIDEO, placement);
        SigmobAdsProvider platform = (SigmobAdsProvider) manager.getPlatform(MideVex.AdsProvider.SIGMOB);
        // The page controller is cast to its waterfall loader to reach pageState and handler for a
        // direct load.
        WaterfallAdsLoader<?> loader = (WaterfallAdsLoader<?>) manager.fetchPage("page");

        // Loads the placement directly at index 0, then delivers a no-fill error through the
        // provider's own listener.
        platform.loadPlacement(MideVex.AdsType.REWARD_VIDEO, loader.pageState, placement, 0, loader.handler);
        platform.rewardVideoListener.onAdLoadError(new WindAdError(1, "no fill"), "sg2");

        // After the error the placement id must not remain in rewardLoaded.
        assertTrue(!platform.rewardLoaded.containsKey("sg2"));
    }

    @Test
    public void klevinRewardShowsInTheSdkActivity() {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.KLEVIN, "30001");
        // The Klevin placement carries RewardParams for the reward type.
        placement.setRewardParams(new MideVexProto$RewardParams());
        MideVexManager manager = managerWith(provider(MideVex.AdsProvider.KLEVIN), MideVex.AdsType.REWARD_VIDEO, placement);

        ActivityAds ad = load(manager.fetchPage("page"));
        assertTrue(ad instanceof KlevinRewardAd);
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        // show starts the SDK's activity, and the started intent is read from the application's
        // shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KlevinAdActivity.class.getName(), started.getComponent().getClassName());
        // The Klevin platform must claim that intent for this ad.
        assertTrue(manager.getPlatform(MideVex.AdsProvider.KLEVIN).handlesIntent(started, ad));
    }

    @Test
    public void jdSplashViewIsTheRenderedAd() {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.JD, "jd1");
        placement.setSplashParams(new MideVexProto$SplashParams());
        MideVexManager manager = managerWith(provider(MideVex.AdsProvider.JD), MideVex.AdsType.SPLASH, placement);

        // Splash ads are fetched with fetchConfig as ViewAds, while rewards use fetchPage and give
        // ActivityAds.
        ViewAds ad = load(manager.fetchConfig("page"));
        assertTrue(ad instanceof JdSplashAd);
        assertEquals(MideVex.AdsProvider.JD, ad.getAdsProvider());
        assertEquals("Ad", ((TextView) ad.getAdView()).getText().toString());
    }

    @Test
    public void mtgNativeExpressBindsTheCampaignWhenAttached() {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.MTG, "mtg1");
        MideVexProto$NativeExpressParams express = new MideVexProto$NativeExpressParams();
        express.mtgParams = new MideVexProto$MtgNativeExpressParams();
        express.mtgParams.unitId = "unit1";
        placement.setNativeExpressParams(express);
        MideVexManager manager = managerWith(provider(MideVex.AdsProvider.MTG), MideVex.AdsType.NATIVE_EXPRESS, placement);

        AdsController<ViewAds> controller = manager.fetchConfig("page");
        // The controller is given -1 for both width and height before loading.
        controller.setSize(-1, -1);
        ViewAds ad = load(controller);
        assertTrue(ad instanceof MtgNativeExpressAd);
        Events events = new Events();
        ad.setAdListener2(events);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching the view to an activity and idling lets the native view bind the campaign,
        // after which its app-name TextView exists.
        activity.setContentView(ad.getAdView());
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = ad.getAdView().findViewById(com.tornenex.server.ctsbrush.R.id.midevex_native_appname);
        assertNotNull(name);
        assertEquals("Ad", name.getText().toString());
        ((MtgNativeAdView) ad.getAdView()).adView.performClick();
        assertEquals(1, events.clicked);
    }
}
