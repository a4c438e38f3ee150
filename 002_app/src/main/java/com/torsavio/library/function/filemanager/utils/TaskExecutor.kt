package com.torsavio.library.function.filemanager.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared pool for the file manager's background saves and queries. */
class TaskExecutor private constructor() {
    val executor: Executor = Executors.newFixedThreadPool(4)

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor? = shared
    }
}
