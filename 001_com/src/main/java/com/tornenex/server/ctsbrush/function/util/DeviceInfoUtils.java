/*
 * Reports the device's hardware name and classifies its brand. The name comes from the Hardware
 * entry of /proc/cpuinfo, with Build.HARDWARE as the fallback. The brand comes from matching
 * Build.MANUFACTURER case-insensitively. getBrand calls the four manufacturer checks in a fixed
 * order and returns the first match.
 */
package com.tornenex.server.ctsbrush.function.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 *
 * 获取设备相关信息
 *
 */
public class DeviceInfoUtils {
    /**
     * 获取 手机的CPU信息
     *
     * @return 手机的CPU信息
     */
    public static String getHardware() {
        String hardware = "";
        try {
            File file = new File("/proc/cpuinfo");
            if (file.exists()) {
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader(file));
                String str;
                // Each line is followed by the marker ndeviceinfo. After the whole text is split
                // on colons, this lets the value after a Hardware key be cut off at the end of its
                // own line.
                while ((str = br.readLine()) != null)
                    sb.append(str + "ndeviceinfo");
                br.close();

                String[] array = sb.toString().split(":");
                for (int i = 0; i < array.length; i++) {
                    // The first segment containing "hardware" in any case wins. The next segment
                    // is taken from its second character, which drops the space after the colon,
                    // up to the marker.
                    if (array[i].toLowerCase().contains("hardware")) {
                        hardware = array[i + 1].substring(1, array[i + 1].indexOf("ndeviceinfo"));
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(hardware)) {
                return android.os.Build.HARDWARE;
            } else {
                // For example, a value "Vendor Chip, Inc X1" becomes "Vendor ChipInc X1" and is
                // returned as "Vendor X1". A single word is returned unchanged below.
                hardware = hardware.replaceAll(", ", "");
                String[] array = hardware.split(" ");
                if (array.length > 1) {
                    return array[0] + " " + array[array.length - 1];
                }
            }
        } catch (IOException ioe) {
        }

        // Reached with an empty string when reading fails, or with a one-word value.
        return hardware;
    }

    /**
     * 获取设备品牌
     *
     * @return 手机品牌
     */
    public static String getBrand() {
        // Checks run in this order, so a manufacturer string containing several names is reported
        // as the first match. Unmatched ones give "其他".
        if (isHuawei()) {
            return "华为";
        } else if (isXiaomi()) {
            return "小米";
        } else if (isVivo()) {
            return "vivo";
        } else if (isOppo()) {
            return "oppo";
        } else {
            return  "其他";
        }
    }

    /**
     * 是否是华为品牌手机
     * @return true：是  false：否
     */
    public static boolean isHuawei() {
        // Appending "" turns a null MANUFACTURER into the text "null" instead of throwing.
        return (Build.MANUFACTURER + "").toLowerCase().contains("huawei");
    }
    /**
     * 是否是oppo品牌手机
     * @return true：是  false：否
     */
    public static boolean isOppo() {
        return (Build.MANUFACTURER + "").toLowerCase().contains("oppo");
    }

    /**
     * 是否是小米品牌手机
     * @return true：是  false：否
     */
    public static boolean isXiaomi() {
        return (Build.MANUFACTURER + "").toLowerCase().contains("xiaomi");
    }

    /**
     * 是否是vivo品牌手机
     * @return true：是  false：否
     */
    public static boolean isVivo() {
        return (Build.MANUFACTURER + "").toLowerCase().contains("vivo");
    }
}
