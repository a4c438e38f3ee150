/*
 * Runs PolicyManager.init against either a local proto server or a dead port, then checks what
 * reaches the preference store and the event callback. freshStore clears the AppPreferences and
 * PolicyManager singletons before and after each test, so every init starts on a new store. config
 * builds a PolicyConfig with no update delay and an event callback that records event names.
 * awaitEvents polls that list from the test thread and then drains the main looper before the
 * asserts.
 */
package app.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.HttpClient;
import com.zenralix.matrix.LocalProtoServer;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.policy.PolicyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.preference.base.AppPreferences;

/** The policy job: the fetched storage becomes the app's preferences; a failure keeps them. */
@RunWith(RobolectricTestRunner.class)
public class PolicyFetchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The event callback writes this list while the test polls it, so a CopyOnWriteArrayList lets
     * both sides touch it without locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    @After
    public void freshStore() {
        AppPreferences.instance = null;
        PolicyManager.instance = null;
    }

    private PolicyConfig config() {
        // The URL keeps a ${BASE_URL} placeholder; the second test sets HttpClient.BASE_URL to a
        // dead port before init, so the host comes from there.
        return new PolicyConfig.Builder().setServerUrl("${BASE_URL}/cm/get-policy").setUpdateDelay(0L)
                .setEventCallback((name, data) -> events.add(name)).putParam("pkgName", "p").build();
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Waits at most 100 × 50 ms = 5 s and returns early once count events are in. If they
        // never come, the later events.get(0) fails with an index error rather than a timeout.
        for (int i = 0; i < 100 && events.size() < count; i++) TimeUnit.MILLISECONDS.sleep(50);
        // Idling runs anything the job posted to the paused main looper before the asserts read
        // the store.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fetchedPolicyIsStored() throws Exception {
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem().setBooleanValue(false);
        item.OooO0oO = "key_pause_lazarus";
        item.OooOO0 = "page_default";
        PreferenceProto$PreferenceStorage policy = new PreferenceProto$PreferenceStorage();
        policy.OooO0o0 = 42L;
        policy.OooO0o = new PreferenceProto$PreferenceItem[]{item};
        // try-with-resources closes the server when the test ends; its recorded requests are read
        // inside the block, while it is still open.
        try (LocalProtoServer server = new LocalProtoServer(200, policy)) {
            PolicyManager.init(context, config());
            awaitEvents(1);
            assertEquals("event_policy_update_success", events.get(0));
            assertEquals(42L, PolicyManager.getInstance().getLastUpdateTime());
            assertFalse(AppPreferences.getInstance(context).getDefaultPreferences().getBoolean("key_pause_lazarus", true));
            // The request carries the config's params.
            PreferenceProto$StringMap sent = MessageNano.mergeFrom(new PreferenceProto$StringMap(), server.requests.get(0));
            boolean hasPkg = false;
            // The request body is parsed as a StringMap and scanned entry by entry; |= keeps
            // hasPkg true once any entry matches.
            for (PreferenceProto$StringMap.ValueEntry e : sent.OooO0o0) hasPkg |= e.OooO0o0.equals("pkgName") && e.OooO0o.equals("p");
            assertTrue(hasPkg);
        }
    }

    @Test
    public void unreachableServerKeepsTheStore() throws Exception {
        // Nothing listens on loopback port 1, so the connection fails at once instead of waiting
        // on a timeout.
        HttpClient.BASE_URL = "http://127.0.0.1:1";
        long before = AppPreferences.getInstance(context).getDataVersion();
        PolicyManager.init(context, config());
        awaitEvents(1);
        assertEquals("event_policy_update_failed", events.get(0));
        // getLastUpdateTime still equals the data version read before init, so the failed fetch
        // left the store's version unchanged.
        assertEquals(before, PolicyManager.getInstance().getLastUpdateTime());
    }
}
