package com.torsavio.library.common.utils

import android.content.Context
import android.widget.Toast

object Toaster {
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
