/*
 * Fallback check that reports no cutout for every window, without inspecting it.
 */
package cutout

import android.view.Window
import app.window.WindowInterceptorBase

/**
 * 没有刘海屏
 */
class NoopCutoutCheck : WindowInterceptorBase() {
    override fun intercept(window: Window): Boolean {
        return false
    }
}
