package com.torsavio.library.function.clean.garbage

/**
 * What the scanners report to while they walk the storage.
 */
interface GarbageCleanCallback {
    fun addGarbageSize(rawGarbageSize: Long)
    fun isCanceled(): Boolean
    fun onMessage(msg: String)
}
