/*
 * Checks for a display cutout through the platform API, answering true only when a cutout with
 * bounding rectangles is reported.
 */
package cutout

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase

/**
 * [android.view.DisplayCutout]
 * 安卓9.0获取刘海屏信息
 */
class DisplayCutoutCheck : WindowInterceptorBase() {
    @RequiresApi(Build.VERSION_CODES.P)
    override fun intercept(window: Window): Boolean {
        // Insets are null until the decor view is attached, which gives false.
        val windowInsets = window.decorView.rootWindowInsets ?: return false
        val displayCutout = windowInsets.displayCutout
        return displayCutout != null && displayCutout.boundingRects != null
    }
}
