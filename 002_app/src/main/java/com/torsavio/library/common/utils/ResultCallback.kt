package com.torsavio.library.common.utils

/**
 * Receives the result of an asynchronous job.
 */
interface ResultCallback<T> {
    fun onResult(result: T)
}
