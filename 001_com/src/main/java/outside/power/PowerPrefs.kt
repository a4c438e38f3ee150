/*
 * Wraps one private SharedPreferences file, "ots_power_common", for int and long values. init must
 * run before any getter or putter, or the lateinit field throws; puts use apply, so writes are
 * saved asynchronously.
 */
package outside.power

import android.content.Context
import android.content.SharedPreferences

object PowerPrefs {

    private lateinit var sharedPreferences: SharedPreferences

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun init(ctx: Context) {
        sharedPreferences = ctx.getSharedPreferences("ots_power_common", Context.MODE_PRIVATE)
    }
}
