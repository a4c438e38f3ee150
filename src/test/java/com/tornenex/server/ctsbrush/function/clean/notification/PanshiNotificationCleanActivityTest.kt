package com.tornenex.server.ctsbrush.function.clean.notification

import android.provider.Settings
import android.view.View
import com.tornenex.server.ctsbrush.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PanshiNotificationCleanActivityTest {

    @Test
    fun withoutNotificationAccessTheGuideOpensTheListenerSettingsAndTheOverlayGuide() {
        ShadowLooper.idleMainLooper()
        // NotificationManagerCompat keeps the last listener list it read while the setting is unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "enabled_notification_listeners", "")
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
