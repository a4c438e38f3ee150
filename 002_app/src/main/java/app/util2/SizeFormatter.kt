/*
 * Turns raw values into display text: byte counts in decimal units with one decimal place, the
 * screen diagonal in inches, and an int IPv4 address in dotted form. createStorage pairs a size
 * with its formatted text for MobileDetectionViewModel.Storage.
 */
package app.util2

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.torsavio.library.function.mobiledetection.MobileDetectionViewModel
import java.text.DecimalFormat
import kotlin.math.pow

object SizeFormatter {
    fun formatSize(size: Long): String {
        val sizeArray = splitSize(size)
        return sizeArray[0] + sizeArray[1]
    }

    /**
     * Units step by 1000, not 1024, so 1500 gives "1.5" and "KB"; the decimal separator follows
     * the default locale of DecimalFormat.
     */
    fun splitSize(size: Long): Array<String> {
        val format = DecimalFormat("0.0")
        val result = arrayOf("", "")
        // Zero and negative sizes both come back as "0" and "B", with no decimal place.
        if (size <= 0) {
            result[0] = "0"
            result[1] = "B"
            return result
        }
        if (size < 1000) {
            // Byte values still get one decimal place, so 512 becomes "512.0".
            result[0] = format.format(size)
            result[1] = "B"
            return result
        }
        if (size < 1000 * 1000) {
            result[0] = format.format(size / (1000f))
            result[1] = "KB"
            return result
        }
        if (size < 1000 * 1000 * 1000) {
            result[0] = format.format(size * 1.0f / (1000 * 1000))
            result[1] = "MB"
            return result
        }
        // The GB branch switches grouping off, so 2,500,000,000 gives "2.5" and "GB".
        val format2 = DecimalFormat("0.0")
        format2.isGroupingUsed = false
        result[0] = format2.format(size * 1.0f / (1000 * 1000 * 1000))
        result[1] = "GB"
        return result
    }

    /**
     * 获取屏幕尺寸
     */
    fun getScreenDiagonal(context: Context): String {
        val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize includes the system bars, so the result covers the whole panel.
        wm.defaultDisplay.getRealSize(point)
        // 屏幕实际宽度（像素个数）
        val width = point.x
        // 屏幕实际高度（像素个数）
        val height = point.y
        val dm = context.resources.displayMetrics
        // 屏幕实际宽度（英寸）
        val widthInches = width / dm.xdpi
        val heightInches = height / dm.ydpi
        // 勾股定理开平方
        val ppi = Math.sqrt((widthInches.toDouble().pow(2.0).toFloat() + heightInches.toDouble().pow(2.0).toFloat()).toDouble()).toFloat()
        // The ".00" pattern drops the leading zero, so a value below 1 would print as ".50".
        return DecimalFormat(".00").format(ppi).toString()
    }

    fun formatIpAddress(ipAddress: Int): String {
        return ((ipAddress and 0xFF).toString() + "." + (ipAddress shr 8 and 0xFF) + "."
                + (ipAddress shr 16 and 0xFF) + "." + (ipAddress shr 24 and 0xFF))
    }

    fun createStorage(size: Long): MobileDetectionViewModel.Storage {
        return MobileDetectionViewModel.Storage(size, formatSize(size))
    }
}
