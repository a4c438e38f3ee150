/*
 * Decides whether the privacy policy still needs showing, and records when it has been shown,
 * using a has_shown_policy flag in the "splash" preferences from AppPreferences. When that store
 * lacks the flag, the value is read from the platform SharedPreferences of the same name and
 * copied across, so later calls read only the newer store.
 */
package com.tornenex.server.ctsbrush.function.util

import app.core.AppConfig
import android.content.Context
import app.preference.base.AppPreferences

object PrivacyPolicyHelper {
    private val TAG = "PermissionsUtil"

    fun shouldShowPolicy(cxt: Context): Boolean {
        var shouldShowPolicy = true

        val preferences = AppPreferences.getInstance(cxt).getPreferences("splash")
        // If contains the key "has_shown_policy", use the new helper.
        if (preferences.contains("has_shown_policy")) {
            val hasShownPolicy = preferences.getBoolean("has_shown_policy", false)
            // Apps targeting below API 23 never get the policy, whatever the flag says.
            if (hasShownPolicy || cxt.applicationInfo.targetSdkVersion < 23) {
                shouldShowPolicy = false
            }
            return shouldShowPolicy
        }

        val sharedPrefs =
            cxt.getSharedPreferences("splash", Context.MODE_PRIVATE)
        val hasShownPolicy = sharedPrefs.getBoolean("has_shown_policy", false)
        if (hasShownPolicy || cxt.applicationInfo.targetSdkVersion < 23) {
            shouldShowPolicy = false
        }
        preferences.edit().putBoolean("has_shown_policy", hasShownPolicy).apply() // Sync with the old status whatever is showed before.
        return shouldShowPolicy
    }

    fun isAgreed(cxt: Context): Boolean = !shouldShowPolicy(cxt)

    /**
     * 标记隐私协议已显示
     */
    fun markPolicyShown() {
        AppPreferences.getInstance(AppConfig.app).getPreferences("splash")
            .edit()
            .putBoolean("has_shown_policy", true)
            .apply()
    }
}
