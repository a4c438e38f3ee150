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

    /** The screens' calls under their short names: a text, or a string resource. */
    object OooO00o {
        @JvmStatic
        fun OooO0OO(context: Context, text: CharSequence) = show(context, text)

        @JvmStatic
        fun OooO0O0(context: Context, resId: Int) = show(context, resId)
    }
}
