/*
 * Exposes extension functions of the file-manager and commons libraries as plain top-level
 * functions that take a Context. Each one only forwards its arguments and returns the library's
 * result.
 */
package app.dialog

import android.content.Context
import com.torsavio.library.function.filemanager.extensions.config
import com.torsavio.library.function.filemanager.extensions.notifyFileDeleted
import com.torsavio.library.function.filemanager.extensions.notifyFolderChanged
import com.torsavio.library.function.filemanager.helpers.Config
import com.simplemobiletools.commons.extensions.getBaseConfig
import com.simplemobiletools.commons.extensions.internalStoragePath
import com.simplemobiletools.commons.extensions.getSDCardPath
import com.simplemobiletools.commons.extensions.getStorageDirectories
import com.simplemobiletools.commons.helpers.BaseConfig

fun notifyFolderChanged(context: Context, path: String) = context.notifyFolderChanged(path)

fun notifyFileDeleted(context: Context, path: String) = context.notifyFileDeleted(path)

fun getCommonsConfig(context: Context): BaseConfig = context.getBaseConfig()

fun getFileManagerConfig(context: Context): Config = context.config

fun getStoragePaths(context: Context): Array<String> = context.getStorageDirectories()

fun getSdCardPath(context: Context): String = context.getSDCardPath()

fun getInternalStoragePath(context: Context): String = context.internalStoragePath

/**
 * Forwards enabled to o0000OOo on the commons BaseConfig and returns whatever that call returns.
 */
fun setFeatureEnabled(context: Context, enabled: Boolean) = context.getBaseConfig().o0000OOo(enabled)

/**
 * Strips every trailing occurrence of token and leaves earlier ones alone, e.g. trimEnd("a//b//",
 * '/') gives "a//b".
 */
fun trimEnd(text: String, token: Char): String = text.trimEnd(token)
