/*
 * Calling this object starts the shared provider's document load, then hands back the provider's
 * document LiveData for observers.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

internal object DocumentFileLink : () -> LiveData<List<Medium>> {

    override fun invoke(): LiveData<List<Medium>> {
        FileDataProvider.instance.loadDocumentFile()
        return FileDataProvider.instance.getDocumentsLiveData()
    }
}
