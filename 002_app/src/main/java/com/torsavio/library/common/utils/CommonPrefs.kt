/*
 * Wraps one named SharedPreferences file for reading and writing Int and Long values: each put
 * writes asynchronously through apply, and each get returns the supplied default when the key is
 * absent.
 */
package com.torsavio.library.common.utils

import android.content.SharedPreferences
import app.core2.AppGlobals
import app.preference.base.AppPreferences

/**
 *
 * 偏好设置工具类
 */
class CommonPrefs {


    /**
     * 偏好设置工具类，处理偏好设置的一些操作
     */
    companion object PrefsHelper {

        /**
         * Resolved when the companion object is initialized, on first use of any of these helpers,
         * so AppGlobals.appContext must be available by then.
         */
        private val commonPrefs: SharedPreferences =
            AppPreferences.getInstance(AppGlobals.appContext).getPreferences("common")

        fun getInt3(key: String, default: Int): Int {
            return commonPrefs.getInt(key, default)
        }

        fun getLong3(key: String, default: Long = 0): Long {
            return commonPrefs.getLong(key, default)
        }

        fun putInt3(key: String, data: Int) {
            commonPrefs.edit().putInt(key, data).apply()
        }

        fun putLong3(key: String, data: Long) {
            commonPrefs.edit().putLong(key, data).apply()
        }

    }


}
