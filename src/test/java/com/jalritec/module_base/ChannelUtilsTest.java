/*
 * Checks that the channel read at start comes from the app's resources and that the channel string
 * decides the test-channel and channel-five flags.
 */
package com.jalritec.module_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel picks test or live servers and the strict compliance level. */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {

    @Test
    public void channelComesFromTheResourceAndDecidesTheServers() {
        ChannelUtils.initChannel(RuntimeEnvironment.getApplication());
        assertEquals("vivo", ChannelUtils.getChannel());
        assertFalse(ChannelUtils.isTestChannel());
        assertFalse(ChannelUtils.isChannelFive());

        // Spellings that differ in case and suffix all count as test channels.
        for (String test : new String[]{"A0", "a0", "Test_7", "test"}) {
            // The static field is written directly, bypassing initChannel's resource lookup.
            ChannelUtils.channel = test;
            assertTrue(test, ChannelUtils.isTestChannel());
        }
        ChannelUtils.channel = "huawei5";
        assertFalse(ChannelUtils.isTestChannel());
        assertTrue(ChannelUtils.isChannelFive());
    }
}
