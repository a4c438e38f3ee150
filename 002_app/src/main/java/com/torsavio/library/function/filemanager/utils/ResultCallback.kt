/*
 * One-method callback that hands back a result, as loadApkList does.
 */
package com.torsavio.library.function.filemanager.utils

interface ResultCallback<T> {
    fun onResult(result: T)
}
