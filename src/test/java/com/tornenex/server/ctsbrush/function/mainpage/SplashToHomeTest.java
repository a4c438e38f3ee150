/*
 * Starts the app from its manifest launch intent and follows it through the privacy dialog and the
 * splash to the home screen. launch builds whatever activity class an intent names, so the intent
 * the splash produces can be opened as the next screen. dialogView reads views from the newest
 * dialog's window. Looper time is advanced in fixed steps: 1 second after agreeing, 7 more for the
 * splash to move on, and 2 after home opens.
 */
package com.tornenex.server.ctsbrush.function.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tornenex.server.ctsbrush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher from the manifest: the privacy dialog on first start, then home with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashToHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch(Intent intent) throws Exception {
        // Resolves the class by name and requires it to be an Activity; any other class makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private View dialogView(int id) {
        // Searches the newest dialog's decor view, so call it only while the expected dialog is
        // the latest one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void agreeingToThePolicyGoesOnToHomeWithItsTabs() throws Exception {
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof PanshiSplashActivity);
        dialogView(R.id.action_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bundled configuration's splash ad (TT stand-in) shows; once exposed the splash goes on to home.
        ViewGroup container = splash.findViewById(R.id.layout_container);
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        // Seven seconds of looper time carry the splash past its ad to the start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PanshiMainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built from the intent the splash produced, so it receives that intent's extras.
        Activity home = launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Menu menu = ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).getMenu();
        assertNotNull(menu.findItem(R.id.clean_tab));
        assertNotNull(menu.findItem(R.id.file_tab));
        assertNotNull(menu.findItem(R.id.about_tab));
        // The first start is a verified install here (AppStartTest): no news tab.
        assertNull(menu.findItem(R.id.discover_tab));
        assertNotNull(home.findViewById(R.id.clean_now_layout));
    }
}
