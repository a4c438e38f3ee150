/*
 * Tests attribution requests against a LocalProtoServer, using a fake AttributeLoader whose load
 * only queues the callback it receives. The test requests before the privacy agreement and sees
 * nothing. It then agrees, sees the held request sent and answered, and requests again to get the
 * kept answer without a second server call. AppPreferences.instance is set to null before and
 * after the test, so the next use builds a new one.
 */
package com.zenralix.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.LocalProtoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.preference.base.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A capacity of 2 fits this test's two callbacks; add throws IllegalStateException if a third
     * arrives before they are taken.
     */
    private final BlockingQueue<AttributeSource.AttributeCallback> loaded = new ArrayBlockingQueue<>(2);
    private final AttributeLoader loader = new AttributeLoader() {
        @Override
        public void load(AttributeSource.AttributeCallback callback) {
            loaded.add(callback);
        }

        @Override
        public void cancel() {
        }
    };

    @Before
    @After
    public void freshStore() {
        AppPreferences.instance = null;
    }

    /**
     * The reply carries a source and one extra keyed click_time, which the callback is expected to
     * expose as clickTime.
     */
    private static AttributeProto$AttributeResponse answer() {
        AttributeProto$AttributeResponse response = new AttributeProto$AttributeResponse();
        response.source = "toutiao";
        AttributeProto$AttributeResponse.ExtraEntry clickTime = new AttributeProto$AttributeResponse.ExtraEntry();
        clickTime.key = "click_time";
        clickTime.value = "1700000000";
        response.extras = new AttributeProto$AttributeResponse.ExtraEntry[]{clickTime};
        return response;
    }

    @Test
    public void askedOnlyAfterAgreementThenKept() throws Exception {
        try (LocalProtoServer server = new LocalProtoServer(200, answer())) {
            AttributeSource.requestAttribution(context, loader, "${BASE_URL}/cm/attribute");
            // 300 ms with no callback and no server request shows the call is held until
            // agreement.
            assertNull(loaded.poll(300, TimeUnit.MILLISECONDS));
            assertTrue(server.requests.isEmpty());

            // Agreeing to the privacy policy lets the pending request go out.
            DeviceEnvironment.setPrivacyAgreed(context, true);
            AttributionHelper.onPrivacyAgreed();
            AttributeSource.AttributeCallback callback = loaded.poll(5, TimeUnit.SECONDS);
            assertEquals("toutiao", callback.mediaSource);
            assertEquals("1700000000", callback.clickTime);
            assertEquals("toutiao", AttributeSource.getAttribute(context).mediaSource);

            // A known attribution is handed over without asking again.
            AttributeSource.requestAttribution(context, loader, "${BASE_URL}/cm/attribute");
            assertEquals("toutiao", loaded.poll(1, TimeUnit.SECONDS).mediaSource);
            // Still one request, so the second answer came without contacting the server.
            assertEquals(1, server.requests.size());
        }
    }
}
