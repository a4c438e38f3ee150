package app.notification

import android.service.notification.StatusBarNotification

/**
 * One row of the collected notifications: a package header (no notification) or one notification
 * of that package.
 */
class NotificationRecord {
    var packageName: String? = null
    var checked = false
    var statusBarNotification: StatusBarNotification? = null
}
