/*
 * Maps a numeric weather code string to drawables for the two floating views. getWeatherIcon picks
 * the detailed state icon, and getPackUpIcon picks a coarser background. Both treat an empty code
 * and any unlisted number as sunny.
 */
package com.tornenex.server.ctsbrush.function.weather

import android.text.TextUtils
import com.tornenex.server.ctsbrush.R

internal object WeatherIconMapper {
    /**
     * Gives the state icon. Several codes share a drawable: 9, 10, 11, 12, 23, 24 and 25 all map
     * to heavy rain.
     */
    fun getWeatherIcon(code: String): Int {
        // TextUtils.isEmpty is true for both null and "", so the view's initial empty code lands
        // here.
        if (TextUtils.isEmpty(code)) return R.drawable.panshi_qx_ic_weather_sunny
        // A non-numeric code such as "x" makes toInt throw NumberFormatException, which is not
        // caught here. For example, "40" is numeric but unlisted, so it falls to else and gives
        // sunny.
        return when (code.toInt()) {
            0 -> R.drawable.panshi_qx_ic_weather_sunny
            1 -> R.drawable.panshi_qx_ic_weather_cloudy
            2 -> R.drawable.panshi_qx_ic_weather_overcast
            3 -> R.drawable.panshi_qx_ic_weather_shower
            4 -> R.drawable.panshi_qx_ic_weather_thundershower
            5 -> R.drawable.panshi_qx_ic_weather_thundershowerwithhail
            6, 19 -> R.drawable.panshi_qx_ic_weather_sleet
            7, 21 -> R.drawable.panshi_qx_ic_weather_lightrain
            8, 22 -> R.drawable.panshi_qx_ic_weather_moderaterain
            9, 10, 11, 12, 23, 24, 25 -> R.drawable.panshi_qx_ic_weather_heavyrain
            13, 14, 26 -> R.drawable.panshi_qx_ic_weather_lightsnow
            15, 27 -> R.drawable.panshi_qx_ic_weather_moderatesnow
            16, 17, 28 -> R.drawable.panshi_qx_ic_weather_heavysnow
            18, 35 -> R.drawable.panshi_qx_ic_weather_heavyfog
            20, 30 -> R.drawable.panshi_qx_ic_weather_dust
            29, 31 -> R.drawable.panshi_qx_ic_weather_sandstorm
            32, 34 -> R.drawable.panshi_qx_ic_weather_densefog
            33 -> R.drawable.panshi_qx_ic_weather_tornado
            53, 54, 55, 56 -> R.drawable.panshi_qx_ic_weather_haze
            49, 57, 58 -> R.drawable.panshi_qx_ic_weather_heavyfog
            301 -> R.drawable.panshi_qx_ic_weather_moderaterain
            302 -> R.drawable.panshi_qx_ic_weather_moderatesnow
            else -> R.drawable.panshi_qx_ic_weather_sunny
        }
    }

    /**
     * Gives the background, with fewer groups than getWeatherIcon. For example, 7 is light rain in
     * getWeatherIcon but plain rain here.
     */
    fun getPackUpIcon(code: String): Int {
        if (TextUtils.isEmpty(code)) return R.drawable.panshi_qx_ic_pack_up_sun
        // Same parsing rule as above: a numeric but unlisted value gives the sun drawable, and a
        // non-numeric one throws.
        return when (code.toInt()) {
            0 -> R.drawable.panshi_qx_ic_pack_up_sun
            1, 2 -> R.drawable.panshi_qx_ic_pack_up_cloudy
            // Every code that getWeatherIcon maps to shower, light, moderate or heavy rain, plus
            // sleet code 19, falls into this one rain group.
            3, 7, 8, 9, 10, 11, 12, 19, 21, 22, 23, 24, 25 -> R.drawable.panshi_qx_ic_pack_up_rain
            4, 5 -> R.drawable.panshi_qx_ic_pack_up_lighting
            6, 13, 14, 15, 16, 17, 26, 27, 28 -> R.drawable.panshi_qx_ic_pack_up_snow
            18, 32, 34, 35 -> R.drawable.panshi_qx_ic_pack_up_smog
            20, 29, 30, 31 -> R.drawable.panshi_qx_ic_pack_up_sandstorm
            33 -> R.drawable.panshi_qx_ic_pack_up_storm
            // Codes 18, 32, 34 and 35 above share this smog drawable, so these seven extra codes
            // do too.
            49, 53, 54, 55, 56, 57, 58 -> R.drawable.panshi_qx_ic_pack_up_smog
            301 -> R.drawable.panshi_qx_ic_pack_up_rain
            302 -> R.drawable.panshi_qx_ic_pack_up_snow
            else -> R.drawable.panshi_qx_ic_pack_up_sun
        }
    }
}
