/*
 * Function object that starts the shared provider's big-file load and returns the LiveData the
 * provider exposes for those files.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

internal object BigFileLink : () -> LiveData<List<Medium>> {

    override fun invoke(): LiveData<List<Medium>> {
        FileDataProvider.instance.loadBigDataFile()
        return FileDataProvider.instance.getBigDataLiveData()
    }
}
