package com.torsavio.library.function.clean.garbage

/**
 * How an entry is named on screen. ADVERTISING_FOR and APK_NAME show extName, APP_NAME shows the
 * label of the archive at extName.
 */
enum class AppGarbageNameType {
    SYSTEM_GARBAGE, OTHER_ADVERTISING_RUBBISH, ADVERTISING_FOR, SYSTEM_CACHE, MEMORY_CACHE, APK_NAME, APP_NAME
}
