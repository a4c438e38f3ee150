@file:JvmName("ContextKt")

package com.torsavio.library.function.filemanager.extensions

import android.content.Context
import android.provider.MediaStore
import app.database.DirectoryDao
import app.database.MediaDao
import app.database.MediaDatabase
import app.misc.Directory
import com.torsavio.library.function.filemanager.helpers.Config
import com.torsavio.library.function.filemanager.helpers.FolderSettings
import com.torsavio.library.function.filemanager.models.Medium
import java.io.File

fun Context.mediaDao(): MediaDao = MediaDatabase.getInstance(this).mediaDao()

fun Context.directoryDao(): DirectoryDao = MediaDatabase.getInstance(this).directoryDao()

fun Context.folderSettings() = FolderSettings(applicationContext)

val Context.config: Config get() = Config(applicationContext)

/** Cached directories; the flags keep only those holding videos or images. */
fun Context.loadDirectories(getVideosOnly: Boolean, getImagesOnly: Boolean, callback: (ArrayList<Directory>) -> Unit) {
    val dirs = directoryDao().getAll().filter {
        (!getVideosOnly || it.types and 2 != 0) && (!getImagesOnly || it.types and 1 != 0)
    }
    callback(ArrayList(dirs))
}

/** Drops the directories at or under an excluded path. */
fun Context.filterDirectories(dirs: ArrayList<Directory>): ArrayList<Directory> {
    val excluded = folderSettings().getExcludedPaths()
    return dirs.filterTo(ArrayList()) { dir -> excluded.none { dir.path == it || dir.path.startsWith("$it/") } }
}

/** Stored media of one folder; the flags keep only videos or images. */
fun Context.loadFolderMedia(path: String, getVideosOnly: Boolean, getImagesOnly: Boolean, callback: (List<Medium>) -> Unit) {
    val media = mediaDao().getByParentPath(path).filter {
        (!getVideosOnly || it.type == 2) && (!getImagesOnly || it.type == 1)
    }
    callback(media)
}

/** The newest medium is the folder's thumbnail. */
fun Context.thumbnailFor(media: List<Medium>, path: String, size: Long, displayName: String): String =
    media.maxByOrNull { it.modified }?.path ?: ""

fun Context.createDirectory(
    path: String, media: List<Medium>, oldDirectories: List<Directory>, hiddenString: String,
    excludedPaths: Set<String>, getProperFileSize: Boolean, folders: List<String>
): Directory {
    val name = File(path).name
    val size = media.sumOf { it.size }
    val types = media.fold(0) { acc, it -> acc or it.type }
    return Directory(
        path, thumbnailFor(media, path, size, name), name, media.size, media.maxOfOrNull { it.modified } ?: 0L,
        media.maxOfOrNull { it.taken } ?: 0L, size, 0, types, ""
    )
}

fun Context.saveDirectory(directory: Directory) = directoryDao().insert(directory)

/** Writes the current totals of the folder's stored media into its directory row. */
fun Context.updateDirectory(path: String) {
    val dir = createDirectory(path, mediaDao().getByParentPath(path), emptyList(), "", emptySet(), true, emptyList())
    directoryDao().updateDirectory(
        path, dir.thumbnail, dir.mediaCount, dir.lastModified, dir.dateTaken, dir.mediaSize, dir.types, dir.sortValue
    )
}

/** Removes a deleted file from the MediaStore and from the stored media. */
fun Context.deleteFromMediaStore(path: String) {
    contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + " = ?", arrayOf(path))
    mediaDao().deleteByFullPath(path)
}

fun Context.notifyFolderChanged(path: String) = updateDirectory(path)

fun Context.notifyFileDeleted(path: String) = mediaDao().deleteByFullPath(path)
