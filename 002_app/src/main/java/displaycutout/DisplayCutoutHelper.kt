/*
 * Decides whether a window has a display cutout, using one checker chosen by OS level and ROM. On
 * its first call, hasDisplayCutout lets selectImpl pick the checker, and then asks that checker on
 * every call. cachedResult is returned unchanged only once implMissing is set, which happens when
 * no checker could be chosen.
 */
package displaycutout

import android.os.Build
import android.view.Window
import app.window.WindowInterceptor
import cutout.DisplayCutoutCheck
import cutout.FtFeatureCutoutCheck
import cutout.HuaweiCutoutCheck
import cutout.InsetsCutoutCheck
import cutout.MiuiCutoutCheck
import cutout.NoopCutoutCheck
import cutout.OppoCutoutCheck
import cutout.ResourceCutoutCheck
import util.system.RomUtils

object DisplayCutoutHelper {

    private val sdkInt = Build.VERSION.SDK_INT
    private var windowInterceptor: WindowInterceptor? = null

    fun hasDisplayCutout(window: Window): Boolean {
        // 尚未确定没有可用实现类时，重新获取判断结果
        if (!implMissing) {
            // 还没有选择实现类时先选择
            if (windowInterceptor == null) {
                selectImpl(window)
            }

            cachedResult = if (windowInterceptor == null) {
                // 没有匹配的实现类，后续不再重复尝试
                implMissing = true
                false
            } else {
                // 获取实现类的实际检测结果
                windowInterceptor!!.intercept(window)
            }
        }
        return cachedResult
    }

    /**
     * Once this is true, hasDisplayCutout stops checking and keeps returning false.
     */
    private var implMissing = false
    private var cachedResult = false

    /**
     * Does nothing once a checker is set. Below Android O, NoopCutoutCheck is used. On O, a
     * vendor-specific checker is matched to the ROM. From P on, Huawei gets DisplayCutoutCheck and
     * every other ROM gets InsetsCutoutCheck.
     */
    fun selectImpl(window: Window) {
        if (windowInterceptor != null) {
            return
        }

        if (sdkInt < Build.VERSION_CODES.O) {
            windowInterceptor = NoopCutoutCheck()
            return
        }

        val romUtils = RomUtils.getInstance()
        if (sdkInt < Build.VERSION_CODES.P) {
            windowInterceptor = when {
                romUtils!!.isHuawei -> HuaweiCutoutCheck()
                romUtils.isMiui -> MiuiCutoutCheck()
                romUtils.isVivo -> FtFeatureCutoutCheck()
                romUtils.isOppo -> OppoCutoutCheck()
                romUtils.isSamsung -> ResourceCutoutCheck()
                else -> NoopCutoutCheck()
            }
            return
        }

        // Android 9.0+
        windowInterceptor = when {
            romUtils!!.isHuawei -> DisplayCutoutCheck()
            else -> InsetsCutoutCheck()
        }
    }
}
