/*
 * Packed-up floating weather view that shows only the temperature, a state icon and a background.
 * Like the expanded view, it starts a cache load on an IO coroutine when attached and cancels it
 * when detached. The loader hands the result to showWeatherOn on the main thread, and that
 * forwards it to the private showWeather. setContentViewVisible hides or shows the inner root
 * layout while the frame itself stays attached.
 */
package com.tornenex.server.ctsbrush.function.weather

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.tornenex.server.ctsbrush.R
import com.simplemobiletools.commons.extensions.o000O0_2
import app.databinding.WeatherGroupBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nano.Weather.GetWeatherResponse

/**
 * Floating weather view in its packed-up state.
 *
 * Shows the current temperature and weather icons.
 */
internal class FloatingWeatherPackUpView(context: Context) : FrameLayout(context) {
    /**
     * Holds the last realtime code drawn. It starts empty, which both icon mappers turn into their
     * sun drawables.
     */
    private var currentCode = ""
    private var mBinding: WeatherGroupBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_qx_view_floating_weather_pack_up_layout, this, true)
    private var loadJob: Job? = null

    /** Loads the weather each time the view is shown. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach starts a new load, which is how the view refreshes whenever it is shown
        // again.
        loadJob = CoroutineScope(Dispatchers.IO).launch { loadWeatherData() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops a load still in progress at its next suspension point.
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * Lets the loader extension, which cannot reach private members, call showWeather.
         */
        fun showWeatherOn(view: FloatingWeatherPackUpView, data: GetWeatherResponse) {
            view.showWeather(data)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showWeather(data: GetWeatherResponse) {
        val local = data.location
        val weather = data.realtime
        // A response without realtime data leaves the previous temperature and icons in place.
        if (weather != null) {
            // The temperature is truncated toward zero, so 18.9 shows as "18°".
            val temperatureText = "${weather.temperature.toInt()}°"
            currentCode = weather.code
            mBinding.temperatureText.text = temperatureText
            mBinding.stateIcon.setImageResource(WeatherIconMapper.getWeatherIcon(currentCode))
            mBinding.weatherBackground.setImageResource(WeatherIconMapper.getPackUpIcon(currentCode))
        }
    }

    /**
     * Only rootLayout changes here. The frame and its attach-driven loading are not affected.
     */
    fun setContentViewVisible(visible: Boolean) {
        if (visible) {
            o000O0_2.beVisible(mBinding.rootLayout)
        } else {
            o000O0_2.beGone(mBinding.rootLayout)
        }
    }
}
