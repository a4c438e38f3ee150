/*
 * Follows the battery page from its readout through the optimizing page to the completion page,
 * then checks that a second launch is diverted. A sticky battery broadcast feeds the readout. The
 * optimizing page is built from the intent the first page fired, and fake main-looper time drives
 * its run.
 */
package com.tornenex.server.ctsbrush.function.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeTest {

    @Test
    public void pageShowsTheBatteryThenOptimizesAndRestsTwelveHours() {
        // Sent before the page is built so the page can read the sticky value. The temperature 305
        // is in tenths of a degree, which is why 30.5 is expected, and level 40 over scale 100
        // gives 40%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        PanshiDianLiangYouHuaActivity page = Robolectric.buildActivity(PanshiDianLiangYouHuaActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        assertEquals("40%", page.binding.statusText.getText().toString());
        assertEquals("充电中", page.binding.timeText.getText().toString());
        assertEquals("30.5℃", page.binding.descText.getText().toString());

        page.binding.labelText.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PanshiDianLiangYouHuaIngActivity.class.getName(), next.getComponent().getClassName());
        PanshiDianLiangYouHuaIngActivity optimizing = Robolectric.buildActivity(PanshiDianLiangYouHuaIngActivity.class, next).setup().get();
        // 6600 ms of fake time lets the optimizing run finish and post its completion page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6600));
        Intent complete = shadowOf(optimizing).getNextStartedActivity();
        assertEquals(CompleteOutRecommendType.BATTERY_OPTIMIZING.ordinal(), complete.getIntExtra("recommend_type", -1));
        assertTrue(optimizing.isFinishing());

        // Right after an optimization, launching the page again must start some other activity
        // instead of the battery page.
        PanshiDianLiangYouHuaActivity.launch(page, "complete");
        assertNotEquals(PanshiDianLiangYouHuaActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
