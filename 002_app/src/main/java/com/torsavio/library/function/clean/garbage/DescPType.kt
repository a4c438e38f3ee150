/*
 * One-value recommendation; every entry GarbageScanner builds carries RECOMMENDED_CLEAN_UP.
 */
package com.torsavio.library.function.clean.garbage

enum class DescPType {
    RECOMMENDED_CLEAN_UP
}
