/*
 * Gathers the notifications that NotificationObserverService reports as active into one flat list,
 * and cancels them through that same service. loadNotifications stores the service's map in
 * notificationMap and refills the single list kept in notifications; dismissAll and getExtraCount
 * read that stored state, so loadNotifications has to run before them. Each call into the service
 * is guarded by isServiceEnabled, which needs an instance that also reports itself connected.
 */
package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.function.notification.service.NotificationObserverService

class NotificationViewModel : ViewModel() {
    var notifications: MutableList<NotificationRecord>? = null
    var notificationMap: Map<String, List<NotificationRecord>?>? = HashMap()
    val readyState = MutableLiveData<Boolean>()

    init {
        readyState.postValue(true)
    }
    companion object {
        /**
         * Both conditions must hold, so an instance that exists but is not connected counts as
         * disabled.
         */
        fun isServiceEnabled(): Boolean {
            return (NotificationObserverService.getInstance() != null) && NotificationObserverService.getInstance()?.isConnected() == true
        }
    }


    fun dismissNotifications(info: List<NotificationRecord?>?) {
        if (info != null && isServiceEnabled()) {
            for (notificationInfo in info) {
                // Records without a statusBarNotification are skipped, because the cancel call
                // needs that notification's key.
                val sbn = notificationInfo?.statusBarNotification ?: continue

                if (NotificationObserverService.getInstance() != null) {
                    NotificationObserverService.getInstance()?.cancelNotification(sbn.key)
                }
            }
        }
    }

    fun loadNotifications(): List<NotificationRecord> {
        if (!isServiceEnabled()) {
            return ArrayList()
        }
        // The double-bang throws a NullPointerException if the instance or its map turns out null
        // after the enabled check passed.
        notificationMap = NotificationObserverService.getInstance()?.getActiveNotificationMap()!!
        val list = notifications ?: ArrayList<NotificationRecord>().also {
            notifications = it
        }
        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes along with it.
        list.clear()
        notificationMap?.let { map ->
            if (map.size > 0) {
                val it = map.values.iterator()
                while (it.hasNext()) {
                    val notificationInfo = it.next()
                    if (!notificationInfo.isNullOrEmpty()) {
                        list.addAll(notificationInfo)
                    }
                }
            }
        }
        return list
    }

    fun dismissAll(){
        dismissNotifications(notifications)
    }
    /**
     * Number of records minus number of map keys, e.g. two keys holding 3 and 2 records give 5 - 2
     * = 3; it throws while either notifications or notificationMap is null.
     */
    fun getExtraCount() = notifications?.let {map->
        notificationMap?.let {
            map.size - it.size
        }
    } ?: throw IllegalStateException("you should call getNotificationInfoList first!")

    override fun onCleared() {
        super.onCleared()
    }

}
