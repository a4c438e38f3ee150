package app.preference.base

import android.content.Context

/** Hands out the app's configuration files by name, as AppGlobals reads "library_app". */
class ConfigProvider private constructor(private val context: Context) {

    fun get(name: String): AppConfig = AppConfig(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    companion object {
        @JvmStatic
        fun of(context: Context) = ConfigProvider(context.applicationContext)
    }
}
