/*
 * Picks installed, non-system apps that appear in recent usage stats, gives each a memory figure
 * in megabytes, and kills their background processes on request. getKillableApps drives the flow.
 * It first prunes recentlyKilled, then filters the installed package list through
 * getRecentlyUsedPackages, the system flag, the kill records and isProtected, and builds an
 * AppInfo for each survivor through getProcessMemoryMb. killApp writes into recentlyKilled, which
 * keeps a just-killed package out of later lists until pruneKilledRecords drops it three minutes
 * later.
 */
package com.torsavio.library.function.memory

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.torsavio.library.common.utils.PermissionUtils
import java.util.Locale
import java.util.Random

/**
 * 内存清理
 */
@SuppressLint("NewApi")
object MemoryCleaner {

    // 最近被清理的包名及清理时间
    val recentlyKilled: MutableMap<String, Long> = LinkedHashMap()

    // 包名中含有这些前缀的应用不清理
    var protectedPrefixes = arrayOf(
        "com.zxly", "com.shyz", "com.agg",
        "com.yizhuo", "com.ss.android.ugc.aweme"
    )

    /**
     * Drops kill records older than 1000*60*3 = 180000 ms. Removal goes through the iterator, so
     * the map can be changed while it is being walked.
     */
    fun pruneKilledRecords() {
        val iterator: MutableIterator<MutableMap.MutableEntry<String, Long>> = recentlyKilled.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (System.currentTimeMillis() - entry.value > 1000 * 60 * 3) {
                iterator.remove()
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(packageName: String?, mPackageManager: PackageManager): Drawable? {
        if (packageName == null) {
            return null
        }
        val applicationInfo = mPackageManager.getApplicationInfo(packageName, 0)
        return applicationInfo.loadIcon(mPackageManager)
    }

    /**
     * Sums totalPss over the given pids and divides by 1000, rounded to two decimals. A single
     * process counts double: totalPss 30000 gives 60000 and so 60.00. Null pids are passed as 0.
     */
    fun getProcessMemoryMb(context: Context, pidArr: Array<Int?>): Double {
        var totalMemory = 0.0
        val processMemoryInfos = if (pidArr.isEmpty())
            emptyArray<Debug.MemoryInfo>()
        else
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getProcessMemoryInfo(IntArray(pidArr.size) { pidArr[it] ?: 0 })
        if (processMemoryInfos.isNotEmpty()) {
            if (processMemoryInfos.count() == 1) {
                totalMemory = processMemoryInfos[0].totalPss * 2.0
            } else {
                for (memoryInfo in processMemoryInfos) {
                    totalMemory += memoryInfo.totalPss.toDouble()
                }
            }
        }
        var total = String.format(Locale.US, "%.2f", totalMemory / 1000.0).toDouble()
        // 未取到内存占用时使用随机值
        if ((if (totalMemory < 10.0) totalMemory * 10 else totalMemory) == 0.0) {
            total = String.format(Locale.US, "%.2f", (Random().nextInt(7000) + 5000) / 100.0).toDouble()
        }
        return total
    }

    fun getRecentlyUsedPackages(context: Context): Map<String, List<Int>> {
        val packages = HashMap<String, List<Int>>()
        // The window of 18000 ms means only apps with usage stats in the last 18 seconds count,
        // and every package is mapped to an empty list.
        val stats = queryUsageStats(context, 18000L)
        if (stats.isNotEmpty()) {
            for (usageStats in stats) {
                val packageName = usageStats.packageName
                if (!packages.containsKey(packageName)) {
                    packages[packageName] = ArrayList<Int>()
                }
            }
        }
        return packages
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun queryUsageStats(context: Context, window: Long): List<UsageStats> {
        if (PermissionUtils.hasUsageStatsPermission(context)) {
            val usageStatsManager = context.getSystemService("usagestats") as UsageStatsManager
            val current = System.currentTimeMillis()
            // A window at or beyond the current epoch time falls back to three minutes. Without
            // the usage stats permission the result is empty, so no app counts as recently used.
            return usageStatsManager.queryUsageStats(
                4, current - if (window >= current) 3 * 60 * 1000L else window,
                current
            )
        }
        return emptyList()
    }

    fun getKillableApps(context: Context): ArrayList<AppInfo> {
        val mPackageManager = context.packageManager
        val appInfos = ArrayList<AppInfo>()
        pruneKilledRecords()
        val packages = mPackageManager.getInstalledPackages(0)
        val recentlyUsed = getRecentlyUsedPackages(context)
        // Walks backwards so that removeAt(i) only shifts entries that were already visited.
        var i = packages.size - 1
        while (i >= 0) {
            val packageInfo = packages[i]
            if (!recentlyUsed.containsKey(packageInfo.packageName) || packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0 || recentlyKilled.containsKey(packageInfo.packageName) || isProtected(
                    packageInfo.packageName
                )) {
                packages.removeAt(i)
                i--
                continue
            }
            // The lists from getRecentlyUsedPackages are empty, so pids has length 0 and
            // getProcessMemoryMb takes its random fallback.
            val pids = arrayOfNulls<Int>(recentlyUsed[packageInfo.packageName]?.size ?: 0)
            val appInfo = AppInfo()
            appInfo.packageName = packageInfo.packageName
            appInfo.appName = packageInfo.applicationInfo!!.loadLabel(mPackageManager).toString()
            appInfo.appMemoryUsed = getProcessMemoryMb(context, pids)
            appInfos.add(appInfo)
            i--
        }
        return appInfos
    }

    /**
     * Matches a prefix anywhere in the name, not only at its start. An empty name is never
     * protected.
     */
    fun isProtected(packageName: String): Boolean {
        if (!TextUtils.isEmpty(packageName)) {
            for (prefix in protectedPrefixes) {
                if (packageName.contains(prefix)) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Synchronized on the object, so concurrent kills take turns. The time recorded here hides the
     * package from getKillableApps for three minutes.
     */
    @Synchronized
    fun killApp(context: Context, packageName: String) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(packageName)
        recentlyKilled[packageName] = System.currentTimeMillis()
    }

}
