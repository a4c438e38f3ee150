/*
 * Listens to the status bar as a NotificationListenerService. Posted WeChat or QQ red-packet
 * messages trigger a high-priority alert of its own, and on request the current clearable
 * notifications are grouped by package. The static instance and the connected flag are set in
 * onListenerConnected and cleared in onListenerDisconnected. getActiveNotificationMap returns an
 * empty map unless both show a live connection. Packages are excluded through the fixed
 * redPacketApps list, seenPackages (which gains this app's own package on connect) and the default
 * SMS app.
 */
package com.torsavio.library.function.notification.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.core2.AppGlobals
import settings.NotificationAccess
import app.notification.NotificationRecord
import com.torsavio.library.R
import com.torsavio.library.function.notification.redPacket.RedPacketInfo

/**
 * 通知栏监听服务
 */
@SuppressLint("NewApi")
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
open class NotificationObserverService : NotificationListenerService() {

    companion object {
        /**
         * Holds the first connected service; getInstance() returns null after disconnection.
         */
        private var instance: NotificationObserverService? = null
        fun getInstance(): NotificationObserverService? {
            return instance
        }

        // 不收集其通知的应用
        val redPacketApps = listOf(
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "com.tencent.eim",
            "com.tencent.androidqqmail",
            "com.taobao.taobao",
            "com.jingdong.app.mall",
            "com.eg.android.AlipayGphone",
            "com.chinamworld.main",
            "cmb.pb",
            "com.chinamworld.bocmbci",
            "com.android.bankabc",
            "com.ss.android.lark",
            "com.android.contact"
        )

        // 额外排除的包名（包含本应用自身）
        val seenPackages = mutableSetOf<String>()
    }

    private var connected = false
    /**
     * Only notification text containing one of the two bracketed markers counts. type stays 0 for
     * WeChat and becomes 1 otherwise. The alert is shown only if the source notification has a
     * contentIntent to reuse.
     */
    fun handleRedPacket(notification: StatusBarNotification) {
        var intent: PendingIntent? = null
        //微信/QQ
        var type = 0
        val notification1: Notification?
        notification1 = notification.notification
        if (notification1 != null) {
            val extras = notification1.extras
            if (extras != null) {
                val title = extras.getString(Notification.EXTRA_TITLE, "")
                val text = extras.getString(Notification.EXTRA_TEXT, "")
                if (!TextUtils.isEmpty(text)
                    && (text.contains("[微信红包]") || text.contains("[QQ红包]"))
                ) {
                    intent = notification1.contentIntent
                    val rpi = RedPacketInfo()
                    rpi.name = title
                    // 消息来源
                    if (text.contains("[微信红包]")) {
                        rpi.from = 0
                    } else {
                        type = 1
                        rpi.from = 1
                    }
                    // 红包时间
                    rpi.time = notification.postTime
                    val redPacketInfoList = ArrayList<RedPacketInfo>()
                    redPacketInfoList.add(rpi)
                }
            }
        }
        intent?.let { showRedPacketNotification(it, type) }
    }

    /**
     * 按包名收集可清除的通知，排除的包除外
     */
    fun addNotification(notification: StatusBarNotification, toAdd: MutableMap<String,MutableList<NotificationRecord>>) {

        //只添加ongoing=false 且 isClearable=true 的通知
        //当notification为null或者包名为空的时候，或者包名为sms时，不显示
        if (notification.isOngoing || !notification.isClearable || notification.notification == null || isExcludedPackage(
                notification.packageName
            )
        ) return

        // The first time a package is seen, its list starts with a header record that has
        // checked=true and no StatusBarNotification. Each notification then adds an unchecked
        // record, so two notifications from one package give a list of three.
        var records = toAdd[notification.packageName]

        if (null == records) {
            records = ArrayList()
            val info = NotificationRecord()
            info.packageName = notification.packageName
            info.checked = true
            records.add(info)
        }
        val info = NotificationRecord()
        info.packageName = notification.packageName
        info.statusBarNotification = notification
        info.checked = false
        records.add(info)

        toAdd[notification.packageName] = records
    }

