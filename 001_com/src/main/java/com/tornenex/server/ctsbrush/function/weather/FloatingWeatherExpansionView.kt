package com.tornenex.server.ctsbrush.function.weather

import android.widget.FrameLayout
import nano.Weather.GetWeatherResponse

/**
 * Floating weather view in its expanded state.
 */
internal class FloatingWeatherExpansionView protected constructor() : FrameLayout(null) {

    companion object {

        /**
         * Called from loadWeatherData on the main thread, only with a non-null response.
         */
        fun showWeatherOn(view: FloatingWeatherExpansionView, data: GetWeatherResponse) {
            throw NullPointerException()
        }
    }
}
