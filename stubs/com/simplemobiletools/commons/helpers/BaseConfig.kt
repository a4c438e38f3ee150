// Stand-in for the base config of Simple-Commons (com.simplemobiletools.commons, not served by a
// registry): only the members this project calls, written from those callers. Kept in the
// "commons_config" preferences.
package com.simplemobiletools.commons.helpers

import android.content.Context

class BaseConfig(context: Context) {
    private val prefs = context.getSharedPreferences("commons_config", Context.MODE_PRIVATE)

    /** Remembers a storage root. */
    fun addPath(path: String) {
        prefs.edit().putStringSet("storage_paths", getStoragePaths() + path).apply()
    }

    /** The storage roots added so far. */
    fun getStoragePaths(): Set<String> = HashSet(prefs.getStringSet("storage_paths", emptySet())!!)

    /** Whether the storage roots were set up. */
    fun o0000OOo(enabled: Boolean) {
        prefs.edit().putBoolean("storage_set", enabled).apply()
    }
}
