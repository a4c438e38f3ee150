/*
 * Drives the drain page under Robolectric from its start button to the completion page, using a
 * fake media clip and the paused main looper to stand in for playback time. The test checks the
 * button label while the sound plays, then the extras handed to the completion page, then that the
 * page closes.
 */
package com.tornenex.server.ctsbrush.function.ash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class AshCleanTest {

    @Test
    public void drainPlaysItsSoundToTheEndThenOpensTheCompletePage() {
        PanshiAshCleanActivity activity = Robolectric.buildActivity(PanshiAshCleanActivity.class,
                new Intent().putExtra("source", "complete").putExtra("extra_tab_index", 1)).setup().get();
        // Gives every player a 1000 ms clip with no preparation delay, so the 3 seconds idled
        // below cover the whole sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.binding.messageText.performClick();
        assertEquals("停止", activity.binding.messageText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteOutRecommendType.ASH_REMOVE.ordinal(), complete.getIntExtra("recommend_type", -1));
        assertEquals("手机排水已完成", complete.getStringExtra("describe"));
        assertTrue(activity.isFinishing());
    }
}
