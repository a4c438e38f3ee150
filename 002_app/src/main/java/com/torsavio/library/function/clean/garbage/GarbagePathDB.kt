package com.torsavio.library.function.clean.garbage

import android.os.Environment
import java.io.File

/**
 * The app folders the per-app scan walks, read from the external storage on each call: every
 * package folder under Android/data and Android/obb, and the ad folders at the storage root
 * (these with no package).
 */
class GarbagePathDB {

    class AppPath(val packageName: String?, val path: String)

    fun getAllPaths(): MutableList<AppPath> {
        val root = Environment.getExternalStorageDirectory()
        val paths = mutableListOf<AppPath>()
        for (parent in APP_FOLDERS) {
            File(root, parent).listFiles()?.filter { it.isDirectory }?.forEach {
                paths.add(AppPath(it.name, it.path))
            }
        }
        root.listFiles()?.filter { it.isDirectory && isAdFolder(it) }?.forEach {
            paths.add(AppPath(null, it.path))
        }
        return paths
    }

    companion object {
        val APP_FOLDERS = arrayOf("Android/data", "Android/obb")
        private val AD_FOLDERS = setOf("ad", "ads", "adcache", "ad_cache", ".adcache", "splashad", "splash_ad")

        fun isAdFolder(file: File) = file.name.lowercase() in AD_FOLDERS

        fun getInstance() = GarbagePathDB()
    }
}
