/*
 * Runs the phone security check with three steps. start builds the intent from a host activity.
 * Eight seconds of looper time step the message text through the phone_sec array to its third
 * entry, after which the screen starts its completion page titled phone_security and finishes.
 * Starting again right away opens a different activity instead of the check.
 */
package com.tornenex.server.ctsbrush.function.phonesec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tornenex.server.ctsbrush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSecurityTest {

    @Test
    public void checkShowsEachMessageThenTheCompletePageAndRestsThirtyMinutes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 3 passed to start is the step count, so the message text ends at index 2 of
        // phone_sec.
        PanshiPhoneSecurityActivity.start(host, 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PanshiPhoneSecurityActivity.class.getName(), intent.getComponent().getClassName());

        PanshiPhoneSecurityActivity activity = Robolectric.buildActivity(PanshiPhoneSecurityActivity.class, intent).setup().get();
        // Eight seconds of looper time cover all three messages and the start of the completion
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Three steps: the messages rotate up to the third one.
        String[] texts = activity.getResources().getStringArray(R.array.phone_sec);
        assertEquals(texts[2], activity.binding.messageText.getText().toString());
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.phone_security), complete.getStringExtra("title"));
        assertTrue(activity.isFinishing());

        // A second start straight after a finished check goes elsewhere, as the following
        // assertion checks.
        PanshiPhoneSecurityActivity.start(host, 3);
        assertNotEquals(PanshiPhoneSecurityActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
