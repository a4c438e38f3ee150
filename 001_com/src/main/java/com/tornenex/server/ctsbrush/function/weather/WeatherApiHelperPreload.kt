/*
 * Runs the same cache lookup the floating views use and discards its result.
 */
package com.tornenex.server.ctsbrush.function.weather

internal suspend fun WeatherApiHelper.preloadWeatherData() {
    WeatherCache.getWeather()
}
