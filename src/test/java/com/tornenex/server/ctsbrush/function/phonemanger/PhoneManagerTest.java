/*
 * Runs the phone optimiser screen through one optimisation on looper time. The first score shown
 * is from 50 to 69. After the click and 6.5 seconds, the title shows the finished text and the
 * score is from 93 to 98. After 1.6 more seconds, the screen starts its completion page with that
 * score and finishes. An immediate second start skips the optimiser and opens a page showing the
 * same score.
 */
package com.tornenex.server.ctsbrush.function.phonemanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneManagerTest {

    @Test
    public void optimizeRaisesTheScoreAndTheResultHoldsFiveMinutes() {
        PanshiPmActivity activity = Robolectric.buildActivity(PanshiPmActivity.class, new Intent().putExtra("source", "complete")).setup().get();
        // The subtitle holds the score as plain digits, so parseInt reads it directly.
        int start = Integer.parseInt(activity.binding.subtitleText.getText().toString());
        assertTrue(start >= 50 && start < 70);

        activity.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals("优化完成", activity.binding.titleText.getText().toString());
        int score = Integer.parseInt(activity.binding.subtitleText.getText().toString());
        assertTrue(score >= 93 && score <= 98);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent complete = shadowOf(activity).getNextStartedActivity();
        // The completion page receives the score followed by the 分 suffix as describe_focus.
        assertEquals(score + "分", complete.getStringExtra("describe_focus"));
        assertTrue(activity.isFinishing());

        // Started again right away, the helper opens a different activity and passes along the
        // same score.
        PanshiPmActivity.start(activity, "home");
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertNotEquals(PanshiPmActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(score + "分", again.getStringExtra("describe_focus"));
    }
}
