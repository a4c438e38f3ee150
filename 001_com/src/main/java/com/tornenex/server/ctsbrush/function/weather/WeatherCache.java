/*
 * Keeps one process-wide weather response in static fields and refetches it at most once per hour.
 * getWeather returns the cached response while it is fresh. Otherwise it calls the weather
 * endpoint through HttpClient and stamps the fetch time.
 */
package com.tornenex.server.ctsbrush.function.weather;

import app.core.AppConfig;

import com.zenralix.matrix.HttpClient;
import com.jalritec.module_base.BaseApp;

import java.util.concurrent.TimeUnit;

import nano.Weather;

@kotlin.Metadata
public final class WeatherCache {

    public static final WeatherCache INSTANCE = new WeatherCache();

    public static final long CACHE_DURATION = TimeUnit.HOURS.toMillis(1);

    public static long lastFetchTime;

    public static Weather.GetWeatherResponse response;

    public static Weather.GetWeatherResponse getWeather() {
        // Reuse the cached response while it is still fresh
        Weather.GetWeatherResponse getWeatherResponse = response;
        // Math.abs also treats a clock moved back by more than an hour as stale. For example, a
        // fetch at time t is served from cache at t+30 min and refetched at t+61 min.
        if (getWeatherResponse != null && Math.abs(System.currentTimeMillis() - lastFetchTime) <= CACHE_DURATION) {
            return getWeatherResponse;
        }
        BaseApp baseApp = AppConfig.app;
        Weather.GetWeatherRequest getWeatherRequest = new Weather.GetWeatherRequest();
        try {
            response = (Weather.GetWeatherResponse) HttpClient.createProtoCall(baseApp, "https://api.example/weather/get_weather", getWeatherRequest, Weather.GetWeatherResponse.class).call();
        } catch (Exception unused) {
        }
        // The time is stamped even when the call throws, and the previous response, possibly null,
        // is returned. A non-null one is then served for another hour; a null one is retried on
        // the next call.
        lastFetchTime = System.currentTimeMillis();
        return response;
    }
}
