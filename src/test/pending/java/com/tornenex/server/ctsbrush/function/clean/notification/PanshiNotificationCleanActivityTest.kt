// Pending: move to src/test/java with build/include-screens4-pending.txt, once the ads layer and the
// start chain (the manifest's StubApp) are in the build.
package com.tornenex.server.ctsbrush.function.clean.notification

import android.view.View
import com.tornenex.server.ctsbrush.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PanshiNotificationCleanActivityTest {

    @Test
    fun withoutNotificationAccessTheGuideOpensTheListenerSettingsAndTheOverlayGuide() {
        ShadowLooper.idleMainLooper()
        val activity = Robolectric.buildActivity(PanshiNotificationCleanActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val guide = activity.supportFragmentManager.findFragmentByTag("guide")
        assertNotNull(guide)

        guide!!.requireView().findViewById<View>(R.id.btn_settings)!!.performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(PanshiTongzhiAccessYinDaoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The overlay guide closes with its close button and ends its page.
        val yinDao = Robolectric.buildActivity(PanshiTongzhiAccessYinDaoActivity::class.java).setup().get()
        yinDao.guideView.view!!.findViewById<View>(R.id.img_close)!!.performClick()
        assertEquals(true, yinDao.isFinishing)
    }
}
