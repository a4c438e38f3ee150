package com.torsavio.library.common.utils

import java.io.File

/**
 * RAM figures of the device in bytes, read from /proc/meminfo.
 */
class MemoryInfoUtils {
    companion object {
        /** The value of a /proc/meminfo line in bytes, 0 when it can't be read. */
        fun memInfo(key: String): Long = try {
            File("/proc/meminfo").readLines().firstOrNull { it.startsWith("$key:") }
                ?.split(Regex("\\s+"))?.get(1)?.toLong()?.times(1024) ?: 0L
        } catch (e: Exception) {
            0L
        }

        fun getTotalMemory(): Long = memInfo("MemTotal")

        fun getAvailableMemory(): Long = memInfo("MemAvailable")
    }
}
