// Stand-in for the View extensions of Simple-Commons (com.simplemobiletools.commons, not served by
// a registry): only the members this project calls, written from those callers.
package com.simplemobiletools.commons.extensions

import android.view.View

/** Hides the view and frees its space. */
fun View.OooO00o() {
    visibility = View.GONE
}

object o000O0_2 {
    /** Shows the view. */
    @JvmStatic
    fun OooO0OO(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun OooO00o(view: View) = view.OooO00o()

    /** Whether the view is shown. */
    @JvmStatic
    fun OooO0o(view: View) = view.visibility == View.VISIBLE
}
