/*
 * Asks the package manager whether the system declares the com.oppo.feature.screen.heteromorphism
 * feature, and treats that as a cutout.
 */
package cutout

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase

class OppoCutoutCheck : WindowInterceptorBase() {
    companion object {
        private val TAG = OppoCutoutCheck::class.java.simpleName
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(window: Window): Boolean {
        // A null context or package manager gives false.
        return window.context?.packageManager?.hasSystemFeature(
            "com.oppo.feature.screen.heteromorphism") ?: false

    }
}
