/*
 * Derives memory figures from MemoryInfoUtils byte counts. The total is formatted with
 * TrafficSizeFormatter, its number is read back and rounded up to a power of two. The usage
 * percentage and the difference text both treat that rounded number as gibibytes and subtract the
 * available memory from it.
 */
package com.tornenex.server.ctsbrush.function.util;

import com.tornenex.server.ctsbrush.function.traffic.TrafficSizeFormatter;
import com.torsavio.library.common.utils.MemoryInfoUtils;

/**
 *
 * 系统工具类，获取系统内存状态信息
 *
 */
public class MemoryUtils {

    /**
     * 拆分总内存数值，数值向上取整
     *
     * @return String[]{数值, 单位}
     */
    public static String[] getTotalMemoryParts() {
        long totalMemory = MemoryInfoUtils.Companion.getTotalMemory();
        String[] memoryInfo = TrafficSizeFormatter.INSTANCE.formatSize(totalMemory, false);
        float value = Float.parseFloat(memoryInfo[0]);
        // For example, a total formatted as "5.6" "GB" becomes "8" "GB"; the unit is kept as
        // formatted.
        memoryInfo[0] = roundUpToPowerOfTwo(value) + "";
        return memoryInfo;
    }

    /**
     * 获取内存当前使用百分比
     *
     * @return int
     */
    public static int getMemoryUsagePercent() {
        MemoryInfoUtils.Companion memoryInfo = MemoryInfoUtils.Companion;
        long totalMemory = memoryInfo.getTotalMemory();
        String[] memoryParts = TrafficSizeFormatter.INSTANCE.formatSize(totalMemory, false);
        float value = Float.parseFloat(memoryParts[0]);
        // With a rounded total of 8 and 2 GiB available, this gives (8 − 2) / 8 × 100 = 75.
        long threshold = roundUpToPowerOfTwo(value) * 1024L * 1024L * 1024L;
        return Math.round((threshold - memoryInfo.getAvailableMemory()) * 1F / threshold * 100);
    }

    /**
     * 向上取整后的总内存减去可用内存，拆分为数值和单位
     *
     * @return String[]{数值, 单位}
     */
    public static String[] getAvailableMemoryParts() {
        MemoryInfoUtils.Companion memoryInfo = MemoryInfoUtils.Companion;
        long totalMemory = memoryInfo.getTotalMemory();
        String[] totalMemoryParts = TrafficSizeFormatter.INSTANCE.formatSize(totalMemory, false);
        float totalMemoryValue = Float.parseFloat(totalMemoryParts[0]);
        totalMemory = roundUpToPowerOfTwo(totalMemoryValue) * 1024L * 1024L * 1024L;
        // The value formatted here is the rounded total minus the available memory, not the
        // available memory itself.
        return TrafficSizeFormatter.INSTANCE.formatSize(totalMemory - memoryInfo.getAvailableMemory(), false);
    }

    /**
     * 向上取到不小于 endValue 的2的幂，最小为2
     */
    public static int roundUpToPowerOfTwo(float endValue) {
        // Doubles from 2 until it reaches endValue. So 5.6 gives 8, and any value up to 2,
        // including zero or negatives, gives 2.
        int value = 2;
        while (value < endValue) {
            value *= 2;
        }
        return value;
    }
}
