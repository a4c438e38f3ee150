// Stand-in for the Long extensions of Simple-Commons (com.simplemobiletools.commons, not served by
// a registry): only the members this project calls, written from those callers.
@file:JvmName("LongKt")

package com.simplemobiletools.commons.extensions

import java.text.DecimalFormat

/** A byte count for people: "0 B", "512 B", "1.5 KB", "12.3 MB" (steps of 1024). */
fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = toDouble()
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return DecimalFormat("#,##0.#").format(value) + " " + units[unit]
}
