/*
 * Provides one lazily created, synchronized shared instance that holds the "app_sp" preferences
 * obtained from AppPreferences.
 */
package com.tornenex.server.ctsbrush.function.util

import app.core.AppConfig
import app.preference.base.AppPreferences

class AppMPSPUtils {

    val sharedPrefs = AppPreferences.getInstance(AppConfig.app).getPreferences("app_sp")

    companion object {

        val instance: AppMPSPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMPSPUtils()
        }

    }

}
