/*
 * Detects the device's vendor firmware either from Build.MANUFACTURER or from whether a
 * vendor-specific system property is non-empty. Property reads go through the reflective
 * SystemProperties singleton, and getInstance hands out one shared RomUtils.
 */
package util.system

import android.os.Build
import android.text.TextUtils

/**
 * 判断手机类型
 */
class RomUtils {

    val isHuawei: Boolean
        get() {
            // Case-sensitive substring match, unlike the case-insensitive whole-string comparisons
            // below; an empty or null manufacturer gives false.
            Build.MANUFACTURER?.let {
                return !TextUtils.isEmpty(it) && it.contains("HUAWEI")
            }
            return false
        }

    val isOppo: Boolean
        get() {
            return "oppo".equals(Build.MANUFACTURER, ignoreCase = true)
        }

    val isMiui: Boolean
        get() {
            // True when the property exists with any non-blank value, since a missing property
            // reads as an empty string.
            return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
        }
    val isSamsung: Boolean
        get() {
            return "samsung".equals(Build.MANUFACTURER, ignoreCase = true)
        }
    val isVivo: Boolean
        get() {
            return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.name"))
        }

    /**
     * The ColorOS version name, such as "V11.1"; "unknown" when the property is not set.
     */
    fun getRomVersion(): String {
        return getSystemProperty("ro.build.version.opporom").ifEmpty { "unknown" }
    }

    companion object {
        private var instance: RomUtils? = null
        fun getInstance(): RomUtils {
            if (instance == null) {
                synchronized(RomUtils::class.java) {
                    if (instance == null) {
                        instance = RomUtils()
                    }
                }
            }
            return instance as RomUtils
        }
    }

    /**
     * Never returns null: a null from the lookup becomes an empty string, which getRomVersion
     * relies on for ifEmpty.
     */
    private fun getSystemProperty(propName: String): String {
        val line: String?
        val input = SystemProperties.getInstance().getProperty(propName)
        line = input ?: ""
        return line
    }
}
