package prefs

import android.content.SharedPreferences
import app.preference.base.AppPreferences
import com.jalritec.module_base.BaseApp

/**
 * 访问名为common的SharedPreferences
 */
class Prefs {
    companion object PrefsAccessor {
        /**
         * Resolved on first access to the companion, so BaseApp.getApplication() must already be available
         * by then.
         */
        private val preferences: SharedPreferences = AppPreferences.getInstance(BaseApp.getApplication()).getPreferences("common")

        fun getBoolean2(key: String, def: Boolean): Boolean {
            return preferences.getBoolean(key, def)
        }

        fun getInt2(key: String, def: Int): Int {
            return preferences.getInt(key, def)
        }

        fun getLong2(key: String, def: Long): Long {
            return preferences.getLong(key, def)
        }

        fun putBoolean2(key: String, v: Boolean) {
            // apply() writes asynchronously, but later reads in this process see the new value at
            // once.
            preferences.edit().putBoolean(key, v).apply()
        }

        fun putLong2(key: String, v: Long) {
            preferences.edit().putLong(key, v).apply()
        }

        fun putInt2(key: String, v: Int) {
            preferences.edit().putInt(key, v).apply()
        }

    }
}
