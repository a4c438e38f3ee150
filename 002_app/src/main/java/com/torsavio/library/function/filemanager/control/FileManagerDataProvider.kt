/*
 * Holds one process-wide `MutableLiveData` of file-model lists, created lazily and shared through
 * `instance`.
 */
package com.torsavio.library.function.filemanager.control

import androidx.lifecycle.MutableLiveData
import app.misc.FileModel as FileManagerItem

class FileManagerDataProvider private constructor(){

    val files = MutableLiveData<List<FileManagerItem>>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileManagerDataProvider() }
    }
}
