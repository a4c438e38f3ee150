/*
 * Exercises PreferenceManager, the store behind named preference pages. Two PreferenceManager
 * instances on one Context share one file, so values written through one are read back through the
 * other. The tests also cover per-key change listeners and applyStorage, which replaces the store
 * from a PreferenceStorage message and sets its data version. Reloads happen when a change notice
 * reaches the main looper, which is why each step below is followed by idleMainLooper.
 */
package app.preference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.preference.base.ExtendedPreferences;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesPersistInTheSharedFile() {
        PreferenceManager first = new PreferenceManager(context);
        // Each edit is committed before the next one starts, so the second manager reads a settled
        // file.
        first.getPreferences("matrix").edit().putBoolean("strict_verify_mode", true).putString("unique_id", "u1").commit();
        first.getPreferences("page_default").edit().putLong("n", 7L)
                .putStringSet("key_event_black_list", new HashSet<>(Arrays.asList("a", "b"))).commit();
        // A second edit on the matrix page must add blob without dropping the two values written
        // above.
        first.getPreferences("matrix").edit().putBytes("blob", new byte[]{1, 2}).commit();

        // A second process sees every page, and a value keeps its type.
        PreferenceManager second = new PreferenceManager(context);
        ExtendedPreferences matrix = second.getPreferences("matrix");
        assertTrue(matrix.getBoolean("strict_verify_mode", false));
        assertEquals("u1", matrix.getString("unique_id", null));
        assertArrayEquals(new byte[]{1, 2}, matrix.getBytes("blob", null));
        // unique_id holds a String, so reading it as an int gives the default 0 instead of
        // throwing.
        assertEquals(0, matrix.getInt("unique_id", 0));
        assertEquals(7L, second.getPreferences("page_default").getLong("n", 0L));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")),
                second.getPreferences("page_default").getStringSet("key_event_black_list", null));
    }

    @Test
    public void keyListenerHearsChangesOnly() {
        PreferenceManager manager = new PreferenceManager(context);
        ExtendedPreferences matrix = manager.getPreferences("matrix");
        List<String> heard = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> heard.add(key);
        // The listener is tied to this one key; other keys changed in the same edit must not reach
        // it.
        matrix.registerChangeListener("disable_android_id", listener);

        matrix.edit().putBoolean("disable_android_id", true).commit();
        ShadowLooper.idleMainLooper();
        // Writing true again is not a change, and other is not the watched key, so this commit
        // adds nothing to heard.
        matrix.edit().putBoolean("disable_android_id", true).putString("other", "x").commit();
        ShadowLooper.idleMainLooper();
        // Removing the key counts as a change, and that gives heard its second entry.
        matrix.edit().removeKey("disable_android_id").commit();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("disable_android_id", "disable_android_id"), heard);
    }

    @Test
    public void applyStorageKeepsTheFirstOccurrenceOfAnInterval() {
        PreferenceManager manager = new PreferenceManager(context);
        // The store reloads when the change notice for its file arrives on the main looper.
        manager.applyStorage(storage(5L, 1000L));
        ShadowLooper.idleMainLooper();
        // first is only checked to be positive here; the test then compares it across the two
        // applies.
        long first = ((TimeIntervalRule) manager.getPreferences("page_default").getStatus("rule")).interval.OooO0oO;
        assertTrue(first > 0);

        // Advancing SystemClock by 20 ms means a value taken from the clock again would differ, so
        // the equality below shows the second apply kept the value from the first.
        SystemClock.sleep(20);
        manager.applyStorage(storage(6L, 2000L));
        ShadowLooper.idleMainLooper();
        TimeIntervalRule rule = (TimeIntervalRule) manager.getPreferences("page_default").getStatus("rule");
        assertEquals(first, rule.interval.OooO0oO);
        // The interval itself follows the new storage, going from 1000 to 2000, and the data
        // version becomes 6.
        assertEquals(2000L, rule.getInterval());
        assertEquals(6L, manager.getDataVersion());
    }

    /**
     * Builds a storage with one time-interval item named rule in page_default; only the version
     * and the interval vary between calls.
     */
    private static PreferenceProto$PreferenceStorage storage(long version, long interval) {
        PreferenceProto$TimeInterval timeInterval = new PreferenceProto$TimeInterval();
        timeInterval.OooO0o0 = interval;
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem().setTimeInterval(timeInterval);
        item.OooO0oO = "rule";
        item.OooOO0 = "page_default";
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        storage.OooO0o0 = version;
        storage.OooO0o = new PreferenceProto$PreferenceItem[]{item};
        return storage;
    }
}
