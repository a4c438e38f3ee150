/*
 * Tests HttpClient's proto calls against a LocalProtoServer, which points HttpClient.BASE_URL at
 * its own port. The URLs begin with the literal text ${BASE_URL}, which Java does not interpolate.
 * The first test's expected path /cm/check-virus on the local server is what shows that text is
 * replaced. The last test covers the static LOCAL_HOSTS switch used by resolve.
 */
package com.zenralix.matrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a StringArray whose OooO0o0 holds the given values; called with no values, it gives
     * an empty message.
     */
    private static PreferenceProto$StringArray strings(String... values) {
        PreferenceProto$StringArray message = new PreferenceProto$StringArray();
        message.OooO0o0 = values;
        return message;
    }

    @Test
    public void postsToBaseUrlAndParsesTheReply() throws Exception {
        try (LocalProtoServer server = new LocalProtoServer(200, strings("pong"))) {
            PreferenceProto$StringArray reply = HttpClient.newProtoCall(context, "${BASE_URL}/cm/check-virus",
                    strings("ping"), PreferenceProto$StringArray.class).execute();
            assertArrayEquals(new String[]{"pong"}, reply.OooO0o0);
            assertEquals("/cm/check-virus", server.paths.get(0));
            assertArrayEquals(new String[]{"ping"},
                    MessageNano.mergeFrom(new PreferenceProto$StringArray(), server.requests.get(0)).OooO0o0);
        }
    }

    @Test
    public void serverErrorFailsBothWays() throws Exception {
        // With a null reply the server sends the 500 status with no body.
        try (LocalProtoServer server = new LocalProtoServer(500, null)) {
            assertFalse(HttpClient.postProtoUnchecked(context, "${BASE_URL}/x", strings(), PreferenceProto$StringArray.class).isSuccess());
            try {
                HttpClient.postProto(context, "${BASE_URL}/x", strings(), PreferenceProto$StringArray.class);
                // Reached only if postProto returns normally, which counts as a failure.
                fail("a 500 must throw");
            } catch (IOException expected) {
                assertTrue(expected.getMessage().contains("500"));
            }
        }
    }

    @Test
    public void localHostsSettingPointsNamedHostsHereOnlyWhenOn() {
        assertEquals("https://news.example/weather/x", HttpClient.resolve("https://news.example/weather/x"));
        HttpClient.LOCAL_HOSTS = true;
        try {
            assertEquals(HttpClient.BASE_URL + "/weather/x", HttpClient.resolve("https://news.example/weather/x"));
        } finally {
            // Reset in finally because LOCAL_HOSTS is static and would otherwise reroute URLs in
            // later tests.
            HttpClient.LOCAL_HOSTS = false;
        }
    }
}
