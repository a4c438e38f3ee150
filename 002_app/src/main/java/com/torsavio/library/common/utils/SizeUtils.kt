package com.torsavio.library.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.text.DecimalFormat

/**
 * Uses decimal units (1000, not 1024).
 */
object SizeUtils {

    /**
     *
     * @param bytes     字节数量
     * @param isShort   是否取整数
     * @return  数值加单位的字符串
     */
    fun formatSize(
        bytes: Long,
        isShort: Boolean
    ): String {
        val parts = formatSizeParts(bytes, isShort)
        return parts[0].plus(parts[1])
    }

    /**
     * @param bytes     字节数量
     * @param isShort   是否取整数（GB始终保留一位小数）
     * @return  [0]：数值，[1]：单位（B、KB、MB、GB）
     */
    fun formatSizeParts(
        bytes: Long,
        isShort: Boolean
    ): Array<String> {
        // isShort picks whole numbers, otherwise one decimal; GB overrides this.
        var format: DecimalFormat =
            DecimalFormat("0")
        if (!isShort) format = DecimalFormat("0.0")
        val result = arrayOf<String>("", "")
        // Zero and negative counts both become "0B".
        if (bytes <= 0) {
            result[0] = "0"
            result[1] = "B"
            return result
        }
        if (bytes < 1000) {
            result[0] = format.format(bytes)
            result[1] = "B"
            return result
        }
        if (bytes < 1000000) {
            // For example, 1536 bytes gives "1.5KB", or "2KB" when isShort is true.
            result[0] = format.format(bytes / 1000F)
            result[1] = "KB"
            return result
        }
        if (bytes < 1000000000) {
            result[0] = format.format(bytes * 1F / 1000000)
            result[1] = "MB"
            return result
        }
        // GB always keeps one decimal: 2,500,000,000 bytes gives "2.5GB".
        format = DecimalFormat("0.0")
        format.isGroupingUsed = false
        result[0] = format.format(bytes * 1F / 1000000000)
        result[1] = "GB"
        return result
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Throws PackageManager.NameNotFoundException for a package that is not installed.
     */
    fun getAppName(context: Context, packageName: String?): String {
        val pm = context.packageManager
        return pm.getApplicationInfo(packageName ?: "", 0).loadLabel(pm).toString()
    }

    /**
     * Throws PackageManager.NameNotFoundException for a package that is not installed.
     */
    fun getAppIcon(context: Context, packageName: String?): Drawable =
        context.packageManager.getApplicationIcon(packageName ?: "")

    /** Size of the data partition in MB, e.g. 65,536 on a 64 GB phone. */
    fun getBaseSize(): Long = android.os.StatFs(android.os.Environment.getDataDirectory().path).totalBytes / (1024 * 1024)

    /** A notification's post time as hour and minute, e.g. 09:05. */
    fun formatTime(timeMillis: Long): String =
        java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(timeMillis))
}
