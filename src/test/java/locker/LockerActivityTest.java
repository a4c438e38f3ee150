/*
 * Checks that a screen-on broadcast starts LockerActivity, and that the activity then hosts a
 * ScreenLockerNewFragment whose icon_second shortcut starts an activity. The storage permission is
 * granted and the main looper drained before the started intent is read. That same intent builds
 * the activity, so the page gets exactly the extras the broadcast handling put on it.
 */
package locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.screensaver.ScreenLockerNewFragment;

/** The screen turning on opens the lock-screen page, whose shortcuts open their features. */
@RunWith(RobolectricTestRunner.class)
public class LockerActivityTest {
    /**
     * The application created for the test; its shadow grants permissions and records every
     * activity start, which the assertions read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void screenOnShowsTheProvidedPageAndItsShortcutsOpenTheirFeatures() {
        // Granted before the broadcast is sent, so the permission is already held while the
        // screen-on broadcast is handled.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Broadcast delivery is queued on the main looper; idling runs the receiver, so the
        // activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null here would make the next line throw, so a missing start fails the test rather than
        // passing silently.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the fragment transaction has run and
        // its view exists before it is looked up.
        LockerActivity page = Robolectric.buildActivity(LockerActivity.class, started).setup().get();
        // A tall screen gets the full page (FragmentProviderFactory).
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("LyNewFragment");
        assertNotNull(fragment);
        assertEquals(ScreenLockerNewFragment.class, fragment.getClass());

        // Junk clean opens its screen, or its completion page while an earlier clean is recent.
        fragment.requireView().findViewById(R.id.icon_second).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        // When PanshiGarbageCleanActivity opened, nothing more is checked; any other activity must
        // carry the junk-clean title in its "title" extra.
        if (!PanshiGarbageCleanActivity.class.getName().equals(opened.getComponent().getClassName())) {
            assertEquals(app.getString(R.string.garbage_clean), opened.getStringExtra("title"));
        }
    }
}
