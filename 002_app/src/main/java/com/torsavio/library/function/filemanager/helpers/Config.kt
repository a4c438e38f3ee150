package com.torsavio.library.function.filemanager.helpers

import android.content.Context

/** File manager settings kept in the "file_manager_config" preferences: the storage roots it lists. */
class Config(context: Context) {
    private val prefs = context.getSharedPreferences("file_manager_config", Context.MODE_PRIVATE)

    fun getStoragePaths(): Set<String> = HashSet(prefs.getStringSet("storage_paths", emptySet())!!)

    fun addStoragePath(path: String) {
        prefs.edit().putStringSet("storage_paths", getStoragePaths() + path).apply()
    }
}
