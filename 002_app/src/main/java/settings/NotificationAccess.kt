package settings

import androidx.core.app.NotificationManagerCompat
import app.core2.AppGlobals

/**
 * Whether the user has granted this app notification access (its listener service is enabled).
 */
object NotificationAccess {
    @JvmStatic
    fun isEnabled(): Boolean {
        val context = AppGlobals.appContext
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }
}
