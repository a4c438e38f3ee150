package app.dialog

import android.content.Context
import com.torsavio.library.function.filemanager.extensions.config
import com.torsavio.library.function.filemanager.extensions.notifyFileDeleted
import com.torsavio.library.function.filemanager.extensions.notifyFolderChanged
import com.torsavio.library.function.filemanager.helpers.Config
import com.simplemobiletools.commons.extensions.OooOO0O
import com.simplemobiletools.commons.extensions.OooOOo0
import com.simplemobiletools.commons.extensions.OooOooO
import com.simplemobiletools.commons.extensions.o000OO
import com.simplemobiletools.commons.extensions.o000oOoO
import com.simplemobiletools.commons.helpers.OooO0O0_2

/**
 * Each function here forwards straight to a Context or String extension and adds no checks or
 * defaults of its own.
 */
fun openFolder(context: Context, path: String) = context.notifyFolderChanged(path)

fun openFile(context: Context, path: String) = context.notifyFileDeleted(path)

fun getCommonsConfig(context: Context): OooO0O0_2 = context.OooOO0O()

fun getFileManagerConfig(context: Context): Config = context.config

fun getStoragePaths(context: Context): Array<String> = context.o000oOoO()

fun getAppTitle(context: Context): String = context.OooOooO()

fun getPackageLabel(context: Context): String = context.OooOOo0()

/**
 * Goes through the same accessor as getCommonsConfig and sets its flag with the given value.
 */
fun setFeatureEnabled(context: Context, enabled: Boolean) = context.OooOO0O().o0000OOo(enabled)

fun removeChar(text: String, token: Char): String = text.o000OO(token)
