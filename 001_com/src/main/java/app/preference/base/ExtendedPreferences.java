/*
 * Extends SharedPreferences with per-key change listeners, a per-key status record, array and byte
 * values, bulk import from another SharedPreferences, and an editor whose put methods return
 * PrefsEditor so calls chain.
 */
package app.preference.base;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public interface ExtendedPreferences extends SharedPreferences {

    void registerChangeListener(String key, OnSharedPreferenceChangeListener listener);

    /**
     * Callers must handle null here, since the annotation allows a key with no status record.
     */
    @Nullable
    PrefsStatus getStatus(String key);

    int[] getIntArray(String key, int[] defaultValue);

    byte[] getBytes(String key, byte[] defaultValue);

    String[] getStringArray(String key, String[] defaultValue);

    void importFrom(SharedPreferences preferences);

    PrefsEditor edit();

    interface PrefsStatus {
        long getInterval();
        boolean isEnabled();
        long getLastOccur();
    }

    interface PrefsEditor extends SharedPreferences.Editor {
        PrefsEditor putString(String key, @Nullable String value);
        PrefsEditor putInt(String key, int value);
        PrefsEditor putLong(String key, long value);
        PrefsEditor putBoolean(String key, boolean value);
        PrefsEditor removeKey(String key);
        PrefsEditor putBytes(String key, byte[] bytes);
    }

}
