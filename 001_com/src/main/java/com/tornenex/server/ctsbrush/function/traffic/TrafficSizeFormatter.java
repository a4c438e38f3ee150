/*
 * Turns a byte count into a two-element array of number text and unit (B, KB, MB or GB), using
 * 1024-based thresholds, through one shared instance.
 */
package com.tornenex.server.ctsbrush.function.traffic;

import java.text.DecimalFormat;

@kotlin.Metadata
public final class TrafficSizeFormatter {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.tornenex.server.ctsbrush.function.traffic.TrafficSizeFormatter INSTANCE = new TrafficSizeFormatter();
    
    private TrafficSizeFormatter() {
        super();
    }
    
    /**
     * 获取 数值、单位
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String[] formatSize(long size, boolean keepInt) {
        DecimalFormat format;
        // keepInt chooses whole numbers or one decimal for B, KB and MB. For example, 1600 bytes
        // is 1.5625 KB, shown as "2" or "1.6".
        if (keepInt) {
            format = new DecimalFormat("0");
        } else {
            format = new DecimalFormat("0.0");
        }
        String[] result = new String[2];
        // Zero and negative sizes both come back as "0" "B" without formatting.
        if (size <= 0L) {
            result[0] = "0";
            result[1] = "B";
            return result;
        }
        if (size < 1024L) {
            result[0] = format.format(size);
            result[1] = "B";
            return result;
        }
        if (size < 1048576L) {
            result[0] = format.format(size / 1024.0F);
            result[1] = "KB";
            return result;
        }
        if (size < 1073741824L) {
            result[0] = format.format(Float.valueOf(size * 1.0F / 1048576));
            result[1] = "MB";
            return result;
        }
        // GB 始终保留一位小数
        DecimalFormat gbFormat = new DecimalFormat("0.0");
        gbFormat.setGroupingUsed(false);
        // Sizes from 1024³ bytes up land here whatever keepInt is, so 1.5 × 1024³ bytes reads
        // "1.5" "GB".
        result[0] = gbFormat.format(Float.valueOf(size * 1.0F / 1073741824));
        result[1] = "GB";
        return result;
    }
}
