/*
 * Treats the device as having a cutout only when the system property ro.miui.notch reads exactly
 * "1"; any other value gives false.
 */
package cutout

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase
import util.system.SystemProperties

class MiuiCutoutCheck : WindowInterceptorBase() {
    companion object {
        private val TAG = MiuiCutoutCheck::class.java.simpleName
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(window: Window): Boolean {
        return SystemProperties.getInstance()!!.getProperty("ro.miui.notch") == "1"
    }
}
