/*
 * Drives the charging screen with battery broadcasts and power connect/disconnect broadcasts. The
 * charger helper posts a battery level, sends the action, drains the looper and checks for exactly
 * one PowerChargingActivity start, returning its intent. The first test builds the activity from
 * the connect intent, picks the AC device and reads the level and hint. It then hands the
 * disconnect intent to the same activity and expects the gained level and elapsed time. The second
 * test clears the ots_power_common preferences first, so the finish page has no connect record and
 * shows unknown for both values.
 */
package outside.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.global.ads.outside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The charging screen follows the charger: connect, choose the charger, disconnect. The broadcasts
 * reach the receiver that the app's start registers (none is declared in the manifest), once each.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerChargingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The sticky BATTERY_CHANGED goes out first, so whatever reads the battery state while
     * handling the action sees this level; with scale 100 a level of 40 reads as "40%".
     */
    private Intent charger(String action, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(new Intent(action));
        // Runs the queued broadcast delivery on the main looper, so the resulting activity start
        // is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerChargingActivity.class.getName(), started.getComponent().getClassName());
        // A second start being null shows the action started the activity exactly once.
        assertNull(shadowOf(app).getNextStartedActivity());
        return started;
    }

    /**
     * Casts the found view to TextView; a missing id gives a NullPointerException and a view of
     * another kind a ClassCastException, and either fails the test.
     */
    private static String text(PowerChargingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chargingScreenFollowsChargerBroadcasts() {
        Intent connected = charger(Intent.ACTION_POWER_CONNECTED, 40);
        assertEquals(PowerChargingFragment.STATE_CHOOSE, connected.getStringExtra("extra_state"));
        // The controller is kept so the disconnect intent can later reach this same activity
        // through newIntent, instead of building a fresh one.
        ActivityController<PowerChargingActivity> controller =
                Robolectric.buildActivity(PowerChargingActivity.class, connected).setup();
        PowerChargingActivity activity = controller.get();

        activity.findViewById(R.id.ac_device_layout).performClick();
        assertEquals("40%", text(activity, R.id.tv_power_value));
        assertEquals(activity.getString(R.string.ots_charge_env_safe), text(activity, R.id.tv_power_hint));

        // Level 85 is posted before disconnecting; the finish page compares it with the 40
        // recorded at connect.
        Intent disconnected = charger(Intent.ACTION_POWER_DISCONNECTED, 85);
        assertEquals(PowerChargingFragment.STATE_FINISH, disconnected.getStringExtra("extra_state"));
        // newIntent delivers the intent to the running activity; the looper is then idled so
        // posted UI updates run before the texts are read.
        controller.newIntent(disconnected);
        ShadowLooper.idleMainLooper();
        // 85 at disconnect minus 40 at connect gives 45; both broadcasts come within the same test
        // run, and the expected duration is 0 minutes.
        assertEquals("45%", text(activity, R.id.chargePowerText));
        assertEquals("0分钟", text(activity, R.id.chargeTimeText));
    }

    @Test
    public void finishPageShowsUnknownWithoutAConnectRecord() {
        // Mode 0 is MODE_PRIVATE; commit() writes synchronously, so the connect record is gone
        // before the disconnect broadcast is handled.
        app.getSharedPreferences("ots_power_common", 0).edit().clear().commit();
        Intent disconnected = charger(Intent.ACTION_POWER_DISCONNECTED, 85);
        PowerChargingActivity activity = Robolectric.buildActivity(PowerChargingActivity.class, disconnected).setup().get();
        assertEquals(activity.getString(R.string.ots_unknown), text(activity, R.id.chargePowerText));
        assertEquals(activity.getString(R.string.ots_unknown), text(activity, R.id.chargeTimeText));
    }
}
