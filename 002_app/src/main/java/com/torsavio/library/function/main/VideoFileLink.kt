/*
 * Invoked as a function, it asks the shared provider to load videos, then returns the provider's
 * video LiveData to observe.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

internal object VideoFileLink : () -> LiveData<List<Medium>> {

    override fun invoke(): LiveData<List<Medium>> {
        FileDataProvider.instance.loadVideoFile()
        return FileDataProvider.instance.getVideosLiveData()
    }
}
