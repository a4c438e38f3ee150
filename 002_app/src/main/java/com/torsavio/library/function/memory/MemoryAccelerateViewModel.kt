/*
 * Finds killable running apps, attaches their icons, removes this app and publishes the list and
 * its size through LiveData. startSpeedUp reads that published list, so it must run after
 * loadMemoryAppInfo has finished. It then kills each app in turn with a random pause between them,
 * posts the falling count and finally signals completion. pauseSpeedUp and resumeSpeedUp flip a
 * flag that the loop checks between apps, and cancelSpeedUp stops the running job.
 */
package com.torsavio.library.function.memory

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.AppGlobals
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemoryAccelerateViewModel : ViewModel() {

    private val mMemoryAppInfo by lazy {
        MutableLiveData<List<AppInfo>>()
    }

    private val mMemoryAppCount by lazy {
        MutableLiveData<Int>()
    }

    private val mCleanAppCompleteState by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds only the job from the latest startSpeedUp call, which is the one cancelSpeedUp
     * cancels.
     */
    private var speedUpJob: Job? = null
    /**
     * Set only when the list loads; the speed-up loop reports progress through memoryAppCountLive
     * instead.
     */
    var remainingAppCount: Int = 0
        private set
    // While false, the speed-up loop waits before moving on to the next app
    private var speedUpRunning: Boolean = true
    private val random = Random()

    val memoryAppInfoLive: MutableLiveData<List<AppInfo>>
        get() = mMemoryAppInfo
    val memoryAppCountLive: MutableLiveData<Int>
        get() = mMemoryAppCount
    val cleanAppCompleteLive: MutableLiveData<Boolean>
        get() = mCleanAppCompleteState

    /**
     * Returns null for a null package name; otherwise it loads the icon from the installed app's
     * ApplicationInfo.
     */
    private fun getAppIcon(packageName: String?, packageManager: PackageManager): Drawable? {
        return packageName?.let {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        }
    }

    fun startSpeedUp() {
        speedUpJob = GlobalScope.launch(AppGlobals.dispatcher) {
            val appInfoList = mMemoryAppInfo.value
            // No list has been published yet, so completion is signalled at once and nothing is
            // killed.
            if (appInfoList == null) {
                mCleanAppCompleteState.postValue(true)
            } else {
                var count = appInfoList.size
                appInfoList.forEach {
                    it.packageName?.let { packageName ->
                        if (!TextUtils.isEmpty(packageName)) {
                            MemoryCleaner.killApp(AppGlobals.appContext, packageName)
                        }
                    }
                    // The pause is 360 to 1159 ms, because nextInt(800) returns 0 to 799.
                    delay(360 + random.nextInt(800).toLong())

                    // For three apps the posted counts are 2, 1 and 0, and blank package names are
                    // counted too.
                    count--
                    mMemoryAppCount.postValue(count)

                    // The pause takes effect after the current app's count is posted and is polled
                    // every 100 ms; delay stays cancellable.
                    while (!speedUpRunning) {
                        delay(100)
                    }
                }
                mCleanAppCompleteState.postValue(true)
            }
        }
    }

    fun resumeSpeedUp() {
        speedUpRunning = true
    }

    fun pauseSpeedUp() {
        speedUpRunning = false
    }

    fun loadMemoryAppInfo() {
        GlobalScope.launch(AppGlobals.dispatcher) {
            var runningThirdAppList: ArrayList<AppInfo>? = null
            try {
                // Any exception leaves the list null, so nothing is published and no completion is
                // posted.
                runningThirdAppList = MemoryCleaner.getKillableApps(AppGlobals.appContext)
            } catch (e: Exception) {
            }
            runningThirdAppList?.let { appInfoList ->
                val packageManager = AppGlobals.appContext.packageManager
                var currentApp: AppInfo? = null
                appInfoList.forEach {
                    it.appIcon = getAppIcon(it.packageName, packageManager)
                    if (TextUtils.equals(it.packageName, AppGlobals.appContext.packageName)) {
                        //清理内存不需要清理本app
                        currentApp = it
                    }
                }
                // The app is removed after the loop so the list is not modified while it is being
                // iterated.
                currentApp?.let { appInfoList.remove(it) }
                // LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    mMemoryAppInfo.value = appInfoList
                    mMemoryAppCount.value = appInfoList.size
                    remainingAppCount = appInfoList.size
                    if (appInfoList.isEmpty()) {
                        // With nothing to clean, completion is signalled straight away.
                        mCleanAppCompleteState.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Cancelling stops the loop at its next delay, and no completion is posted.
     */
    fun cancelSpeedUp() {
        speedUpJob?.cancel()
    }

}
