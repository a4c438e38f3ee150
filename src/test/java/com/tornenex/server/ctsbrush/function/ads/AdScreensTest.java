package com.tornenex.server.ctsbrush.function.ads;

import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.cooldown.PanshiCoolDownActivity;
import com.tornenex.server.ctsbrush.function.exit.PanshiAppExitAdActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentChannel;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPContentExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPDrawVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPGridWidgetParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPNewsWidgetParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSingleVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSlideShowVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$KlevinProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SigmobProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$SplashParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengProviderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import app.core.AppConfig;
import app.preference.base.AppPreferences;

/** The app's ad pages on a configuration saved the way the splash saves one, with the TT stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {


    /** Saves a configuration whose page holds one TT placement of the given type, and switches the page on. */
    public static void configure(String pageName, MideVex.AdsType type) {
        configure(page(pageName, type, MideVex.AdsProvider.TT));
    }

    /** A page with one placement a provider, the first first; the placement id is the page name. */
    public static MideVexProto$AdsPage page(String pageName, MideVex.AdsType type, MideVex.AdsProvider... providers) {
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = pageName;
        page.adsType = type.value;
        page.placements = new MideVexProto$AdsPlacement[providers.length];
        for (int i = 0; i < providers.length; i++) {
            // Klevin's placement ids are numbers.
            page.placements[i] = placement(providers[i], providers[i] == MideVex.AdsProvider.KLEVIN ? "3000" + i : pageName);
            page.placements[i].base.priority = providers.length - i;
            // The type's parameters share one group with the RTB parameters: a bid's go on the placement it bids for.
            MideVexProto$AdsPlacement typed = page.placements[i];
            if (providers[i] == MideVex.AdsProvider.RTB && i + 1 < providers.length) {
                // An RTB slot bids for a placement of the network after it, e.g. RTB+GDT: gdt_bid.
                MideVexProto$RTBParams bid = new MideVexProto$RTBParams();
                bid.placement = typed = placement(providers[i + 1], providers[i + 1].name().toLowerCase() + "_bid");
                page.placements[i].setRtbParams(bid);
            }
            if (type == MideVex.AdsType.SPLASH) typed.setSplashParams(filled(new MideVexProto$SplashParams(), pageName, 3));
            if (type == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
                typed.setInterstitialExpressParams(filled(new MideVexProto$InterstitialExpressParams(), pageName, 3));
            }
            if (type == MideVex.AdsType.REWARD_VIDEO) typed.setRewardParams(filled(new MideVexProto$RewardParams(), pageName, 3));
            if (type == MideVex.AdsType.NATIVE_EXPRESS) typed.setNativeExpressParams(filled(new MideVexProto$NativeExpressParams(), pageName, 3));
        }
        return page;
    }

    /**
     * A content placement's parameters as the content providers read them, loaded at once: Baidu's channels from
     * words ID:TITLE, 10 items a page; DP's widget type from the first word (1 news, 2 grid, 3 single video, 4 slide
     * show, 5 draw video; 1 without one) with that type's settings at their defaults.
     */
    public static MideVexProto$ContentExpressParams content(MideVex.AdsProvider provider, String... words) {
        MideVexProto$ContentExpressParams content = new MideVexProto$ContentExpressParams();
        content.immediateLoad = true;
        if (provider == MideVex.AdsProvider.BAIDU) {
            content.baidu = new MideVexProto$BaiduContentParams();
            content.baidu.pageSize = 10;
            content.baidu.channels = new MideVexProto$BaiduContentChannel[words.length];
            for (int i = 0; i < words.length; i++) {
                String[] channel = words[i].split(":", 2);
                content.baidu.channels[i] = new MideVexProto$BaiduContentChannel();
                content.baidu.channels[i].channelId = Integer.parseInt(channel[0]);
                content.baidu.channels[i].title = channel[1];
            }
        } else if (provider == MideVex.AdsProvider.DP) {
            MideVexProto$DPContentExpressParams dp = content.dpParams = new MideVexProto$DPContentExpressParams();
            dp.type = words.length > 0 ? Integer.parseInt(words[0]) : 1;
            if (dp.type == 1) dp.setNewsWidgetParams(new MideVexProto$DPNewsWidgetParams());
            if (dp.type == 2) dp.setGridWidgetParams(new MideVexProto$DPGridWidgetParams());
            if (dp.type == 3) dp.setSingleVideoParams(new MideVexProto$DPSingleVideoParams());
            if (dp.type == 4) dp.setSlideShowVideoParams(new MideVexProto$DPSlideShowVideoParams());
            if (dp.type == 5) dp.setDrawVideoParams(new MideVexProto$DPDrawVideoParams());
        }
        return content;
    }

    /**
     * The parameters with each provider's nested messages present at their defaults (to the given depth), as a
     * configuration naming them all; aspect ratios 2:3, unit and user ids (Mintegral's) the page name.
     */
    static <M extends MessageNano> M filled(M params, String id, int depth) {
        try {
            for (Field f : params.getClass().getFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                if (MessageNano.class.isAssignableFrom(f.getType()) && depth > 0) {
                    if (f.get(params) == null) f.set(params, f.getType().newInstance());
                    filled((MessageNano) f.get(params), id, depth - 1);
                } else if (params.getClass().getName().endsWith("AspectRatio") && f.getType() == int.class) {
                    f.setInt(params, f.getName().equals("width") ? 2 : 3);
                } else if (f.getName().matches("unitId|userId")) {
                    f.set(params, id);
                }
            }
            return params;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The provider's parameters, with the settings the stand-ins read; RTB asks the stand-in server at BASE_URL. */
    public static MideVexProto$AdsProviderParams params(MideVex.AdsProvider provider) {
        MideVexProto$AdsProviderParams params = provider(provider);
        // Its ads stay ready for half an hour (a Baidu ad without a cache time expires at once).
        params.cacheParams = new MideVexProto$AdsCacheParams[MideVex.AdsType.values().length];
        for (MideVex.AdsType type : MideVex.AdsType.values()) {
            params.cacheParams[type.value] = new MideVexProto$AdsCacheParams();
            params.cacheParams[type.value].adsType = type.value;
            params.cacheParams[type.value].timeout = 1800;
        }
        switch (provider) {
            case TT: params.setTtProviderParams(new MideVexProto$TTProviderParams()); break;
            case UMENG: params.setUmengParams(new MideVexProto$UMengProviderParams()); break;
            case DP: params.setDpProviderParams(new MideVexProto$DPProviderParams()); break;
            case KLEVIN: params.setKlevinParams(new MideVexProto$KlevinProviderParams()); break;
            case SIGMOB: params.setSigmob(new MideVexProto$SigmobProviderParams()).getSigmob().appKey = "key"; break;
            case RTB:
                MideVexProto$RTBProviderParams rtb = new MideVexProto$RTBProviderParams();
                rtb.url = "${BASE_URL}/bid";
                rtb.report = "${BASE_URL}/report";
                rtb.appKey = "${BASE_URL}/catch_all";
                params.setRtbProviderParams(rtb);
                break;
            default:
        }
        return params;
    }

    /**
     * Saves a configuration of these pages and the providers they name, and switches the pages on: stored where a
     * policy update stores it, which the app applies again on preference changes, and handed to the ads layer once
     * the start has settled.
     */
    public static void configure(MideVexProto$AdsPage... pages) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        Set<MideVex.AdsProvider> providers = new LinkedHashSet<>();
        StringBuilder names = new StringBuilder();
        for (MideVexProto$AdsPage page : pages) {
            names.append(page.pageName);
            for (MideVexProto$AdsPlacement placement : page.placements) providers.add(MideVex.AdsProvider.valueOf(placement.base.provider));
            AppPreferences.getInstance(AppConfig.app).getPreferences(page.pageName).edit().putBoolean("key_enable", true).apply();
        }
        // The manager builds DP only beside TT, whose SDK the DP content SDK runs on.
        if (providers.contains(MideVex.AdsProvider.DP)) providers.add(MideVex.AdsProvider.TT);
        // A configuration is applied only when its version differs from the one in force.
        config.version = (1L << 32) | names.toString().hashCode() & 0x7fffffff;
        config.providers = new MideVexProto$AdsProviderParams[providers.size()];
        int i = 0;
        for (MideVex.AdsProvider provider : providers) config.providers[i++] = params(provider);
        config.pages = pages;
        byte[] bytes = MessageNano.toByteArray(config);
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

    /** Leaving a feature early: its preloaded finish ad shows and the feature leaves; with no ad configured it leaves at once. */
    @Test
    public void featureLeftEarlyShowsItsPreloadedFinishAdThenLeaves() {
        PanshiGarbageCleanActivity plain = Robolectric.buildActivity(PanshiGarbageCleanActivity.class).setup().get();
        plain.onBackPressed();
        plain.cancelDialog.getDialog().findViewById(R.id.stop_action_text).performClick();
        assertTrue(plain.isFinishing());

        configure("clean_garbage_finish_standalone", MideVex.AdsType.INTERSTITIAL_EXPRESS);
        PanshiGarbageCleanActivity feature = Robolectric.buildActivity(PanshiGarbageCleanActivity.class).setup().get();
        idle(1);
        feature.onBackPressed();
        feature.cancelDialog.getDialog().findViewById(R.id.stop_action_text).performClick();
        assertFalse(feature.isFinishing());
        idle(1);
        assertNotSame(feature.cancelDialog.getDialog(), shownAd());
        assertTrue(feature.isFinishing());
    }

    /** A finished feature opens the complete page, which shows the feature's finish interstitial and its feed. */
    @Test
    public void completePageShowsTheFinishInterstitialAndTheFeed() throws Exception {
        configure(page("cool_temperature_finish_standalone", MideVex.AdsType.INTERSTITIAL_EXPRESS, MideVex.AdsProvider.TT),
                page("cool_temperature_feed_native_express", MideVex.AdsType.NATIVE_EXPRESS, MideVex.AdsProvider.TT));
        PanshiCoolDownActivity feature = Robolectric.buildActivity(PanshiCoolDownActivity.class).setup().get();
        idle(11);
        Intent complete = shadowOf(feature).getNextStartedActivity();
        ActivityController<? extends PanshiNewRecommandActivity> controller = Robolectric.buildActivity(Class.forName(
                complete.getComponent().getClassName()).asSubclass(PanshiNewRecommandActivity.class), complete).create().start();
        idle(1);
        shownAd();
        PanshiNewRecommandActivity page = controller.get();
        assertNotNull(page.mRewardAd);
        assertEquals(1, page.binding.mLinearLayout1.getChildCount());
        // Once the page shows and the feed is exposed, the feed stays on the page.
        controller.resume().visible();
        idle(1);
        assertEquals(1, page.binding.mLinearLayout1.getChildCount());
    }

    /** Home shows its switch-tab interstitial on a tab change and its stay interstitial within 90 seconds. */
    @Test
    public void homeShowsItsSwitchTabAndStayInterstitials() {
        configure(page("switch_tab_standalone", MideVex.AdsType.INTERSTITIAL_EXPRESS, MideVex.AdsProvider.TT),
                page("stay_home_standalone", MideVex.AdsType.INTERSTITIAL_EXPRESS, MideVex.AdsProvider.TT));
        PanshiMainHomeActivity home = Robolectric.buildActivity(PanshiMainHomeActivity.class).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.file_tab).performClick();
        idle(1);
        Dialog switchTab = shownAd();
        assertNotSame(welcome, switchTab);
        switchTab.dismiss();
        idle(90);
        assertNotSame(switchTab, shownAd());
    }
}
