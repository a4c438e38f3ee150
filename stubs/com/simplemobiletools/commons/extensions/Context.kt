// Stand-in for the Context extensions of Simple-Commons (com.simplemobiletools.commons, not served
// by a registry): only the members this project calls, written from those callers.
@file:JvmName("ContextKt")

package com.simplemobiletools.commons.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import android.provider.MediaStore
import com.simplemobiletools.commons.helpers.BaseConfig

/** Permission ids of the callers: 1 read storage, 2 write storage. */
fun Context.hasPermission(permId: Int): Boolean {
    val permission = when (permId) {
        1 -> Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        else -> return false
    }
    return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/** Root of the shared storage, without a trailing slash. */
val Context.internalStoragePath: String
    get() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

private fun Context.removableRoots(): List<String> =
    getExternalFilesDirs(null).drop(1).filterNotNull().map { it.path.substringBefore("/Android/data/") }

/** Root of the first removable card, "" when there is none. */
fun Context.getSDCardPath(): String = removableRoots().firstOrNull() ?: ""

/** Every storage root: the internal one, then each removable volume. */
fun Context.getStorageDirectories(): Array<String> = (listOf(internalStoragePath) + removableRoots()).toTypedArray()

/** The base config of the commons helpers. */
fun Context.getBaseConfig(): BaseConfig = BaseConfig(this)

private fun Context.firstMediaId(sortColumn: String): Long {
    val uri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(MediaStore.Files.FileColumns._ID)
    return contentResolver.query(uri, projection, null, null, "$sortColumn DESC")?.use {
        if (it.moveToFirst()) it.getLong(0) else 0L
    } ?: 0L
}

/** Id of the newest MediaStore file row, 0 when there is none. */
fun Context.getLatestMediaId(): Long = firstMediaId(MediaStore.Files.FileColumns._ID)

/** Id of the MediaStore file row with the latest date taken, 0 when there is none. */
fun Context.getLatestMediaByDateId(): Long = firstMediaId(MediaStore.Images.Media.DATE_TAKEN)

/** Shows a toast, from any thread. */
fun Context.toast(message: String, length: Int) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, message, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, length).show() }
    }
}
