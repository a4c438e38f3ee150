/*
 * Holds the phone-manager screen's result list and a fake optimization progress value. The
 * progress lives in the companion, so every instance in the process shares it, and 0 means not yet
 * chosen. checkAndReset clears it according to whether the saved optimize time is older than the
 * interval. The next getOrInitProgress or getOrInitFinalProgress call then picks a fresh random
 * value from its own range.
 */
package app.optimize

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.common.utils.SpUtil
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PhoneManagerViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<ArrayList<Any>>()
    /**
     * Seeded from the shared progress when the ViewModel is built, so checkAndReset must run
     * before construction to take effect.
     */
    val progressLiveData = MutableLiveData(getOrInitProgress())

    companion object {
        // Kept in memory only: it survives ViewModel recreation but not a process restart.
        private var optimizeProgress = 0 // 0表示还没生成随机数
        // 默认 5分钟刷新一次
        private var optimizeInterval = TimeUnit.MINUTES.toMillis(5)
        private val progressCache = SparseIntArray()

        fun getIntervalMillis(): Long {
            return optimizeInterval
        }

        fun checkAndReset() {
            // 如果满足刷新条件，则重置到随机初始进度 50-69
            if (isOptimizeDue() && optimizeProgress > 90) {
                optimizeProgress = 0 // 重置进度，让 getOrInitProgress() 生成新的随机数 50-69
            }

            // 如果不满足刷新条件了，则重置到最终进度 93-98
            if (!isOptimizeDue() && optimizeProgress < 90) {
                optimizeProgress = 0 // 重置进度，让 getOrInitFinalProgress() 生成新的随机数 93-98
            }
        }

        fun getOrInitProgress(): Int {
            if (optimizeProgress == 0) {
                optimizeProgress = Random.nextInt(20) + 50 // 50-69
            }
            return optimizeProgress
        }

        fun getOrInitFinalProgress(): Int {
            // Reuses any nonzero value, so a 60 left by getOrInitProgress is returned as is unless
            // checkAndReset cleared it first.
            if (optimizeProgress == 0) {
                optimizeProgress = Random.nextInt(6) + 93 // 93-98
            }
            return optimizeProgress
        }

        // 距上次优化是否已超过刷新间隔
        fun isOptimizeDue(): Boolean {
            // With no saved time the default 0 makes the difference the full current time, so the
            // check counts as due.
            val lastOptimizeTime = SpUtil.getLong("phone_manager_optimize_time", 0L)
            val currentTime = System.currentTimeMillis()
            // Example: saved at T, then at T+299,999 ms it is not due, and at T+300,000 ms it is
            // due.
            return currentTime - lastOptimizeTime >= getIntervalMillis()
        }
    }

    var lastSelection: Int = -1

    /**
     * Fixed display labels; each ViewModel instance builds its own mutable copies of these lists.
     */
    val securityItems =
        arrayListOf(
            "防恶意截屏录屏保护",
            "WLAN安全检测",
            "硬件级防伪基站保护",
            "开启联网病毒查杀",
            "支付环境保护",
            "DNS防劫持保护",
            "安全输入检测",
            "自动检测恶意应用",
            "个人信息保护",
            "Log工具关闭",

            )

    val popupItems =
        arrayListOf(
            "智能拦截恶意弹窗",
            "智能拦截无用信息",
            "智能拦截恶意提示",
            "智能拦截恶意网址信息",

            )

    val cleanItems =
        arrayListOf(
            "清理系统临时文件",
            "清理系统运行缓存",
            "系统防护开启",
            "信息智能识别",
            "手机管家自动更新",

            )

    val optimizeItems =
        arrayListOf(
            "优化手机性能",
            "优化自启应用",
            "优化手机耗电",
            "优化其他系统设置",

            )
}
