package com.torsavio.library.function.filemanager.helpers

import android.content.Context
import app.misc.Directory
import com.torsavio.library.function.filemanager.extensions.directoryDao
import java.io.File

/**
 * Folder options of the file manager, kept in the "folder_settings" preferences. Flag bits: 2 hides
 * videos, 8 hides images (global and per path); per folder 4/0x80 ignore images, 2/0x40 videos.
 */
class FolderSettings(private val context: Context) {
    private val prefs = context.getSharedPreferences("folder_settings", Context.MODE_PRIVATE)

    fun getExcludedPaths(): MutableSet<String> = HashSet(prefs.getStringSet("excluded_paths", emptySet())!!)

    fun getRecycleBinPath(): String = File(context.filesDir, ".trash").absolutePath

    fun getDirectoryCache(): ArrayList<Directory> = ArrayList(context.directoryDao().getAll())

    fun getGlobalFlags(): Int = prefs.getInt("global_flags", 0)

    fun getPathFlags(path: String): Int = prefs.getInt("path_flags_$path", 0)

    fun getFolderFlags(path: String): Int = prefs.getInt("folder_flags_$path", 0)
}
