package com.torsavio.library.function.clean.garbage

/**
 * Scan progress passed on by GarbageCleanManager.
 */
interface GarbageCleanListener {
    fun addGarbageSize(rawGarbageSize: Long)
    fun onMessage(msg: String)
}
