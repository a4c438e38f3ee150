package com.torsavio.library.function.clean.garbage

/**
 * One file or folder of an entry.
 */
class GarbageInfoLevelTwo {
    var filePath: String? = null
    var garbageSize = 0L
}
