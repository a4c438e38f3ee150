package com.tornenex.server.ctsbrush.function.ads;

import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tornenex.server.ctsbrush.function.exit.PanshiAppExitAdActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.AppConfig;
import app.preference.base.AppPreferences;

/** The app's ad pages on a configuration saved the way the splash saves one, with the TT stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {


    /** Saves a configuration whose page holds one TT placement of the given type, and switches the page on. */
    private static void configure(String pageName, MideVex.AdsType type) {
        MideVexProto$AdsProviderParams tt = provider(MideVex.AdsProvider.TT);
        tt.setTtProviderParams(new MideVexProto$TTProviderParams());
        configure(pageName, type, tt, placement(MideVex.AdsProvider.TT, "948000001"));
    }

    /** Saves a configuration whose page holds one placement of the given provider, and switches the page on. */
    public static void configure(String pageName, MideVex.AdsType type, MideVexProto$AdsProviderParams params,
                                 MideVexProto$AdsPlacement placement) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        // A configuration is applied only when its version differs from the one in force.
        config.version = (1L << 32) | pageName.hashCode() & 0x7fffffff;
        config.providers = new MideVexProto$AdsProviderParams[]{params};
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = pageName;
        page.adsType = type.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};
        // Stored where a policy update stores it, which the app applies again on preference changes,
        // and handed to the ads layer once the start has settled.
        byte[] bytes = MessageNano.toByteArray(config);
        AppPreferences.getInstance(AppConfig.app).getPreferences(pageName).edit().putBoolean("key_enable", true).apply();
        AppPreferences.getInstance(AppConfig.app).getPreferences("page_ads_configuration").edit()
                .putBytes("key_ads_configuration", bytes).apply();
        idle(10);
        AdsEventReporter.getService().saveConfig(bytes);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitAdShowsAfterTheSecondBackAndTheExitPageLeaves() {
        configure("app_exit_standalone", MideVex.AdsType.FULLSCREEN_VIDEO);
        PanshiMainHomeActivity home = Robolectric.buildActivity(PanshiMainHomeActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(PanshiAppExitAdActivity.class.getName(), exit.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(PanshiAppExitAdActivity.class, exit).setup().get();
        idle(1);
        shownAd();
        assertFalse(page.isFinishing());
        idle(3);
        assertTrue(page.isFinishing());
    }

    @Test
    public void rewardPageReportsWhetherTheAdWasWatched() {
        configure("deep_clean_reward", MideVex.AdsType.REWARD_VIDEO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanshiAwardVideoActivity.class)
                .putExtra("page_name", "deep_clean_reward");
        Activity page = Robolectric.buildActivity(PanshiAwardVideoActivity.class, intent).setup().get();
        idle(1);
        shownAd().dismiss();
        idle(1);
        assertTrue(page.isFinishing());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("result_status", 0));

        // A page with no ads configured ends at once as not watched.
        intent.putExtra("page_name", "no_such_page");
        Activity empty = Robolectric.buildActivity(PanshiAwardVideoActivity.class, intent).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(2, shadowOf(empty).getResultIntent().getIntExtra("result_status", 0));
    }

    @Test
    public void fullScreenPageLeavesOnceItsAdIsShown() {
        configure("back_home_standalone", MideVex.AdsType.FULLSCREEN_VIDEO);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PanshiFullScreenAdActivity.Companion.start(caller, "back_home_standalone", false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PanshiFullScreenAdActivity.class, intent).setup().get();
        idle(1);
        shownAd();
        assertTrue(page.isFinishing());
    }
}
