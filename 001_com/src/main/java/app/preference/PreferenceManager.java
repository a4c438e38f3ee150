/*
 * Keeps an in-memory cache of preference items grouped by page name, loaded from a protobuf
 * storage file and kept in step with other writers through a lock file and a content URI. Reads
 * pass through ensureLoaded, which, while dirty is set, takes the exclusive file lock, reads base,
 * backup or legacy SharedPreferences data, and diffs the result into the cache. Writes serialize a
 * whole storage, rotate base to ".bak" through a ".new" file and notify the URI. ChangeObserver
 * then marks the cache dirty, reloads it, and on the main thread notifies editors of changed
 * tracked pages and the registered callbacks. The cache monitor guards cache, editors, version and
 * dirty, while keys and listeners each use their own monitor.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.preference.base.AppPreferences;

public class PreferenceManager extends AppPreferences {

    public final Context context;

    /**
     * Page name (item OooOO0) to a map from item key (OooO0oO) to item. updateCache replaces a
     * page's map only when its contents differ, so an unchanged page keeps its existing map
     * instance.
     */
    public final Map<String, Map<String, PreferenceProto$PreferenceItem>> cache;
    /**
     * One editor per page name, created lazily by getPreferences and reused afterwards.
     */
    public final Map<String, PreferenceEditor> editors;
    /**
     * Page names whose editors get notifyChanged after a reload changes their page; maintained
     * through addKey and removeKey.
     */
    public final Set<String> keys;

    public final File baseFile;
    public final File backupFile;
    public final FileLocker lockFile;

    /**
     * Copied from the loaded storage's OooO0o0 on every reload. importStorage writes only while
     * this is 0.
     */
    public long version;

    public final Handler handler;

    public final Set<Callback> listeners;

    /**
     * Starts true so the first access loads from disk. ChangeObserver and importStorage set it
     * again to force a reread.
     */
    public boolean dirty;
    public final ChangeObserver observer;
    public final Uri uri;

    public PreferenceManager(Context context) {
        this.context = context;
        this.cache = new HashMap<>();
        this.editors = new HashMap<>();
        this.keys = new HashSet<>();
        this.baseFile = new File(context.getDir("mp_sp", Context.MODE_PRIVATE), "base");
        this.backupFile = new File(baseFile.getAbsolutePath() + ".bak");
        this.lockFile = new FileLocker(new File(context.getDir("mp_sp", Context.MODE_PRIVATE), "base_lock"));
        // Main-looper handler. It runs ChangeObserver.onChange, the notification runnable posted
        // by updateCache and message 1 sent by the observer.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // posted by the content observer when the stored data changed
                if (msg.what == 1) {
                    notifyListeners();
                }
            }
        };
        this.listeners = new HashSet<>();
        dirty = true;

        observer = new ChangeObserver();

        uri = new Uri.Builder().scheme("content")
                .authority(authorityFor(context.getPackageName()))
                .appendPath("__PREFERENCE_BASE__")
                .build();

        // This instance observes its own URI, so each of its own writes also comes back as a
        // reload.
        this.context.getContentResolver().registerContentObserver(uri, false, observer);
    }

    /**
     * Locked wrapper around getOrCreateMap. It returns null when the cached page map is the very
     * map passed in.
     */
    public Map<String, PreferenceProto$PreferenceItem> getOrCreateItems(String pageName, Map<String, PreferenceProto$PreferenceItem> items) {
        synchronized (cache) {
            return getOrCreateMap(pageName, items);
        }
    }

    @Override
    public long getDataVersion() {
        synchronized (cache) {
            ensureLoaded();
            return version;
        }
    }

    @Override
    public void importStorage(PreferenceProto$PreferenceStorage storage) {
        synchronized (cache) {
            FileLocker.Lock2 lock2 = lockFile.lockExclusive();
            try {
                ensureLoaded();
                // Seeds the file only when the loaded data has version 0, as happens with the
                // empty storage readStorage builds when no source parses.
                if (version == 0) {
                    writeBytes(MessageNano.toByteArray(storage));
                    // following dirty bit will lead ensureLoaded re-read it
                    dirty = true;
                }
            } finally {
                lock2.release();
            }
        }
    }

    public void addKey(String pageName) {
        synchronized (keys) {
            keys.add(pageName);
        }
    }

    public void removeKey(String pageName) {
        synchronized (keys) {
            keys.remove(pageName);
        }
    }

    @Override
    public void registerCallback(Callback cb) {
        synchronized (listeners) {
            listeners.add(cb);
        }
    }

    @Override
    public void unregisterCallback(Callback cb) {
        synchronized (listeners) {
            listeners.remove(cb);
        }
    }

    @Override
    public boolean applyStorage(PreferenceProto$PreferenceStorage storage) {
        // Items whose hasTimeInterval() is true keep the OooO0oO of the cached item with the same names.
        // Otherwise they are stamped with the current time. If the first apply runs at 1000 and a
        // later one at 5000, both store 1000. This changes the passed storage.
        if (storage.OooO0o != null && storage.OooO0o.length > 0) {
            synchronized (cache) {
                ensureLoaded();
                for (int i = 0; i < storage.OooO0o.length; i++) {
                    PreferenceProto$PreferenceItem item = storage.OooO0o[i];
                    if (item.hasTimeInterval()) {
                        PreferenceProto$TimeInterval interval = item.getTimeInterval();
                        // Lookup is by page (OooOO0) and then item key (OooO0oO), the same
                        // grouping updateCache builds.
                        Map<String, PreferenceProto$PreferenceItem> items = cache.get(item.OooOO0);
                        PreferenceProto$PreferenceItem old = null;
                        if (items != null) {
                            old = items.get(item.OooO0oO);
                        }

                        if (old != null && old.hasTimeInterval()) {
                            interval.OooO0oO = old.getTimeInterval().OooO0oO;
                        } else {
                            // first occur
                            interval.OooO0oO = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
        // A storage carries whole pages: the pages it leaves out (the app's own records, such as its
        // install id and the user's agreement in "matrix") stay as they are. Edits commit under the
        // same lock, so none is lost in between.
        synchronized (cache) {
            ensureLoaded();
            // For example, if storage holds items for page "a" and the cache holds pages "a" and
            // "b", the written storage has storage's "a" items plus every cached "b" item, and the
            // cached "a" items are dropped.
            List<PreferenceProto$PreferenceItem> items = new ArrayList<>(Arrays.asList(storage.OooO0o));
            Set<String> pages = new HashSet<>();
            for (PreferenceProto$PreferenceItem item : items) pages.add(item.OooOO0);
            for (Map.Entry<String, Map<String, PreferenceProto$PreferenceItem>> page : cache.entrySet()) {
                if (!pages.contains(page.getKey())) items.addAll(page.getValue().values());
            }
            // Replaces the caller's array, so the passed storage ends up holding the merged items.
            storage.OooO0o = items.toArray(new PreferenceProto$PreferenceItem[0]);
            byte[] bytes = MessageNano.toByteArray(storage);
            // The cache is not updated here. It is refreshed when writeBytes notifies the URI and
            // ChangeObserver reloads.
            FileLocker.Lock2 lock2 = lockFile.lockExclusive();
            try {
                // Returns whether the final rename into base succeeded.
                return writeBytes(bytes);
            } finally {
                lock2.release();
            }
        }
    }

    @Override
    public PreferenceEditor getPreferences(String name) {

        synchronized (cache) {
            ensureLoaded();
            PreferenceEditor editor = editors.get(name);
            if (editor == null) {
                // Passing null never matches an existing map, so getOrCreateMap always returns the
                // real page map here.
                editor = new PreferenceEditor(this, name, getOrCreateMap(name, null));
                editors.put(name, editor);
            }
            return editor;
        }
    }


    public Context getContext() {
        return context;
    }

    /**
     * Tries sources in this order: base file, backup file, then the old SharedPreferences value,
     * which is written to base when it parses. If all fail, the result is an empty storage with a
     * zero-length array, so updateCache can still iterate. Disk reads are allowed because this
     * can run on the main thread through ChangeObserver. The previous policy is restored in
     * finally.
     */
    public final PreferenceProto$PreferenceStorage readStorage() {

        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

        try {

            PreferenceProto$PreferenceStorage storage = readStorageFile(baseFile);
            if (storage == null) {
                storage = readStorageFile(backupFile);
            }
            if (storage == null) {
                storage = readStorageFromPrefs();
                if (storage != null) {
                    // Migrates the legacy value into base once. writeBytes also notifies the URI,
                    // which later triggers another reload through ChangeObserver.
                    writeBytes(MessageNano.toByteArray(storage));
                }
            }

            if (storage == null) {
                storage = new PreferenceProto$PreferenceStorage();
                storage.OooO0o = new PreferenceProto$PreferenceItem[0];
            }

            return storage;
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Caller must hold the cache monitor. Example: cache {a:{x:1}, b:{y:2}} and storage a:{x:1},
     * c:{z:3} leaves a unchanged, replaces b with an empty map, adds c, and yields changed {b, c}.
     */
    public final void updateCache(PreferenceProto$PreferenceStorage storage) {

        Map<String, Map<String, PreferenceProto$PreferenceItem>> items = new HashMap<>();
        version = storage.OooO0o0;

        // Items sharing page and key overwrite each other, so the last one in the array wins.
        for (PreferenceProto$PreferenceItem item : storage.OooO0o) {
            Map<String, PreferenceProto$PreferenceItem> itemMap = items.get(item.OooOO0);
            if (itemMap == null) {
                itemMap = new HashMap<>();
                items.put(item.OooOO0, itemMap);
            }
            itemMap.put(item.OooO0oO, item);
        }

        final Set<String> changed = new HashSet<>();

        for (Map.Entry<String, Map<String, PreferenceProto$PreferenceItem>> entry : cache.entrySet()) {
            Map<String, PreferenceProto$PreferenceItem> old = entry.getValue();
            Map<String, PreferenceProto$PreferenceItem> current = items.remove(entry.getKey());
            // Pages missing from the new storage are kept as empty maps rather than removed. They
            // count as changed only if they held items before.
            if (current == null) {
                current = new HashMap<>();
            }
            if (!equalItemMaps(old, current)) {
                entry.setValue(current);
                changed.add(entry.getKey());
            }
        }

        // Whatever is left in items are pages the cache did not have yet. They are added and
        // always counted as changed.
        cache.putAll(items);
        changed.addAll(items.keySet());

        // Notification runs later on the main thread. It takes the keys monitor and the cache
        // monitor one after the other, never nested, and calls notifyChanged with neither held.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // only names that are still tracked get notified
                synchronized (keys) {
                    Iterator<String> iterator = changed.iterator();
                    while (iterator.hasNext()) {
                        if (!keys.contains(iterator.next())) {
                            iterator.remove();
                        }
                    }
                }
                for (String key : changed) {
                    PreferenceEditor editor;
                    synchronized (cache) {
                        editor = editors.get(key);
                    }
                    if (editor != null) {
                        editor.notifyChanged();
                    }
                }
            }
        });
    }

    /**
     * Caller must hold the cache monitor. A missing page is created empty and stays in the cache,
     * and a caller passing its current map gets null while that map is still the cached one.
     */
    public final Map<String, PreferenceProto$PreferenceItem> getOrCreateMap(String pageName, Map<String, PreferenceProto$PreferenceItem> map) {
        ensureLoaded();
        Map<String, PreferenceProto$PreferenceItem> result = cache.get(pageName);
        if (result == null) {
            result = new HashMap<>();
            cache.put(pageName, result);
        }
        return (result == map) ? null : result;
    }

    public final PreferenceProto$PreferenceStorage readStorageFromPrefs() {
        // Reads the legacy Base64 value "key_policy" from the "sp_policy_manager" preferences. Any
        // decode or parse error gives null, so readStorage falls through to an empty storage.
        SharedPreferences preferences = context.getSharedPreferences("sp_policy_manager", Context.MODE_MULTI_PROCESS);
        String base64Str = preferences.getString("key_policy", "");
        try {
            return PreferenceProto$PreferenceStorage.parseFrom(Base64.decode(base64Str, 0));
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * A missing file, a read error or a parse error all give null, so readStorage moves on to the
     * next source. The whole file is read into a buffer sized from its length cast to int.
     */
    public final PreferenceProto$PreferenceStorage readStorageFile(File f) {
        if (!f.exists()) {
            return null;
        }

        try {
            byte[] data = new byte[(int) f.length()];
            FileInputStream is = new FileInputStream(f);
            try {
                is.read(data);
            } finally {
                is.close();
            }
            return PreferenceProto$PreferenceStorage.parseFrom(data);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Every caller holds the cache monitor. dirty is cleared before reading, so a failed read is
     * not retried until something sets dirty again.
     */
    public final void ensureLoaded() {
        if (!dirty) return;
        dirty = false;
        FileLocker.Lock2 lock2 = lockFile.lockExclusive();
        try {
            updateCache(readStorage());
        } finally {
            lock2.release();
        }
    }

    /**
     * Writes base.new, deletes the old backup, renames base to base.bak and then base.new to base.
     * readStorage's fallback to the backup covers a missing or unreadable base. The URI is
     * notified even when the last rename fails, but not when an exception is thrown, in which case
     * the result is false.
     */
    public final boolean writeBytes(byte[] data) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        File newFile = new File(baseFile.getAbsolutePath() + ".new");
        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }

            if (baseFile.exists()) {
                backupFile.delete();
                baseFile.renameTo(backupFile);
            }
            boolean result = newFile.renameTo(baseFile);
            context.getContentResolver().notifyChange(uri, null, false);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
        return false;
    }

    /**
     * Callbacks run on a copy taken under the lock, so they can register or unregister without
     * disturbing the iteration and without holding the monitor.
     */
    public final void notifyListeners() {
        List<Callback> callerCopy;
        synchronized (listeners) {
            callerCopy = new ArrayList<>(listeners);
        }
        for (Callback callback : callerCopy) {
            callback.onChanged();
        }
    }

    /**
     * Maps are equal when they have the same size and every key of v1 maps in v2 to an item that
     * equalItems accepts.
     */
    public static boolean equalItemMaps(Map<String, PreferenceProto$PreferenceItem> v1, Map<String, PreferenceProto$PreferenceItem> v2) {
        if (v1.size() != v2.size()) {
            return false;
        }

        for (Map.Entry<String, PreferenceProto$PreferenceItem> entry : v1.entrySet()) {
            String key = entry.getKey();
            PreferenceProto$PreferenceItem item1 = entry.getValue();
            PreferenceProto$PreferenceItem item2 = v2.get(key);
            if (item2 == null) {
                return false;
            }
            if (!equalItems(item1, item2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The tag OooO0oo must match and selects which value is compared. An unlisted tag returns
     * false, so such items always make their page count as changed. Tag 31 compares only OooO0o0
     * and OooO0o, so differing OooO0oO or OooO0oo does not mark a change.
     */
    public static boolean equalItems(PreferenceProto$PreferenceItem item1, PreferenceProto$PreferenceItem item2) {
        if (item1.OooO0oo != item2.OooO0oo) {
            return false;
        }

        switch (item1.OooO0oo) {
            default:
                return false;
            case 11:
                return item1.getBooleanValue() == item2.getBooleanValue();
            case 12:
                return item1.getIntValue() == item2.getIntValue();
            case 13:
                return item1.getLongValue() == item2.getLongValue();
            case 14:
                return item1.getDoubleValue() == item2.getDoubleValue();
            case 15:
                return TextUtils.equals(item1.getStringValue(), item2.getStringValue());
            case 16:
                return Arrays.equals(item1.getBytesValue(), item2.getBytesValue());
            case 17:
                return item1.getFloatValue() == item2.getFloatValue();
            case 31:
                return sameInterval(item1.getTimeInterval(), item2.getTimeInterval());
            case 32:
                return Arrays.equals(item1.getStringArray().OooO0o0, item2.getStringArray().OooO0o0);
            case 33:
                return Arrays.equals(item1.getIntArray().OooO0o0, item2.getIntArray().OooO0o0);
            case 34:
                return equalEntries(item1.getStringMap().OooO0o0, item2.getStringMap().OooO0o0);
        }
    }

    public static boolean sameInterval(PreferenceProto$TimeInterval time1, PreferenceProto$TimeInterval time2) {
        return time1.OooO0o0 == time2.OooO0o0
                && time1.OooO0o == time2.OooO0o;
    }

    /**
     * Null and empty arrays count as equal, and order is ignored. With duplicate keys in entries1
     * the last value wins, so [(k,v1),(k,v2)] equals [(k,v2),(k,v2)].
     */
    public static boolean equalEntries(PreferenceProto$StringMap.ValueEntry[] entries1, PreferenceProto$StringMap.ValueEntry[] entries2) {
        if (entries1 == null) {
            return (entries2 == null || entries2.length == 0);
        }

        if (entries2 == null) {
            return entries1.length == 0;
        }

        if (entries1.length != entries2.length) {
            return false;
        }

        Map<String, String> map = new HashMap<>();

        for (PreferenceProto$StringMap.ValueEntry entry : entries1) {
            map.put(entry.OooO0o0, entry.OooO0o);
        }

        for (PreferenceProto$StringMap.ValueEntry entry : entries2) {
            if (!TextUtils.equals(map.get(entry.OooO0o0), entry.OooO0o)) {
                return false;
            }
        }

        return true;
    }

    public static String authorityFor(String packageName) {
        return packageName + "_mpsp";
    }

    /**
     * Created with the main-looper handler, so onChange is delivered on the main thread.
     */
    public class ChangeObserver extends ContentObserver {

        public ChangeObserver() {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Forces a full reload under the cache monitor. Editors of changed pages are notified
            // by the runnable updateCache posts.
            synchronized (cache) {
                dirty = true;
                ensureLoaded();
            }
            synchronized (listeners) {
                // Message 1 reaches notifyListeners only when at least one callback is registered
                // at this moment.
                if (!listeners.isEmpty()) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }
}
