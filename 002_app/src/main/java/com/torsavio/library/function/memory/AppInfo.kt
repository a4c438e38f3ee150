/*
 * Mutable record for one app shown in the memory-clean list, with its user-selectable checked
 * flag.
 */
package com.torsavio.library.function.memory

import android.graphics.drawable.Drawable

data class AppInfo(

        var packageName: String? = null,
        var appName: String? = null,
        var appMemoryUsed: Double = 0.0,
        var checked: Boolean = false,
        var appIcon: Drawable? = null
)
