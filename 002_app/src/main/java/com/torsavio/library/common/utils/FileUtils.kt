package com.torsavio.library.common.utils

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * Deletes a file, or a directory with everything under it. True when nothing is left.
     */
    @JvmStatic
    fun deleteFile(context: Context?, file: File): Boolean {
        if (!file.exists()) return true
        return file.deleteRecursively()
    }
}
