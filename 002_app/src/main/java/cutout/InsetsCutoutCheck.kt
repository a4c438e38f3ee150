/*
 * Reads the decor view's root window insets and reports a cutout when they hold a DisplayCutout
 * whose bounding rectangles are non-null, the same test the platform cutout check makes.
 */
package cutout

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase

class InsetsCutoutCheck : WindowInterceptorBase() {

    /**
     * [WindowInsets]这个类非常重要，他的作用是从刘海屏那里获取一些可用的矩形，比如说从刘海屏，
     * 从状态栏或者小白点点导航栏以及其他需要从系统视图预留出来的地方的矩形。
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun intercept(window: Window): Boolean {
        //这个方法必须是执行完需要onMeasurement才可以
        val windowInsets = window.decorView.rootWindowInsets ?: return false
        val displayCutout = windowInsets.displayCutout
        return displayCutout != null && displayCutout.boundingRects != null
    }
}
