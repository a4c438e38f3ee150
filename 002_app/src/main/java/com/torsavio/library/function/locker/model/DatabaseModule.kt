package com.torsavio.library.function.locker.model

import android.app.Application

/** Holds the application for the library's database users; AppGlobals.init creates it first. */
class DatabaseModule private constructor() {
    var application: Application? = null
        private set

    fun onCreate(application: Application) {
        this.application = application
    }

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DatabaseModule() }

        @JvmStatic
        fun getInstance() = shared
    }
}
