/*
 * Checks that PermissionUtils chooses its float-window tip from the manufacturer and a ROM version
 * system property. Build.MANUFACTURER is set by reflection, and the property is overridden for
 * each case. V11.1 maps to float_window_perm_2, V7.1 to float_window_perm_3, and a property
 * holding no version to float_window_perm_1.
 */
package com.torsavio.library.common.utils

import android.content.Context
import android.os.Build
import app.core2.AppGlobals
import com.tornenex.server.ctsbrush.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before each test so any code reading AppGlobals.appContext finds the test
        // application.
        AppGlobals.appContext = context
    }

    @Test
    fun floatWindowTipFollowsTheColorOsVersion() {
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "OPPO")
        ShadowSystemProperties.override("ro.build.version.opporom", "V11.1")
        assertEquals(context.getString(R.string.float_window_perm_2), PermissionUtils.getFloatWindowPermissionTip())
        ShadowSystemProperties.override("ro.build.version.opporom", "V7.1")
        assertEquals(context.getString(R.string.float_window_perm_3), PermissionUtils.getFloatWindowPermissionTip())
        ShadowSystemProperties.override("ro.build.version.opporom", "")
        assertEquals(context.getString(R.string.float_window_perm_1), PermissionUtils.getFloatWindowPermissionTip())
    }
}
