/*
 * Expanded floating weather panel that fills itself from the cached weather response each time it
 * is attached to a window. Attaching starts loadWeatherData on an IO coroutine, and detaching
 * cancels that job. The loader reads the cache off the main thread, then switches to Main and
 * calls showWeatherOn. showWeatherOn writes location, temperature, icons and life-index texts
 * through the private binding.
 */
package com.tornenex.server.ctsbrush.function.weather

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.WeatherBaseBinding
import com.tornenex.server.ctsbrush.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nano.Weather.GetWeatherResponse

/**
 * Floating weather view in its expanded state.
 */
internal class FloatingWeatherExpansionView(context: Context) : FrameLayout(context) {
    /**
     * The layout is inflated with attach set to true, so its views become children of this frame.
     */
    private val mBinding: WeatherBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_qx_view_floating_weather_expansion_layout, this, true)
    /**
     * Holds only the most recent load, so detaching cancels the job started by the last attach.
     */
    private var loadJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on every attach, so reattaching starts a fresh load.
        loadJob = CoroutineScope(Dispatchers.IO).launch { loadWeatherData() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops a load still in progress at its next suspension point.
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * This touches views, so it must run on the main thread. The location is written even when
         * the realtime block is missing.
         */
        fun showWeatherOn(view: FloatingWeatherExpansionView, data: GetWeatherResponse) {
            val binding = view.mBinding
            data.location?.let { binding.locationText.text = it.city }
            // Like the packed-up view, a response without realtime data leaves the views as they are.
            val weather = data.realtime ?: return
            // toInt truncates toward zero: 23.7 shows "23°" and -2.6 shows "-2°".
            binding.temperatureText.text = "${weather.temperature.toInt()}°"
            binding.weatherStateDesText.text = weather.text
            // One code picks both images: "22" gives the moderate-rain icon and the rain
            // background.
            binding.stateIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weather.code))
            binding.weatherBackground.setImageResource(WeatherIconMapper.getPackUpIcon(weather.code))
            // Without life indices, the three texts keep whatever they showed before.
            data.lifeIndex?.let {
                binding.healthText.text = it.health
                binding.smileText.text = it.comfort
                binding.umbrellaText.text = it.umbrella
            }
        }
    }
}
