/*
 * Mutable pair of an enable flag and text content, with equality and hashing based on both fields.
 */
package com.torsavio.library.function.main

class ThorCache(
    var isEnable: Boolean,
    var content: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThorCache) return false

        if (isEnable != other.isEnable) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Both fields are var, so changing one after the instance is stored in a hash set or used as a
     * map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = if (isEnable) 1 else 0
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThorCache(isEnable=$isEnable, content=$content)"
    }
}
