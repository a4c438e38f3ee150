package com.torsavio.library.common.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts, from a text or a string resource.
 */
object Toaster {

    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
