/*
 * Holds two separate debounces. An instance compares each tap with the last tap it saw, and only
 * on the same view. isValidClick keeps one shared time for all callers.
 */
package com.torsavio.library.common.utils

import android.os.SystemClock
import android.view.View

/** Drops a second tap that comes within half a second of the last one. */
class ClickUtils {
    private var lastView: View? = null
    private var lastTime = 0L

    fun isFastClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A different view never counts as fast: a tap on A and then on B 100 ms later both pass.
        val fast = view === lastView && now - lastTime in 0 until INTERVAL
        // The time is stored even for a fast tap, so taps kept 300 ms apart stay fast after the
        // first.
        lastView = view
        lastTime = now
        return fast
    }

    companion object {
        private const val INTERVAL = 500L
        private val shared by lazy { ClickUtils() }
        private var lastClick = 0L

        fun getInstance() = shared

        @JvmStatic
        fun isValidClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            // A lastClick of 0 means no click yet. A refused click leaves the time unchanged, so
            // taps at 1000, 1300 and 1600 ms pass at 1000 and 1600.
            if (lastClick != 0L && now - lastClick in 0 until INTERVAL) return false
            lastClick = now
            return true
        }

        @JvmStatic
        fun isClickAllowed() = isValidClick()
    }
}
