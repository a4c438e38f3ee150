/*
 * Reads and writes ints in a private SharedPreferences file, which is opened lazily on first use
 * through the app-wide context. AppGlobals.appContext must therefore be set before the first call.
 */
package storage

import android.content.Context
import app.core2.AppGlobals

/**
 * Small values kept in the app's "key_value_store" preferences.
 */
class KeyValueStore {
    companion object {
        private val preferences by lazy {
            AppGlobals.appContext.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
        }

        fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)

        fun putInt(key: String, value: Int) {
            // apply() writes to disk in the background. A getInt right after this still sees the
            // new value from memory.
            preferences.edit().putInt(key, value).apply()
        }
    }
}
