package com.torsavio.library.function.antivirus

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings

/**
 * Looks at the device for risks: USB debugging left on, and installed apps that no app store
 * installed (their installer is unknown).
 */
class AntiVirusManager {

    /** Set by each scan: true when there was nothing to look at, so the result page opens at once. */
    private var quickScan = false
    @Volatile
    private var stopped = false

    fun isQuickScan() = quickScan

    fun scan(context: Context): List<String> {
        stopped = false
        val risks = ArrayList<String>()
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1) {
            risks.add("USB调试已开启")
        }
        val pm = context.packageManager
        val apps = pm.getInstalledPackages(0).filter { it.packageName != context.packageName }
            .filter { (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0 }
        quickScan = apps.isEmpty()
        for (info in apps) {
            if (stopped) break
            val installer = try {
                pm.getInstallerPackageName(info.packageName)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (installer.isNullOrEmpty()) {
                val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
                risks.add("未知来源应用：$label")
            }
        }
        return risks
    }

    /** Ends a scan that is still running, e.g. when the page closes. */
    fun stopScan() {
        stopped = true
    }

    companion object {
        private val shared by lazy { AntiVirusManager() }
        fun getInstance() = shared
    }
}
