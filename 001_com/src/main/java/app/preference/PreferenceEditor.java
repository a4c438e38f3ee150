/*
 * Each editor sees one page, named by name, of the cache that PreferenceManager keeps for all
 * pages. Typed reads look the key up through manager.getOrCreateItems under the cache monitor.
 * They return the default when the item is missing or stored with another type code. Editor
 * collects changes and, on commit, rewrites every page into one PreferenceStorage under the
 * exclusive file lock. notifyChanged diffs the page map it last saw against the current one and
 * calls page-wide and per-key listeners for each key that was added, removed or changed.
 */
package app.preference;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;
import com.zenralix.mpsp.nano.PreferenceProto$IntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.preference.base.ExtendedPreferences;

/**
 * One page of the shared preference store, read through the SharedPreferences API. Values come
 * from the manager's cached items; writes are written back into the store file for every process.
 */
public class PreferenceEditor implements ExtendedPreferences {

    public final PreferenceManager manager;
    public final String name;
    /**
     * Only notifyChanged reads and replaces this map, which it keeps to diff against the next one.
     */
    public Map<String, PreferenceProto$PreferenceItem> items;
    /**
     * Listeners for every key of this page, guarded by this editor's monitor.
     */
    public final Set<OnSharedPreferenceChangeListener> listeners = new HashSet<>();
    /**
     * Listeners for single keys. A key's set is created on first registration and is kept even
     * after it empties.
     */
    public final Map<String, Set<OnSharedPreferenceChangeListener>> keyListeners = new HashMap<>();

    public PreferenceEditor(PreferenceManager manager, String name, Map<String, PreferenceProto$PreferenceItem> items) {
        this.manager = manager;
        this.name = name;
        this.items = items;
    }

    /**
     * Called on the main thread after the store was reloaded; tells the listeners of each key
     * whose value changed since the last call. Reads always go to the manager's current items.
     */
    public void notifyChanged() {
        Map<String, PreferenceProto$PreferenceItem> old = items;
        // A null result leaves items as they were and notifies no one.
        Map<String, PreferenceProto$PreferenceItem> current = manager.getOrCreateItems(name, old);
        if (current == null) {
            return;
        }
        items = current;
        Set<String> changed = new HashSet<>();
        // A key that is gone from the page, or whose item is not equal by equalItems, counts as
        // changed.
        for (String key : old.keySet()) {
            PreferenceProto$PreferenceItem now = current.get(key);
            if (now == null || !PreferenceManager.equalItems(old.get(key), now)) changed.add(key);
        }
        // New keys count as changed too. For example, old {a, b} and current {b', c}, with b'
        // unequal to b, gives a, b and c.
        for (String key : current.keySet()) {
            if (!old.containsKey(key)) changed.add(key);
        }
        for (String key : changed) {
            List<OnSharedPreferenceChangeListener> targets;
            // Listeners are copied under the monitor and called outside it, so a listener may
            // register or unregister during the call. A listener in both sets is called twice for
            // that key.
            synchronized (this) {
                targets = new ArrayList<>(listeners);
                Set<OnSharedPreferenceChangeListener> forKey = keyListeners.get(key);
                if (forKey != null) targets.addAll(forKey);
            }
            for (OnSharedPreferenceChangeListener listener : targets) {
                listener.onSharedPreferenceChanged(this, key);
            }
        }
    }

