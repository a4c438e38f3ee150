/*
 * Picks one of four overlay views from the weather and expanded flags. Collapsed windows get a tap
 * handler that dismisses this window and shows a new expanded window of the same kind. Collapsed
 * windows are not focusable; expanded ones take focus when shown.
 */
package com.tornenex.server.ctsbrush.function.outside

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.tornenex.server.ctsbrush.function.weather.FloatingWeatherExpansionView
import com.tornenex.server.ctsbrush.function.weather.FloatingWeatherPackUpView
import com.tornenex.server.ctsbrush.ui.widget.AbstractFloatingWindow

/**
 * Shows a floating news or weather view over other apps: the small view first, which a tap swaps
 * for the large one. Home and recent apps close either; back closes the large one.
 */
class FloatingOutsideWindow(context: Context, private val weather: Boolean, private val expanded: Boolean = false) :
    AbstractFloatingWindow(context) {

    init {
        closeOnHomeKey = true
        closeOnRecentApps = true
    }

    override fun createContentView(inflater: LayoutInflater): View {
        val ctx = inflater.context
        // Order matters: weather && expanded must be tested before weather alone, so weather=true,
        // expanded=true gives the expansion view.
        val view = when {
            weather && expanded -> FloatingWeatherExpansionView(ctx)
            weather -> FloatingWeatherPackUpView(ctx)
            expanded -> FloatingNewsExpansionView(ctx)
            else -> FloatingNewsCollapseView(ctx)
        }
        if (!expanded) {
            view.setOnClickListener {
                dismiss()
                // A new window is built rather than changing this one, because the view and layout
                // params are chosen once from the constructor flags.
                FloatingOutsideWindow(context, weather, true).show()
            }
        }
        return view
    }

    override fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // Without FLAG_NOT_FOCUSABLE, the collapsed strip would take key input from the app below
        // it. Expanded windows keep focus so they can receive the back key.
        if (!expanded) flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        gravity = Gravity.TOP
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
    }

    override fun show() {
        super.show()
        setFocusable(expanded)
    }
}
