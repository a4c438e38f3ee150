package com.tornenex.server.ctsbrush.function.weather

/**
 * The weather calls' holder that preloadWeatherData extends; the request itself is WeatherCache's.
 */
internal object WeatherApiHelper
