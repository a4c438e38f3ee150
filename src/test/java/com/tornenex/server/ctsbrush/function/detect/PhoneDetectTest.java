/*
 * Checks the end of the phone detection page and the readout of the detail page. The end step is
 * triggered by calling finishWithResult directly, then the completion page intent and finishing
 * are checked. The detail page is built after a sticky battery broadcast, and its brand, CPU
 * count, description and usage footer are compared with the device Robolectric reports.
 */
package com.tornenex.server.ctsbrush.function.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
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
public class PhoneDetectTest {

    @Test
    public void detectionEndsOnTheCompletePageAndTheDetailsShowThisDevice() {
        PanshiDetectActivity activity = Robolectric.buildActivity(PanshiDetectActivity.class).setup().get();
        // The detection animation's end listener calls this (Lottie's animator does not advance under Robolectric).
        PanshiDetectActivity.finishWithResult(activity);
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteOutRecommendType.PHONE_DETECT.ordinal(), complete.getIntExtra("recommend_type", -1));
        assertTrue(activity.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        // Sent as sticky, before the detail page is built, so that page can read a battery level
        // of 80 out of 100 when it starts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        PanshiDetectResultActivity detail = Robolectric.buildActivity(PanshiDetectResultActivity.class).setup().get();
        // Runs main-looper work posted during setup so the fields are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Build.BRAND, detail.binding.textBrand.getText().toString());
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), detail.binding.textCountTwo.getText().toString());
        assertTrue(detail.binding.textDescription.getText().length() > 0);
        assertTrue(detail.binding.textFooterThree.getText().toString().startsWith("已用"));
    }
}
