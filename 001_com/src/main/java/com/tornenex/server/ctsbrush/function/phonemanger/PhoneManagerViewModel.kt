/*
 * Drives a timed score animation for a phone-manager screen and builds checklist texts drawn at
 * random from fixed lists. On construction it takes a start score from shared companion state and
 * a target score from saved preferences or a random pick. startProgress runs a six-second animator
 * that posts the step and the interpolated score to LiveData. When the animator ends, it saves the
 * target and the time, then clears the shared count cache and the start score so the next instance
 * draws new ones. The text methods share that cache, so their item counts stay fixed until the
 * animation finishes.
 */
package com.tornenex.server.ctsbrush.function.phonemanger

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import prefs.Prefs
import util.system.RomUtils
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PhoneManagerViewModel : ViewModel() {

    /**
     * Ranges from 50 to 69 and is kept in the companion, so every instance created before an
     * animation ends starts from the same value.
     */
    private var startScore = ensurePendingScore()
    /**
     * Within five minutes of the last saved run this is the saved point. Otherwise, or if the
     * saved point is 0, it is 93 to 98.
     */
    private var targetScore = ensureTargetScore()

    /**
     * The five int keyframes are spread over 6000 ms, so progressData moves from 0 to 4 while
     * scoreData follows the same animated fraction.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 1, 2, 3, 4).apply {
        duration = 6000
        addUpdateListener {
            progressData.postValue(it.animatedValue as Int)
            val fraction = it.animatedFraction
            scoreData.postValue(interpolateScore(fraction))
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finishedData.postValue(true)
                // This removes every listener, including the update listener, so a later start on
                // this instance posts no progress, score or finish.
                this@apply.removeAllListeners()
                // Stores the current time with the score. This makes isOptimizeDue false for the
                // next five minutes and makes ensureTargetScore reuse this score.
                saveOptimizeState(targetScore)
                clearResultCache()
                // Clearing the cache and the pending score lets the next instance draw fresh
                // counts and a fresh start score.
                resetPendingScore()
            }
        })
    }

    /**
     * These are declared after the animator, but its listeners only read them once the animation
     * runs, and construction has set them by then.
     */
    val progressData = MutableLiveData<Int>()
    val scoreData = MutableLiveData(startScore)
    val finishedData = MutableLiveData(false)

    /**
     * -1 marks a missing entry, so computed is stored only on the first call for each index. Later
     * calls return the stored count and ignore their own computed value.
     */
    private fun getOrStoreValue(cacheIndex: Int, computed: Int): Int {
        val key = getCachedResult(cacheIndex)
        return if (key == -1) computed.also { cacheResult(cacheIndex, it) } else key
    }

    /**
     * Joins with newlines and adds none at the end; an empty list yields an empty string.
     */
    private fun joinLines(list: ArrayList<String>): String {
        val builder = StringBuilder("")
        val lastIndex = list.size - 1
        list.forEachIndexed { index, value ->
            builder.append(value)
            if (index != lastIndex) builder.append("\n")
        }
        return builder.toString()
    }

    /**
     * Index 1 is shared with randomCleanText and randomOptimizeText, so whichever runs first fixes
     * the count for all three. For example, a 4 stored by the clean text makes this take all four
     * intercept items.
     */
    fun randomInterceptText(): String {
        val count = getOrStoreValue(1, 2 + Random.nextInt(2))
        val list = randomSublist(count, interceptItems)
        return joinLines(list)
    }

    fun randomCleanText(): String {
        val count = getOrStoreValue(1, 2 + Random.nextInt(3))
        val list = randomSublist(count, cleanItems)
        return joinLines(list)
    }

    fun randomOptimizeText(): String {
        val count = getOrStoreValue(1, 1 + Random.nextInt(3))
        val list = randomSublist(count, optimizeItems)
        return joinLines(list)
    }

    /**
     * count must not exceed array.size, since nextInt needs a positive bound. The result is a
     * contiguous copy; for example, size 10 and count 3 give a start index from 0 to 7.
     */
    private fun randomSublist(count: Int, array: ArrayList<String>): ArrayList<String> {
        val startIndex = Random.nextInt(array.size - count + 1)
        return array.subList(startIndex, startIndex + count).toCollection(ArrayList())
    }

    /**
     * Uses its own index 0, giving 3 to 5 of the ten security items until the cache is cleared.
     */
    fun randomSecurityText(): String {
        val count = getOrStoreValue(0, 3 + Random.nextInt(3))
        val list = randomSublist(count, securityItems)
        return joinLines(list)
    }

    private val securityItems = arrayListOf(
        "防恶意截屏录屏保护", "WLAN安全检测", "硬件级防伪基站保护",
        "开启联网病毒查杀", "支付环境保护", "DNS防劫持保护",
        "安全输入检测", "自动检测恶意应用", "个人信息保护", "Log工具关闭"
    )

    /**
     * 智能拦截
     */
    private val interceptItems = arrayListOf(
        "智能拦截恶意弹窗", "智能拦截无用信息", "智能拦截恶意提示", "智能拦截恶意网址信息"
    )

    /**
     * 清理
     */
    private val cleanItems = arrayListOf(
        "清理系统临时文件", "清理系统运行缓存", "系统防护开启", "信息智能识别",
        "手机管家自动更新"
    )

    /**
     * 优化
     */
    private val optimizeItems = arrayListOf(
        "优化手机性能", "优化自启应用", "优化手机耗电", "优化其他系统设置"
    )

    /**
     * Example: a start of 60 and a target of 95 at fraction 0.5 give 77.5, which is truncated to
     * 77. At fraction 1 the score equals the target.
     */
    private fun interpolateScore(fraction: Float): Int {
        return (startScore + fraction * (targetScore - startScore)).toInt()
    }

    fun startProgress() {
        progressAnimator.start()
    }

    companion object PhoneManagerCompanion {

        private const val SAVE_OPTIMIZE_TIME = "phone_manager_optimize_time"
        private const val SAVE_OPTIMIZED_POINT = "pm_optimized_point"
        private const val SCORE_FLOOR = 93
        private const val SCORE_RANDOM_RANGE = 6
        private const val PENDING_FLOOR = 50
        private const val PENDING_RANDOM_RANGE = 20

        /**
         * Lives in the companion, so cached counts persist across ViewModel instances until an
         * animation ends.
         */
        private val resultCache = SparseIntArray()

        private var securityScore = 0
        private var pendingScore = 0

        /**
         * A missing time reads as 0, so the first check is due. After that, five minutes must pass
         * since the last save.
         */
        fun isOptimizeDue(): Boolean {
            val lastOptimizeTime =
                Prefs.getLong(SAVE_OPTIMIZE_TIME, 0L)
            val intervalMs = TimeUnit.MINUTES.toMillis(5)
            return System.currentTimeMillis() - lastOptimizeTime >= intervalMs
        }

        /**
         * Also keeps the chosen score in securityScore, so while a run is due it keeps returning
         * that value instead of drawing a new one.
         */
        private fun ensureTargetScore(): Int {
            if (!isOptimizeDue()) {
                securityScore = getSavedPoint()
            }
            if (securityScore == 0) {
                securityScore = SCORE_FLOOR + Random.nextInt(SCORE_RANDOM_RANGE)
            }
            return securityScore
        }

        private fun ensurePendingScore(): Int {
            if (pendingScore == 0) {
                pendingScore = PENDING_FLOOR + Random.nextInt(PENDING_RANDOM_RANGE)
            }
            return pendingScore
        }

        fun getSavedPoint(): Int {
            return Prefs.getInt(SAVE_OPTIMIZED_POINT, 0)
        }

        /**
         * 获取设备对应的手机管家名称
         */
        fun getVendorManagerName(): String {
            // The checks run in this order and the first match wins; anything unmatched gets the
            // generic name.
            val rom = RomUtils.getInstance()
            return when {
                rom.isMiui -> "小米管家"
                rom.isHuawei -> "华为管家"
                rom.isVivo -> "Vivo管家"
                rom.isOppo -> "OPPO管家"
                else -> "手机管家"
            }
        }

        private fun getCachedResult(key: Int): Int {
            return resultCache.get(key, -1)
        }

        private fun cacheResult(key: Int, value: Int) {
            resultCache.put(key, value)
        }

        private fun clearResultCache() {
            resultCache.clear()
        }

        private fun resetPendingScore() {
            pendingScore = 0
        }

        /**
         * 重置优化状态
         */
        fun resetOptimizeState() {
            // Only the score is cleared, not the time, so within five minutes ensureTargetScore
            // reads 0 and draws a new random target.
            securityScore = 0
            saveOptimizedPoint(0)
        }

        fun saveOptimizeState(point: Int) {
            Prefs.putLong(
                SAVE_OPTIMIZE_TIME, System.currentTimeMillis()
            )
            saveOptimizedPoint(point)
        }

        private fun saveOptimizedPoint(point: Int) {
            Prefs.putInt(
                SAVE_OPTIMIZED_POINT, point
            )
        }
    }
}
