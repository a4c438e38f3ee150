package app.preference.base

import android.content.SharedPreferences

/** One named preferences file of the app's configuration (see ConfigProvider). */
class AppConfig(preferences: SharedPreferences) : SharedPreferences by preferences
