/*
 * Runs in the IO coroutine started on attach: it fetches the cached response, then on the main
 * thread passes it to showWeatherOn only when the view is visible and data is non-null.
 */
package com.tornenex.server.ctsbrush.function.weather

import android.util.Log
import com.simplemobiletools.commons.extensions.o000O0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FloatingWeatherPackUpView.loadWeatherData() {
    val data = WeatherCache.getWeather()
    Log.d("WeatherPackUpView", "loadWeatherData() called $data")
    withContext(Dispatchers.Main) {
        if (!o000O0_2.isVisible(this@loadWeatherData)) return@withContext
        if (data != null) {
            FloatingWeatherPackUpView.showWeatherOn(this@loadWeatherData, data)
        }
    }
}
