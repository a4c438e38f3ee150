package com.torsavio.library.function.clean.garbage

import android.graphics.drawable.Drawable

/**
 * One cell of the result grid, standing for one scanned entry.
 */
class GarbageItem(val extInfo: GarbageInfoLevelOne) {
    val type: AppGarbageNameType? get() = extInfo.appGarbageName
    val size: Long get() = extInfo.totalSize
    var isSelected = true
    var iconRes = 0
    var icon: Drawable? = null
    var description: String? = null
}
