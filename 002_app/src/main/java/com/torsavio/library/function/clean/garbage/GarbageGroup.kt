package com.torsavio.library.function.clean.garbage

/**
 * Header of one result group. state: 0 while scanning, 1 with items, 2 with none.
 */
class GarbageGroup(val type: Type) {
    enum class Type { CACHE_GARBAGE, INSTALL_PACKAGE, UNLOAD_RESIDUE, AD_GARBAGE, OTHER_GARBAGE }

    var isChecked = true
    var state = 0
    var chosenSize = ""
}
