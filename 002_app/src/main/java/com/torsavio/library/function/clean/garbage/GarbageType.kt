/*
 * Categories GarbageScanner stamps on each entry it builds, by kind of scan.
 */
package com.torsavio.library.function.clean.garbage

enum class GarbageType {
    TYPE_MEMORY, TYPE_CACHE, TYPE_AD, TYPE_APK, TYPE_UNINSTALL, TYPE_SYSTEM
}
