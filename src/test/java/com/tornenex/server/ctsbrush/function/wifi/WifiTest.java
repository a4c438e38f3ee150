/*
 * Checks the Wi-Fi speed-up and channel screens under Robolectric. Each test lets the timed steps
 * run on the main looper and reads the activity they launch. The speed-up tests cover a normal
 * run, the stored count, the rest period, and cancelling through the confirm dialog. The channel
 * test feeds a fake scan result and reads the channel reported to the complete page.
 */
package com.tornenex.server.ctsbrush.function.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.tornenex.server.ctsbrush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.permission.dialog.ConfirmStopDialog;
import prefs.Prefs;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    @Test
    public void speedUpEndsOnTheCompletePageAndRestsSixHours() {
        PanshiWifiJiaSuActivity activity = Robolectric.buildActivity(PanshiWifiJiaSuActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        // 1600 ms of main-looper time lets the speed-up run to its end and open the complete page
        // with the wifi_accelerate title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.wifi_accelerate), complete.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        // The stored speed-up count must fall between 12 and 29.
        long count = Prefs.Companion.getLong("pre_wifi_accelerate_count", 0);
        assertTrue(count >= 12 && count < 30);

        // Right after a run, launch() opens some other screen. Backdating the stored time one
        // second past ACCELERATE_INTERVAL lets the speed-up screen open again.
        PanshiWifiJiaSuActivity.launch(activity, "complete");
        assertNotEquals(PanshiWifiJiaSuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Prefs.Companion.putLong("pre_wifi_accelerate_time", System.currentTimeMillis() - PanshiWifiJiaSuActivity.ACCELERATE_INTERVAL - 1000);
        PanshiWifiJiaSuActivity.launch(activity, "complete");
        assertEquals(PanshiWifiJiaSuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConfirmedCancelStopsTheSpeedUpBeforeTheCompletePage() {
        PanshiWifiJiaSuActivity activity = Robolectric.buildActivity(PanshiWifiJiaSuActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        activity.onBackPressed();
        ((ConfirmStopDialog) activity.cancelDialog).binding.stopActionText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Drains every intent the activity started: none may carry the speed-up title.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(activity.getString(R.string.wifi_accelerate), started.getStringExtra("title"));
        }
    }

    @Test
    public void channelOptimizeShowsTheLeastUsedChannel() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ScanResult taken = new ScanResult();
        taken.BSSID = "00:00:00:00:00:01";
        // Under IEEE 802.11 numbering, 5180 MHz is 5 GHz channel 36. With that channel in use, the
        // screen is expected to report 40.
        taken.frequency = 5180;
        shadowOf(wifi).setScanResults(Collections.singletonList(taken));
        PanshiWifiYouHuaActivity activity = Robolectric.buildActivity(PanshiWifiYouHuaActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals("40", complete.getStringExtra("describe_focus"));
        assertTrue(activity.isFinishing());
    }
}
