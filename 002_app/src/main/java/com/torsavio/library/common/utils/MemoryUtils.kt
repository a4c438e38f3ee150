package com.torsavio.library.common.utils

object MemoryUtils {
    /** The memory the system holds as cache, in KB. */
    fun memorySize(): Long = MemoryInfoUtils.memInfo("Cached") / 1024
}
