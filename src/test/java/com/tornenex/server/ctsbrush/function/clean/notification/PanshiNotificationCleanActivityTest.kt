/*
 * Covers the notification clean page in both access states. Without listener access, the page
 * shows a "guide" fragment whose settings button opens the system listener settings and, 200 ms
 * later, the overlay guide page. With access, the page reads active notifications through
 * NotificationObserverService, shows their count in the "collect" fragment and dismisses them all.
 * Access is granted or withheld through the enabled_notification_listeners secure setting.
 */
package com.tornenex.server.ctsbrush.function.clean.notification

import android.app.Notification
import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.tornenex.server.ctsbrush.R
import com.torsavio.library.function.notification.service.NotificationObserverService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
        // The overlay guide page is started on a delay; 200 ms of fake time lets that posted start
        // run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(PanshiTongzhiAccessYinDaoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The overlay guide closes with its close button and ends its page.
        val yinDao = Robolectric.buildActivity(PanshiTongzhiAccessYinDaoActivity::class.java).setup().get()
        yinDao.guideView.view!!.findViewById<View>(R.id.img_close)!!.performClick()
        assertEquals(true, yinDao.isFinishing)
    }

    @Test
    fun withNotificationAccessTheListCountsOtherAppsNotificationsAndDismissAllClearsThem() {
        val app = RuntimeEnvironment.getApplication()
        // Lists the observer service as an enabled listener, so the page sees access as granted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationObserverService::class.java).flattenToString())
        val service = Robolectric.setupService(NotificationObserverService::class.java)
        // The service is set up and told it is connected before any notification is posted to it.
        service.onListenerConnected()
        try {
            // withIndex gives ids 0, 1 and 2. Two notifications share a package, yet the count
            // expected below is 3, so the page counts notifications, not apps.
            for ((id, pkg) in listOf("com.example.news", "com.example.shop", "com.example.shop").withIndex()) {
                shadowOf(service).addActiveNotification(pkg, id, Notification.Builder(app, "c")
                    .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentText("n$id").build())
            }
            val activity = Robolectric.buildActivity(PanshiNotificationCleanActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val collect = activity.supportFragmentManager.findFragmentByTag("collect")!!.requireView()
            assertEquals("3", collect.findViewById<TextView>(R.id.tv_count)!!.text.toString())

            collect.findViewById<View>(R.id.btn_dismiss)!!.performClick()
            assertTrue(service.activeNotifications.isEmpty())
            assertTrue(activity.isFinishing)
        } finally {
            // Disconnects in finally so the connected service does not stay active when an assert
            // fails.
            service.onListenerDisconnected()
        }
    }
}
