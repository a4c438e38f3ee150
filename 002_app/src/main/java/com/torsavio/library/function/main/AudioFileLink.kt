/*
 * Supplies the audio file list as a function object: it asks the shared provider to load audio,
 * then returns the provider's audio LiveData.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

internal object AudioFileLink : () -> LiveData<List<Medium>> {

    override fun invoke(): LiveData<List<Medium>> {
        FileDataProvider.instance.loadAudioFile()
        return FileDataProvider.instance.getAudiosLiveData()
    }
}
