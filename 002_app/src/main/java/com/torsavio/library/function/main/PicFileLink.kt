/*
 * Invoked as a function, it requests a photo load from the shared provider and returns the
 * provider's photo LiveData.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

internal object PicFileLink : () -> LiveData<List<Medium>> {

    override fun invoke(): LiveData<List<Medium>> {
        FileDataProvider.instance.loadPhotoFile()
        return FileDataProvider.instance.getPhotosLiveData()
    }
}
