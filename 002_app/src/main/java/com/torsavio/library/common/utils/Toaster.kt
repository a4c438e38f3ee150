package com.torsavio.library.common.utils

import android.content.Context
import android.widget.Toast

/** Short toasts for the screens: a text, or a string resource. */
object Toaster {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, text, duration).show()
    }

    @JvmStatic
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