    private PreferenceProto$PreferenceItem item(String key, int type) {
        synchronized (manager.cache) {
            PreferenceProto$PreferenceItem item = manager.getOrCreateItems(name, null).get(key);
            // An item stored under another type code reads as missing, so getInt on a string key
            // returns the default instead of failing.
            return item != null && item.OooO0oo == type ? item : null;
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        synchronized (manager.cache) {
            for (PreferenceProto$PreferenceItem item : manager.getOrCreateItems(name, null).values()) {
                // Each item's own key field is used as the map key, and the result is a fresh map
                // built under the cache monitor.
                all.put(item.OooO0oO, valueOf(item));
            }
        }
        return all;
    }

    private static Object valueOf(PreferenceProto$PreferenceItem item) {
        // Each type code picks its matching getter. String arrays come back as an
        // insertion-ordered set, int arrays as the stored array, and an unknown code as null.
        switch (item.OooO0oo) {
            case 11: return item.getBooleanValue();
            case 12: return item.getIntValue();
            case 13: return item.getLongValue();
            case 14: return item.getDoubleValue();
            case 15: return item.getStringValue();
            case 16: return item.getBytesValue();
            case 17: return item.getFloatValue();
            case 32: return new LinkedHashSet<>(Arrays.asList(item.getStringArray().OooO0o0));
            case 33: return item.getIntArray().OooO0o0;
            default: return null;
        }
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        PreferenceProto$PreferenceItem item = item(key, 15);
        return item == null ? defValue : item.getStringValue();
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        // A string set is read from the same string array item that getStringArray reads.
        // Duplicates in the array collapse in the set, and the array's order is kept.
        String[] values = getStringArray(key, null);
        return values == null ? defValues : new LinkedHashSet<>(Arrays.asList(values));
    }

    @Override
    public int getInt(String key, int defValue) {
        PreferenceProto$PreferenceItem item = item(key, 12);
        return item == null ? defValue : item.getIntValue();
    }

    @Override
    public long getLong(String key, long defValue) {
        PreferenceProto$PreferenceItem item = item(key, 13);
        return item == null ? defValue : item.getLongValue();
    }

    @Override
    public float getFloat(String key, float defValue) {
        PreferenceProto$PreferenceItem item = item(key, 17);
        return item == null ? defValue : item.getFloatValue();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        PreferenceProto$PreferenceItem item = item(key, 11);
        return item == null ? defValue : item.getBooleanValue();
    }

    @Override
    public boolean contains(String key) {
        synchronized (manager.cache) {
            // True for a key of any type, even one that every typed getter would answer with its
            // default.
            return manager.getOrCreateItems(name, null).containsKey(key);
        }
    }

    @Nullable
    @Override
    public PrefsStatus getStatus(String key) {
        // Only an item stored under code 31 gives a status, built from its time interval with a
        // null second argument.
        PreferenceProto$PreferenceItem item = item(key, 31);
        return item == null ? null : new TimeIntervalRule(item.getTimeInterval(), null);
    }

    @Override
    public int[] getIntArray(String key, int[] defaultValue) {
        PreferenceProto$PreferenceItem item = item(key, 33);
        return item == null ? defaultValue : item.getIntArray().OooO0o0;
    }

    @Override
    public byte[] getBytes(String key, byte[] defaultValue) {
        PreferenceProto$PreferenceItem item = item(key, 16);
        return item == null ? defaultValue : item.getBytesValue();
    }

    @Override
    public String[] getStringArray(String key, String[] defaultValue) {
        PreferenceProto$PreferenceItem item = item(key, 32);
        return item == null ? defaultValue : item.getStringArray().OooO0o0;
    }

    @Override
    public void importFrom(SharedPreferences preferences) {
        // Only Boolean, Integer, Long, Float, String and Set values are copied; anything else is
        // skipped. All of them go into one commit, so the store is written once.
        PrefsEditor editor = edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Set) editor.putStringSet(entry.getKey(), (Set<String>) value);
        }
        editor.commit();
    }

    @Override
    public void registerChangeListener(String key, OnSharedPreferenceChangeListener listener) {
        // Registering passes this page's name to manager.addKey first. Unregistering does not undo
        // that call.
        manager.addKey(name);
        synchronized (this) {
            Set<OnSharedPreferenceChangeListener> forKey = keyListeners.get(key);
            if (forKey == null) {
                forKey = new HashSet<>();
                keyListeners.put(key, forKey);
            }
            forKey.add(listener);
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        manager.addKey(name);
        synchronized (this) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is removed from the page-wide set and from every per-key set, so one call
        // undoes both kinds of registration.
        synchronized (this) {
            listeners.remove(listener);
            for (Set<OnSharedPreferenceChangeListener> forKey : keyListeners.values()) {
                forKey.remove(listener);
            }
        }
    }

    @Override
    public PrefsEditor edit() {
        return new Editor();
    }

    /**
     * Collects changes and writes the whole store once, on commit or apply. A key set to null or
     * removed is dropped from this page.
     */
    public class Editor implements PrefsEditor {
        /**
         * Pending changes by key, where a null value means removal. A later put for the same key
         * replaces the earlier one.
         */
        private final Map<String, PreferenceProto$PreferenceItem> changes = new HashMap<>();
        /**
         * Set by clear(). Commit then drops every stored item of this page but still writes this
         * editor's changes, whatever order clear and the puts came in.
         */
        private boolean clear;

        /**
         * The item is stamped with its key and this page's name, so commit and getAll can tell its
         * key from the item alone.
         */
        private PrefsEditor put(String key, PreferenceProto$PreferenceItem item) {
            if (item != null) {
                item.OooO0oO = key;
                item.OooOO0 = name;
            }
            changes.put(key, item);
            return this;
        }

        @Override
        public PrefsEditor putString(String key, @Nullable String value) {
            return put(key, value == null ? null : new PreferenceProto$PreferenceItem().setStringValue(value));
        }

        @Override
        public PrefsEditor putStringSet(String key, @Nullable Set<String> values) {
            // A null set removes the key. Otherwise its elements are stored in the set's iteration
            // order.
            if (values == null) return put(key, null);
            PreferenceProto$StringArray array = new PreferenceProto$StringArray();
            array.OooO0o0 = values.toArray(new String[0]);
            return put(key, new PreferenceProto$PreferenceItem().setStringArray(array));
        }

        @Override
        public PrefsEditor putInt(String key, int value) {
            return put(key, new PreferenceProto$PreferenceItem().setIntValue(value));
        }

        @Override
        public PrefsEditor putLong(String key, long value) {
            return put(key, new PreferenceProto$PreferenceItem().setLongValue(value));
        }

        @Override
        public PrefsEditor putFloat(String key, float value) {
            return put(key, new PreferenceProto$PreferenceItem().setFloatValue(value));
        }

        @Override
        public PrefsEditor putBoolean(String key, boolean value) {
            return put(key, new PreferenceProto$PreferenceItem().setBooleanValue(value));
        }

        @Override
        public PrefsEditor putBytes(String key, byte[] bytes) {
            // A null array removes the key, the same as putString with null.
            return put(key, bytes == null ? null : new PreferenceProto$PreferenceItem().setBytesValue(bytes));
        }

        @Override
        public PrefsEditor removeKey(String key) {
            // Queues a null change, which commit treats as removal.
            return put(key, null);
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            return put(key, null);
        }

        @Override
        public SharedPreferences.Editor clear() {
            clear = true;
            return this;
        }

        /**
         * Rewrites the store from the current cache of every page, with this page's changes
         * applied, under the store's exclusive file lock.
         */
        @Override
        public boolean commit() {
            // The exclusive file lock is taken first and then the cache monitor, for the whole
            // rewrite. The lock is released in finally, even when the write throws.
            FileLocker.Lock2 lock = manager.lockFile.lockExclusive();
            try {
                synchronized (manager.cache) {
                    // dirty is set before each ensureLoaded call, both before the comparison and
                    // again after the write.
                    manager.dirty = true;
                    manager.ensureLoaded();
                    // When nothing would change, commit returns true without writing.
                    if (!changesStore(manager.getOrCreateItems(name, null))) {
                        return true;
                    }
                    List<PreferenceProto$PreferenceItem> all = new ArrayList<>();
                    // Every page is copied from the cache. This page's items are skipped when the
                    // page is cleared or when a change names their key, so a changed key is not
                    // written twice.
                    for (Map.Entry<String, Map<String, PreferenceProto$PreferenceItem>> page : manager.cache.entrySet()) {
                        boolean own = page.getKey().equals(name);
                        if (own && clear) continue;
                        for (PreferenceProto$PreferenceItem item : page.getValue().values()) {
                            if (!own || !changes.containsKey(item.OooO0oO)) all.add(item);
                        }
                    }
                    // The non-null changes are added last; removed keys are simply left out. For
                    // example, page {a:1, b:2} with changes {b:null, c:3} writes a:1 and c:3.
                    for (PreferenceProto$PreferenceItem item : changes.values()) {
                        if (item != null) all.add(item);
                    }
                    PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
                    // The stored version is written back unchanged; only the items differ.
                    storage.OooO0o0 = manager.version;
                    storage.OooO0o = all.toArray(new PreferenceProto$PreferenceItem[0]);
                    // commit returns whatever writeBytes returns. ensureLoaded runs again with
                    // dirty set whether or not the write succeeded.
                    boolean written = manager.writeBytes(MessageNano.toByteArray(storage));
                    manager.dirty = true;
                    manager.ensureLoaded();
                    return written;
                }
            } finally {
                lock.release();
            }
        }

        /** Like SharedPreferences, a commit that changes no value writes nothing and notifies no one. */
        private boolean changesStore(Map<String, PreferenceProto$PreferenceItem> current) {
            // Clearing a non-empty page counts as a change even with no puts. Clearing an empty
            // page counts only if some put changes a value.
            if (clear && !current.isEmpty()) return true;
            for (Map.Entry<String, PreferenceProto$PreferenceItem> change : changes.entrySet()) {
                PreferenceProto$PreferenceItem old = current.get(change.getKey());
                // A removal counts only when the key exists. A put counts when the key is new or
                // its item differs by equalItems, so putInt of 1 on a page already holding 1 is no
                // change.
                if (change.getValue() == null ? old != null : old == null || !PreferenceManager.equalItems(old, change.getValue())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void apply() {
            // Does the same synchronous write as commit, on the caller's thread, and drops the
            // result.
            commit();
        }
    }
}
