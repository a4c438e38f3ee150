package com.torsavio.library.function.filemanager.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Modification times of the file lists, e.g. 0 gives "1970-01-01 00:00" in UTC. */
object FileDateFormatter {
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
}
