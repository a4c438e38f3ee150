package com.torsavio.library.function.clean

import java.io.File

/**
 * One file found by a cache scan: its category code, size in bytes and modification time. New
 * files start selected for cleaning.
 */
class CleanFileInfo(
    var fileType: Int,
    val file: File,
    val length: Long,
    val lastModified: Long
) {
    var selected = true
}
