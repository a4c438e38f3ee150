/*
 * Builds the home screen's chain of four feature nodes, with priorities 17 through 20, each node
 * linked to the next and carrying an enable check. The checks are lambdas, so they read the state,
 * the cleaner and the stored clean time only when a caller invokes them.
 */
package com.torsavio.library.function.main

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.AppGlobals
import com.torsavio.library.common.utils.CommonPrefs
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import java.util.concurrent.TimeUnit

class HomeViewModel : ViewModel() {

    private val mState = MutableLiveData<Int>()

    /**
     * front > behind , lower value > higher value
     */
    var rootFunc: HomeFunction

    init {
        val appContext = AppGlobals.appContext
        // Sampled once at construction, so the file-manager check keeps this value even if the
        // permission is granted later.
        val hasPermission = (appContext.packageManager.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, appContext.packageName
        ) == PackageManager.PERMISSION_GRANTED)
        val guideFunc = HomeFunction(20, null) {
            true
        }
        val fileManagerFunc = HomeFunction(19, guideFunc) {
            val stateValue = mState.value
            // Example: state 18 enables this node, while state 19 or above disables it.
            hasPermission && (stateValue == null || stateValue < 19)
        }
        val garbageFunc = HomeFunction(18, fileManagerFunc) {
            !GarbageCleanManager.getInstance().isCleanedRecently()
        }
        rootFunc = HomeFunction(17, garbageFunc) {
            val lastCleanTime = CommonPrefs.getLong3("speed_clean_time")
            // True once more than five minutes have passed since the stored clean time.
            System.currentTimeMillis() - lastCleanTime > TimeUnit.MINUTES.toMillis(5)
        }
    }
}
