/*
 * Checks that the cool-down page, given a "source" of complete, runs on fake main-looper time to
 * its done text. It must then open the completion page tagged COOL_DOWN and finish.
 */
package com.tornenex.server.ctsbrush.function.cooldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class CoolDownTest {

    @Test
    public void coolDownEndsOnTheCompletePage() {
        PanshiCoolDownActivity activity = Robolectric.buildActivity(PanshiCoolDownActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        // 11 seconds of fake time covers the whole cool-down run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(activity.getString(R.string.cool_down_done), activity.binding.tvContent.getText().toString());
        Intent complete = shadowOf(activity).getNextStartedActivity();
        // The type travels as its ordinal; using -1 as the default makes a missing extra fail the
        // match.
        assertEquals(CompleteOutRecommendType.COOL_DOWN.ordinal(), complete.getIntExtra("recommend_type", -1));
        assertTrue(activity.isFinishing());
    }
}
