/*
 * Lists the media files of one folder straight from the file system, and separately gathers parent
 * folders from the MediaStore's external file rows. fetchMedia types each regular file by its path
 * with the codes that Medium uses (1, 2, 8, 16) and filters by the pick and hide flags. It also
 * writes each kept file's modification time into the caller's pathToLastModifiedMap.
 */
package com.torsavio.library.function.filemanager.helpers

import android.content.Context
import android.provider.MediaStore
import com.torsavio.library.function.filemanager.models.Medium
import java.io.File

/** Reads the media files of one folder, and the folders that the MediaStore knows media in. */
class MediaFetcher(val context: Context) {

    /** Parent folders of the MediaStore's file rows. */
    val folders: MutableSet<String>
        get() {
            // Insertion-ordered, so folders come out in the order the cursor first meets them, and
            // sibling files add their folder once.
            val result = LinkedHashSet<String>()
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            // A null cursor leaves the set empty; use closes the cursor after the loop.
            context.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, null, null, null)
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows with a null path are skipped, and a path with no parent adds
                        // nothing.
                        val path = cursor.getString(0) ?: continue
                        File(path).parent?.let { result.add(it) }
                    }
                }
            return result
        }

    /** The images, videos, audio files and documents directly in curPath, empty files left out. */
    fun fetchMedia(
        curPath: String, isPickImage: Boolean, isPickVideo: Boolean, hideImages: Boolean, hideVideos: Boolean,
        getProperDateTaken: Boolean, pathsToIgnore: ArrayList<String>, shouldStop: Boolean,
        pathToLastModifiedMap: HashMap<String, Long>, foldersToRescan: HashMap<String, Long>
    ): ArrayList<Medium> {
        val media = ArrayList<Medium>()
        // A stop requested at call time returns an empty list without touching the disk.
        if (shouldStop) return media
        // listFiles gives null when curPath is not a readable directory, which yields an empty
        // list.
        val files = File(curPath).listFiles() ?: return media
        for (file in files) {
            val path = file.absolutePath
            // The ignore check is an exact path match, so a folder listed there does not cover the
            // files inside it.
            if (!file.isFile || file.name.startsWith(".") || path in pathsToIgnore) continue
            // The first check that matches sets the type, and a path matching none is skipped.
            val type = when {
                isImage(path) -> 1
                isVideo(path) -> 2
                isAudio(path) -> 8
                isDocument(path) -> 16
                else -> continue
            }
            // Picking images drops videos and picking videos drops images; e.g. an .mp4 with
            // isPickImage true is skipped, while audio and documents pass whatever these flags
            // are.
            if ((type == 1 && (hideImages || isPickVideo)) || (type == 2 && (hideVideos || isPickImage))) continue
            val size = file.length()
            if (size == 0L) continue
            val modified = file.lastModified()
            // The map belongs to the caller and is written in place for each kept file.
            pathToLastModifiedMap[path] = modified
            // The modification time fills both the last-modified and date-taken fields; the
            // remaining fields get defaults: no id, zero duration, not favourite, no deletion
            // stamp, empty hash.
            media.add(Medium(null, file.name, path, curPath, modified, modified, size, type, 0, false, 0L, ""))
        }
        return media
    }
}
