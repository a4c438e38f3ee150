/*
 * Snapshots policy data from shared preferences into a file holding a marshalled
 * PersistableBundle. This happens at most once per process and only when that file is absent. The
 * work runs under an exclusive lock on a separate lock file, and any failure inside it is
 * swallowed.
 */
package app.policy2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.PersistableBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import app.preference.FileLocker;

import org.json.JSONObject;

public class PolicyCacheWriter {
    public static boolean initialized;

    // Writes the SSID lists and known extras kept in shared preferences into a
    // parcelled bundle file, unless that file already exists.
    public static synchronized void writeKnownExtras(Context context) {
        if (initialized) {
            return;
        }
        // Set before the file check, so later calls return at once even if this attempt writes
        // nothing.
        initialized = true;
        File cache = new File(context.getFilesDir(), "policy_known_extra");
        if (cache.exists()) {
            return;
        }
        File lockFile = new File(context.getFilesDir(), "policy_config.lock");
        FileLocker.Lock2 lock = new FileLocker(lockFile).lockExclusive();
        try {
            PersistableBundle data = new PersistableBundle();
            SharedPreferences sp = context.getSharedPreferences("sp_policy_manager", 4);
            Set<String> emptySet = Collections.emptySet();
            data.putStringArray("known_ssid", sp.getStringSet("key_upload_ssid", emptySet).toArray(new String[0]));
            data.putStringArray("known_bssid", sp.getStringSet("key_upload_bssid", emptySet).toArray(new String[0]));
            PersistableBundle extrasData = new PersistableBundle();
            try {
                // A missing key gives JSONObject a null string, which throws; the catch then
                // leaves the extras bundle empty.
                JSONObject extras = new JSONObject(sp.getString("key_known_extras", null));
                for (Iterator<String> iter = extras.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    extrasData.putString(key, extras.getString(key));
                }
            } catch (Throwable ignored) {
            }
            extrasData.remove("sysApps");
            extrasData.remove("userApps");
            extrasData.remove("emulatorBrand");
            data.putPersistableBundle("known_extras", extrasData);

            Parcel parcel = Parcel.obtain();
            parcel.writePersistableBundle(data);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            try (FileOutputStream stream = new FileOutputStream(cache)) {
                stream.write(bytes);
            } catch (Throwable t) {
                // The partly written file is deleted so that the exists check does not block a
                // later process from retrying; the rethrown error is then swallowed by the outer
                // catch.
                cache.delete();
                throw t;
            }
        } catch (Throwable ignored) {
        }
        // Reached whether or not the write succeeded, because every error in the block above is
        // caught.
        lock.release();
    }
}
