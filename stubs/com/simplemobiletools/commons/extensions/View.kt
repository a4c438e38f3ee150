// Stand-in for the View extensions of Simple-Commons (com.simplemobiletools.commons, not served by
// a registry): only the members this project calls, written from those callers.
package com.simplemobiletools.commons.extensions

import android.view.View

/** Hides the view and frees its space. */
fun View.beGone() {
    visibility = View.GONE
}

object o000O0_2 {
    /** Shows the view. */
    @JvmStatic
    fun beVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun beGone(view: View) = view.beGone()

    /** Whether the view is shown. */
    @JvmStatic
    fun isVisible(view: View) = view.visibility == View.VISIBLE
}
