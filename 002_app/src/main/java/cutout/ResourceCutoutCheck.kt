/*
 * Looks up the framework string config_mainBuiltInDisplayCutout and reports a cutout when that
 * string exists and is non-empty; any exception gives false.
 */
package cutout

import android.text.TextUtils
import android.view.Window
import app.window.WindowInterceptorBase

class ResourceCutoutCheck : WindowInterceptorBase() {
    override fun intercept(window: Window): Boolean {
        return try {
            val resources = window.context.resources
            val cutoutResId = resources.getIdentifier("config_mainBuiltInDisplayCutout",
                    "string",
                    "android")
            var cutoutSpec: String? = null
            // getIdentifier returns 0 when the resource is absent, so the spec stays null and the
            // result is false.
            if (cutoutResId > 0) {
                cutoutSpec = resources.getString(cutoutResId)
            }
            return !TextUtils.isEmpty(cutoutSpec)
        } catch (e: Exception) {
            return false
        }
    }
}
