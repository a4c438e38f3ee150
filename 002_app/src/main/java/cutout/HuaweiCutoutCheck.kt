package cutout

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import app.window.WindowInterceptorBase

class HuaweiCutoutCheck : WindowInterceptorBase() {
    companion object {
        private val TAG = HuaweiCutoutCheck::class.java.simpleName
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(window: Window): Boolean {
        try {
            // Before Android P the vendor's notch utility answers; any failure counts as no cutout.
            val utilClass = window.context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            return utilClass.getMethod("hasNotchInScreen").invoke(utilClass) as Boolean
        } catch (e: Throwable) {
        }
        return false
    }
}