    fun addAllNotifications(
        activeNotifications: Array<StatusBarNotification>?,
        toAdd: MutableMap<String,MutableList<NotificationRecord>>
    ) {
        // The array must not be null; a null value throws here.
        for (notification in activeNotifications!!) {
            addNotification(notification, toAdd)
        }
    }

    @SuppressLint("NewApi")
    fun getDefaultSmsApp(context: Context): String? {
        // Any failure yields an empty string. isExcludedPackage never matches that against a real
        // package, because empty names are already excluded by its first check.
        try {
            return Telephony.Sms.getDefaultSmsPackage(context)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The default SMS app is looked up on every call, but only after the cheaper list and set
     * checks have failed.
     */
    fun isExcludedPackage(packageName: String?): Boolean {
        return TextUtils.isEmpty(packageName)
                || redPacketApps.contains(packageName)
                || seenPackages.contains(packageName)
                || TextUtils.equals(getDefaultSmsApp(this), packageName)
    }


    fun registerPackageName() {
        // packageName here is this service's own package, so the app's own notifications are left
        // out of the map.
        if (!seenPackages.contains(packageName)) seenPackages.add(packageName)
    }

    /**
     * 获取当前所有可清除的通知，按包名分组
     */
    fun getActiveNotificationMap(): MutableMap<String,MutableList<NotificationRecord>> {
        val toAdd: MutableMap<String,MutableList<NotificationRecord>> = HashMap()
        // Checks instance as well as connected, so calls on a stale or disconnected service return
        // nothing and never reach getActiveNotifications.
        if (getInstance() == null || !connected) return toAdd
        try {
            val activeNotifications: Array<StatusBarNotification> = getActiveNotifications()
            addAllNotifications(activeNotifications, toAdd)
        } catch (e: SecurityException) {
            // A SecurityException from getActiveNotifications leaves the map empty, since it
            // happens before any record is added.
            e.printStackTrace()
        }
        return toAdd
    }

    /**
     * Posts one alert that reuses the chat notification's own PendingIntent, so tapping it fires
     * the same intent as the original. The fixed id 10001 makes each new alert replace the last
     * one.
     */
    fun showRedPacketNotification(intent: PendingIntent, type: Int) {
        //定义通知的各种属性
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "red_packet_notify_channel"
        // Channels exist only from API 26. The channel is created once, and later calls find it by
        // its id.
        val channels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.getNotificationChannel(channelId) else null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channels == null) {
            val channel = NotificationChannel(
                channelId,
                "红包提醒通知",
                NotificationManager.IMPORTANCE_HIGH
            )
            //显示角标
            channel.setShowBadge(true)
            //注册通道，重复创建无效
            notificationManager.createNotificationChannel(channel)
        }
        // Any type other than 0 is labelled QQ.
        val name: String = when (type) {
            0 -> "微信"
            else -> "QQ"
        }
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.drawable.img_moneybag)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                AppGlobals.appContext.resources,
                R.drawable.img_moneybag
            )
        )//设置下拉显示的大图标
        builder.setTicker("你有一条消息！")//设置手机状态栏的通知
        builder.setContentTitle("红包来了！")//设置通知内容的标题
        builder.setContentText("${name}上收到一个红包") //设置通知内容
        builder.setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true) //用户点击后自动取消
            .setOngoing(false) //true,设置他为一个正在进行的通知，通知不能取消
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        //绑定通知PendingIntent
        builder.setContentIntent(intent)

        //发送通知
        notificationManager.notify(10001, builder.build())
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Keeps an existing instance, so a second connected service object does not replace the
        // first.
        if (getInstance() == null) instance = this
        connected = true
        registerPackageName()
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        // Clearing both fields makes getActiveNotificationMap and isConnected report no connection
        // until the next onListenerConnected.
        instance = null
        connected = false
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Red packets are handled only when NotificationAccess.isEnabled() returns true; removals
        // are ignored.
        if (NotificationAccess.isEnabled()) {
            handleRedPacket(sbn)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    fun isConnected(): Boolean {
        return connected
    }

}
