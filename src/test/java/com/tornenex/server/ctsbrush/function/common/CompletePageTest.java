/*
 * Tests the completion page shared by all features and the router that chooses which page class
 * shows it. Results are launched through PanshiNewRecommandActivity's static starters on the
 * application context, so started intents are read from the application's shadow. The stored
 * "finish_activity" preference picks the class, and 1 yields PanshiRatActivity. The checks cover
 * the result text and three distinct recommendations, state kept across recreation, tapping a
 * recommendation, the router's mapping and random draw, and the overlay permission offer after a
 * boost. setUp resets the used-feature record each test relies on.
 */
package com.tornenex.server.ctsbrush.function.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalritec.module_base.BaseApp;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.ash.PanshiAshCleanActivity;
import com.tornenex.server.ctsbrush.function.battery.PanshiDianLiangYouHuaActivity;
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiAccelerateActivity;
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiApplyPermissionGuideActivity;
import com.tornenex.server.ctsbrush.function.detect.PanshiDetectActivity;
import com.tornenex.server.ctsbrush.function.flowmonitor.PanshiFlowMonitorActivity;
import com.tornenex.server.ctsbrush.function.util.AppMPSPUtils;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig;
import app.preference.base.AppPreferences;
import lazarus.LazarusApplication;

/**
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CompletePageTest.TestApp.class)
public class CompletePageTest {

    /** The application class the start chain's StubApp derives from, without the start itself. */
    public static class TestApp extends LazarusApplication {
        public TestApp() {
            super(false, false);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppConfig.app is set to a BaseApp around the test application whose createAppConfig
        // returns null, so code reading AppConfig.app finds an instance.
        AppConfig.app = new BaseApp((LazarusApplication) app) {
            @Override
            public com.jalritec.module_base.AppConfig createAppConfig() {
                return null;
            }
        };
        // The record is a shared instance. Clearing its used types keeps an earlier test's
        // finished features from changing which recommendations are chosen or what
        // getMUsedCompleteFunction returns.
        CompleteRecordManager.Companion.getInstanceLazy().clearUsedTypes();
    }

    private void routeTo(int code) {
        // commit writes synchronously, so the router reads the new code on its next call.
        AppPreferences.getInstance(app).getDefaultPreferences().edit().putInt("finish_activity", code).commit();
    }

    /**
     * Finishes a garbage clean with route code 1, checks that the intent targets PanshiRatActivity
     * and builds that page from it. PanshiRatActivity is returned as a PanshiNewRecommandActivity,
     * so it extends that class.
     */
    private PanshiNewRecommandActivity finishGarbageClean() {
        routeTo(1);
        PanshiNewRecommandActivity.startCompleteActivity(app, "垃圾清理", "已清理", "120MB",
                CompleteOutRecommendType.GARBAGE_CLEAN, "event_garbage_finish_page_show", "home", "event_garbage_finish_page_close");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PanshiRatActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PanshiRatActivity.class, started).setup().get();
    }

    @Test
    public void finishedFeatureShowsItsResultAndThreeOtherFeatures() {
        PanshiNewRecommandActivity page = finishGarbageClean();

        assertEquals("垃圾清理", page.binding.mTextView1.getText().toString());
        assertEquals("已清理", page.binding.mTextView4.getText().toString());
        assertEquals("120MB", page.binding.mTextView7.getText().toString());
        // There are three rows and none is for the feature just finished; the set size of 3 proves
        // the three types are distinct.
        assertEquals(3, page.mRecommendAdapter.getItemCount());
        HashSet<CompleteOutRecommendType> shown = new HashSet<>();
        for (RecommendItem item : page.mRecommendAdapter.items) {
            assertTrue(item.type != CompleteOutRecommendType.GARBAGE_CLEAN);
            shown.add(item.type);
        }
        assertEquals(3, shown.size());
        // Finishing a feature records it as used; after the reset in setUp it is the only entry.
        assertEquals(Arrays.asList(CompleteOutRecommendType.GARBAGE_CLEAN),
                CompleteRecordManager.Companion.getInstanceLazy().getMUsedCompleteFunction());
    }

    @Test
    public void boostResultPageSurvivesRecreation() {
        routeTo(1);
        PanshiNewRecommandActivity.startCompleteActivityWithFragment(app, "一键优化", "已加速", "", "Wi-Fi",
                CompleteOutRecommendType.ONE_KEY_BOOST, "event_accelerae_finish_page_show", "home", "event_accelerae_finish_page_close", true);
        ActivityController<PanshiRatActivity> controller =
                Robolectric.buildActivity(PanshiRatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The footer set from the launch arguments must still be shown after the activity is
        // destroyed and rebuilt.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        TextView footer = controller.get().findViewById(R.id.fl_container).findViewById(R.id.tv_content_focus2);
        assertEquals("Wi-Fi", footer.getText().toString());
    }

    @Test
    public void tappingARecommendationOpensThatFeatureAndClosesThePage() {
        Map<CompleteOutRecommendType, Class<?>> pages = new EnumMap<>(CompleteOutRecommendType.class);
        pages.put(CompleteOutRecommendType.ASH_REMOVE, PanshiAshCleanActivity.class);
        pages.put(CompleteOutRecommendType.PHONE_DETECT, PanshiDetectActivity.class);
        pages.put(CompleteOutRecommendType.FLOW_MONITOR, PanshiFlowMonitorActivity.class);
        pages.put(CompleteOutRecommendType.ONE_KEY_BOOST, PanshiAccelerateActivity.class);
        pages.put(CompleteOutRecommendType.BATTERY_OPTIMIZING, PanshiDianLiangYouHuaActivity.class);
        pages.put(CompleteOutRecommendType.ANTIVIRUS, PanshiAntiVirusActivity.class);
        PanshiNewRecommandActivity page = finishGarbageClean();

        // Only network optimising and the phone manager ask for a permission first, so one of the
        // three rows opens its page straight away.
        int row = 0;
        // Takes the first row whose type opens directly; if no row matches, get runs past the list
        // and the test fails.
        while (!pages.containsKey(page.mRecommendAdapter.items.get(row).type)) {
            row++;
        }
        // Creates and binds the row by hand with a throwaway parent and view type 0, so the click
        // reaches the holder's own listener without laying out the list.
        RecommendViewHolder holder = page.mRecommendAdapter.onCreateViewHolder(new FrameLayout(page), 0);
        page.mRecommendAdapter.onBindViewHolder(holder, row);
        holder.binding.itemLayout.performClick();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        // holder.item is the type bound at row, so the expected class comes from the map entry for
        // that type.
        assertEquals(pages.get(holder.item.type).getName(), started.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void routerFollowsTheStoredChoiceElseDrawsAZodiacPage() {
        // Codes 7, 5 and 13 each map to one class; 0 makes the router pick at random among the
        // eleven classes in the set below.
        routeTo(7);
        assertSame(PanshiHorseActivity.class, ActivityRouter.INSTANCE.getTargetActivity());
        routeTo(5);
        assertSame(PanshiTigerActivity.class, ActivityRouter.INSTANCE.getTargetActivity());
        routeTo(13);
        assertSame(PanshiNewRecommandActivity.class, ActivityRouter.INSTANCE.getTargetActivity());
        routeTo(0);
        HashSet<Class<?>> zodiac = new HashSet<>(Arrays.asList(PanshiRatActivity.class, PanshiOxActivity.class,
                PanshiTigerActivity.class, PanshiRabbitActivity.class, PanshiSnakeActivity.class, PanshiHorseActivity.class,
                PanshiGoatActivity.class, PanshiMonkeyActivity.class, PanshiRoosterActivity.class, PanshiDogActivity.class,
                PanshiPigActivity.class));
        // Makes fifty draws, and each one must land in the set.
        for (int i = 0; i < 50; i++) {
            assertTrue(zodiac.contains(ActivityRouter.INSTANCE.getTargetActivity()));
        }
    }

    @Test
    public void thirdBoostFinishOffersTheOverlayPermissionThenItsGuide() {
        // Seeds the stored clean-up count with 1 before this boost finish, which the test name
        // treats as the third.
        AppMPSPUtils.Companion.getInstance().getSharedPrefs().edit().putInt("module_clean_up_count", 1).commit();
        routeTo(1);
        PanshiNewRecommandActivity.startCompleteActivity(app, "手机加速", "已加速", "", CompleteOutRecommendType.MEMORY_ACCELERATE,
                "event_accelerae_finish_page_show", "home", "");
        // Building the page shows the permission offer dialog; the first CommonButton found in it
        // accepts.
        Robolectric.buildActivity(PanshiRatActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        findButton(offer.getWindow().getDecorView()).performClick();

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // The guide page starts on a delay, so 500 ms of fake time is needed before it appears.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(PanshiApplyPermissionGuideActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the view tree depth-first and returns the first CommonButton in child order, or
     * null when the tree holds none.
     */
    private static View findButton(View view) {
        if (view instanceof CommonButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
