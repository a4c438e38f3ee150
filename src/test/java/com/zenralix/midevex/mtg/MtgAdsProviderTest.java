/*
 * Exercises three MTG ad types through the shared manager helpers and real Robolectric activities.
 * A splash placement is loaded, given a lifecycle listener, put in an activity's content view, and
 * its exposure must be reported exactly once. An ext-interstitial placement is loaded and shown on
 * an activity, and its dialog must show the media view. Finally a reward page opened in
 * PanshiAwardVideoActivity must show its video dialog, and cancelling that dialog must finish the
 * page with result_status 1.
 */
package com.zenralix.midevex.mtg;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.mbridge.msdk.foundation.tools.MBFileProvider;
import com.tornenex.server.ctsbrush.function.ads.AdScreensTest;
import com.tornenex.server.ctsbrush.function.ads.PanshiAwardVideoActivity;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.R;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$ExtInterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgMediaViewParams;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgNativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.ViewAds;

/**
 * Mintegral's splash reports its show, which the splash screen waits for; its ext interstitial shows its dialog; the
 * reward page shows its video, and its close grants the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MtgAdsProviderTest {

    @Test
    public void splashShownInItsViewReportsTheExposure() {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.MTG, "mtg_splash");
        // The setter returns the placement, so getSplashParams reads back the message just set,
        // and the unit id is written into it.
        placement.setSplashParams(new MideVexProto$SplashParams()).getSplashParams().unitId = "unit1";
        MideVexManager manager = managerWith(provider(MideVex.AdsProvider.MTG), MideVex.AdsType.SPLASH, placement);

        ViewAds ad = load(manager.fetchConfig("page"));
        // The counter is a one-element array so the anonymous listener can increment it.
        final int[] exposed = {0};
        // The listener is attached before the view joins a window, so the exposure cannot fire
        // before anyone is counting.
        ad.setAdListener2(new AdsLifecycleListener() {
            public void onAdExposed(MideVex ads) {
                exposed[0]++;
            }

            public void onAdClicked(MideVex ads) {
            }

            public void onAdClosed(MideVex ads) {
            }
        });
        // setup runs the activity to resumed, and setting the ad view as its content is what puts
        // the view on screen.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(ad.getAdView());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one exposure is expected; a second report from the same show would fail this
        // assertion.
        assertEquals(1, exposed[0]);
    }

    @Test
    public void extInterstitialShowsItsCampaignInADialog() {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.MTG, "mtg_ext");
        MideVexProto$ExtInterstitialExpressParams ext = new MideVexProto$ExtInterstitialExpressParams();
        ext.mtgParams = new MideVexProto$MtgNativeExpressParams();
        ext.mtgParams.unitId = "unit1";
        // An empty media-view params message is enough to get the media view that the test later
        // finds by id.
        ext.mtgParams.mediaViewParams = new MideVexProto$MtgMediaViewParams();
        placement.setExtInterstitialExpressParams(ext);
        // The activity's start settles before the configuration is saved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MideVexManager manager = managerWith(provider(MideVex.AdsProvider.MTG), MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS, placement);
        AdsController<ActivityAds> controller = manager.fetchPage("page");
        // Show is asked of the controller on this activity before any ad has loaded; the loaded ad
        // is then shown on the same activity below.
        controller.show(activity);

        ActivityAds ad = load(controller);
        ad.show(activity);
        // ShadowDialog hands back the most recently created dialog, which here is the ad's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // isShown also requires every ancestor to be visible, so this checks the media view really
        // is displayed inside the dialog.
        assertTrue(dialog.findViewById(R.id.mtg_ext_interstitial_media).isShown());
    }

    @Test
    public void rewardPageShowsTheVideoAndItsCloseGrantsTheReward() {
        // The SDK's provider starts with the app, before any page resumes.
        Robolectric.setupContentProvider(MBFileProvider.class);
        // The page name set here must match the page_name extra in the intent, so the activity
        // loads this reward page.
        AdScreensTest.configure(AdScreensTest.page("deep_clean_reward", MideVex.AdsType.REWARD_VIDEO, MideVex.AdsProvider.MTG));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanshiAwardVideoActivity.class)
                .putExtra("page_name", "deep_clean_reward");
        // setup takes the activity through create, start and resume, and idling then lets the ad
        // load and show.
        Activity page = Robolectric.buildActivity(PanshiAwardVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Cancelling the dialog stands for the user closing the video.
        ad.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // The result extra carries 1, and getIntExtra would give the default 0 had the extra been
        // missing.
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("result_status", 0));
    }
}
