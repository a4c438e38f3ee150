/*
 * Tests the notification listener service and the clean-list view model under Robolectric. Each
 * test sets up and connects a fresh service and disconnects it afterwards. Notifications are
 * seeded either as active ones on the service's shadow or through onNotificationPosted. The first
 * test checks which packages reach the clean list and what dismissing all removes. The second
 * checks that a red-packet reminder is posted only once the enabled-listeners setting names this
 * service.
 */
package com.torsavio.library.function.notification.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import app.core2.AppGlobals
import app.notification.NotificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony

@RunWith(RobolectricTestRunner::class)
class NotificationObserverServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var service: NotificationObserverService

    @Before
    fun setUp() {
        AppGlobals.appContext = app
        service = Robolectric.setupService(NotificationObserverService::class.java)
        service.onListenerConnected()
    }

    @After
    fun tearDown() = service.onListenerDisconnected()

    /**
     * All these notifications share channel c and a content intent. Extra flags are OR-ed onto the
     * built ones, which is how the ongoing and no-clear cases are made.
     */
    private fun notification(text: String, flags: Int = 0) = Notification.Builder(app, "c")
        .setSmallIcon(android.R.drawable.sym_def_app_icon)
        .setContentTitle("t")
        .setContentText(text)
        .setContentIntent(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        .build().also { it.flags = it.flags or flags }

    /**
     * Wraps the notification with package pkg and the given id, for the current user, with post
     * time 1000.
     */
    private fun sbn(pkg: String, id: Int, n: Notification) =
        StatusBarNotification(pkg, pkg, id, null, 0, 0, 0, n, Process.myUserHandle(), 1000L)

    private fun grantAccess() {
        val me = ComponentName(app, NotificationObserverService::class.java).flattenToString()
        // This secure setting lists the enabled listener components. Writing the service's
        // flattened name here is what the second test treats as granting access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", me)
    }

    @Test
    fun collectsClearableNotificationsByPackageForTheCleanList() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms")
        val shadow = shadowOf(service)
        shadow.addActiveNotification(sbn("com.example.news", 1, notification("a")))
        shadow.addActiveNotification(sbn("com.example.news", 2, notification("b")))
        shadow.addActiveNotification(sbn("com.example.shop", 3, notification("c")))
        shadow.addActiveNotification(sbn("com.tencent.mm", 4, notification("d")))
        shadow.addActiveNotification(sbn("com.example.sms", 5, notification("e")))
        shadow.addActiveNotification(sbn(app.packageName, 6, notification("f")))
        shadow.addActiveNotification(sbn("com.example.music", 7, notification("g", Notification.FLAG_ONGOING_EVENT)))
        shadow.addActiveNotification(sbn("com.example.keep", 8, notification("h", Notification.FLAG_NO_CLEAR)))

        val map = service.getActiveNotificationMap()
        // Left out are com.tencent.mm, the default SMS package, this app's own package, the
        // ongoing notification and the no-clear one.
        assertEquals(setOf("com.example.news", "com.example.shop"), map.keys)
        // a header record, then one record per notification
        val news = map["com.example.news"]!!
        assertEquals(listOf(true, false, false), news.map { it.checked })
        assertNull(news[0].statusBarNotification)
        assertEquals(listOf(1, 2), news.drop(1).map { it.statusBarNotification!!.id })

        val model = NotificationViewModel()
        // Five records means two package headers plus three notifications. The extra count is the
        // three notifications alone.
        assertEquals(5, model.loadNotifications().size)
        assertEquals(3, model.getExtraCount())
        // "Dismiss all" cancels what was listed and leaves the rest.
        model.dismissAll()
        // Ids 1 to 3 were listed and are cancelled; ids 4 to 8 were never listed and stay.
        assertEquals(listOf(4, 5, 6, 7, 8), service.activeNotifications.map { it.id }.sorted())
    }

    @Test
    fun remindsOfWeChatAndQqRedPacketsOnlyWithNotificationAccess() {
        service.onNotificationPosted(sbn("com.tencent.mm", 1, notification("[微信红包]恭喜发财")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        grantAccess()
        // With access granted, a message without the red-packet marker still posts nothing.
        service.onNotificationPosted(sbn("com.tencent.mm", 2, notification("你好")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        service.onNotificationPosted(sbn("com.tencent.mobileqq", 3, notification("[QQ红包]大吉")))
        // Both reminders use id 10001, so the later one replaces the earlier one rather than
        // adding a second.
        val reminder = shadowOf(manager).getNotification(10001)
        assertEquals("red_packet_notify_channel", reminder.channelId)
        assertEquals("QQ上收到一个红包", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        service.onNotificationPosted(sbn("com.tencent.mm", 4, notification("[微信红包]恭喜发财")))
        assertEquals("微信上收到一个红包",
            shadowOf(manager).getNotification(10001).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
