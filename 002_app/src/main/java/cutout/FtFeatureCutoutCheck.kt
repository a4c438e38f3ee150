/*
 * Probes a vendor-specific FtFeature class by reflection and returns its answer for a fixed flag,
 * treating any failure as no cutout.
 */
package cutout

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase
import java.lang.reflect.Method

class FtFeatureCutoutCheck : WindowInterceptorBase() {
    companion object {
        private val TAG = FtFeatureCutoutCheck::class.java.simpleName
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(window: Window): Boolean {
        val classLoader: ClassLoader = window.context.classLoader
        try {
            val ftFeatureClass = classLoader.loadClass("android.util.FtFeature")
            val method: Method = ftFeatureClass.getMethod("isFeatureSupport", Int::class.java)
            // A missing class or method, or a non-Boolean result, throws and is swallowed below,
            // so the check falls back to false.
            return method.invoke(ftFeatureClass, 0x00000020) as Boolean
        } catch (e: Throwable) {
        }
        return false
    }
}
