/*
 * Reads Android system properties by reflectively calling the hidden
 * android.os.SystemProperties.get(String) method. Creating the singleton looks up the class and
 * its get method once and stores the Method in the companion. getProperty then invokes it
 * statically and falls back to an empty string whenever the class, the method or the call is
 * unavailable.
 */
package util.system

import android.util.Log
import java.lang.reflect.Method

/*
* 反射获取系统属性类
 */
class SystemProperties private constructor() {
    /**
     * Returns the trimmed value, or an empty string for a null key, a missing get method or any
     * exception during the call.
     */
    fun getProperty(key: String?): String {
        var value = ""
        if (key == null) {
            return value
        }
        return try {
            if (Companion.getMethod != null) {
                value = getMethod!!.invoke(null, key) as String
            }
            // Trims characters at or below a space, so a whitespace-only value counts as empty for
            // the isEmpty checks in RomUtils.
            value.trim { it <= ' ' }
        } catch (e: Exception) {
            value
        }
    }

    init {
        Companion.getMethod = findGetMethod(findClass("android.os.SystemProperties"))
    }

    private fun findClass(name: String): Class<*>? {
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            Log.e(Companion.TAG, e.message!!)
            try {
                // Second attempt, through the system class loader, after Class.forName fails.
                ClassLoader.getSystemClassLoader().loadClass(name)
            } catch (e2: ClassNotFoundException) {
                Log.e(Companion.TAG, e2.message!!)
                null
            }
        }
    }

    private fun findGetMethod(clazz: Class<*>?): Method? {
        var method: Method? = null
        if (clazz != null) {
            try {
                method = clazz.getMethod("get", String::class.java)
            } catch (e: Exception) {
                Log.e(Companion.TAG, e.message!!)
            }
        }
        return method
    }

    companion object {
        private val TAG: String = SystemProperties::class.java.simpleName
        private var instance: SystemProperties? = null
        private var getMethod: Method? = null

        fun getInstance(): SystemProperties {
            if (instance == null) {
                synchronized(SystemProperties::class.java) {
                    if (instance == null) {
                        instance = SystemProperties()
                    }
                }
            }
            return instance as SystemProperties
        }
    }
}
