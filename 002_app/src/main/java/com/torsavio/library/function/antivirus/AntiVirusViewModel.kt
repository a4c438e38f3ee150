/*
 * Runs a timed scan animation beside the background risk scan and publishes the results once both
 * are done, whichever ends last. The worker posts its risks to the main thread; finishScan and the
 * animator's end listener both call publish, which keeps only the first. startClean reuses the
 * animator to step through the found risks.
 */
package com.torsavio.library.function.antivirus

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import util.system.ThreadUtils

/**
 * Shared by the scan, result and clean pages of one antivirus activity. The scan steps through
 * the scan items while AntiVirusManager looks for risks; the clean then clears the risks found.
 */
class AntiVirusViewModel(application: Application) : AndroidViewModel(application) {

    val scanProgress = MutableLiveData<Int>()
    val scanItems = MutableLiveData<List<AntiVirusScanItem>>()
    val virusCount = MutableLiveData<Int>()
    val scanResults = MutableLiveData<List<String>>()
    val cleanProgress = MutableLiveData<Int>()
    val cleanStatus = MutableLiveData<String>()

    private var animator: ValueAnimator? = null

    fun startScan(itemsRes: Int) {
        val app = getApplication<Application>()
        val items = app.resources.getStringArray(itemsRes).map { AntiVirusScanItem(it) }
        // Written only on the main thread by the posted result, so the end listener sees it
        // without locking; null means the scan is still running.
        var found: List<String>? = null
        ThreadUtils.execute(Runnable {
            val risks = AntiVirusManager.getInstance().scan(app)
            Handler(Looper.getMainLooper()).post { found = risks; finishScan(risks) }
        })
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, 99).apply {
            duration = SCAN_DURATION
            addUpdateListener {
                val progress = it.animatedValue as Int
                // Maps progress 0..99 onto row indexes, e.g. 5 rows at 45 give 2; 99 gives 4, so
                // the index stays below items.size.
                val active = progress * items.size / 100
                items.forEachIndexed { i, item -> item.isActive = i == active }
                scanItems.value = items
                scanProgress.value = progress
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    found?.let { publish(it) }
                }
            })
            start()
        }
    }

    private fun finishScan(risks: List<String>) {
        virusCount.value = risks.size
        // While the animation still runs, its end listener publishes instead.
        if (animator?.isRunning != true) publish(risks)
    }

    private fun publish(risks: List<String>) {
        if (scanResults.value != null) return
        scanResults.value = risks
        // The animator stops at 99, so 100 tells observers the results are in.
        scanProgress.value = 100
    }

    fun startClean() {
        val risks = scanResults.value.orEmpty()
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = CLEAN_DURATION
            addUpdateListener {
                val progress = it.animatedValue as Int
                // With 3 risks, progress 50 shows the second; at 100 the index 3 is clamped to 2.
                if (risks.isNotEmpty()) cleanStatus.value = risks[minOf(risks.size - 1, progress * risks.size / 100)]
                cleanProgress.value = progress
            }
            start()
        }
    }

    override fun onCleared() {
        animator?.cancel()
        AntiVirusManager.getInstance().stopScan()
    }

    companion object {
        const val SCAN_DURATION = 6000L
        const val CLEAN_DURATION = 3000L
    }
}
