package com.torsavio.library.common.utils

/** Whether any of the app's activities is started. */
enum class State {
    FOREGROUND, BACKGROUND
}
