/*
 * Dialog that asks the user to grant usage access and logs tracker events when it is shown, when
 * it is closed and when grant is clicked. createView inflates the layout and wires two clicks. The
 * close icon runs the close callback and then dismisses. The grant text opens the system
 * usage-access settings screen and then runs the open callback. Callbacks are read at click time,
 * so they can be set any time before a click. Clicking grant leaves the dialog open.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import app.databinding.PermissionBaseBinding

import com.tornenex.server.ctsbrush.R

import callback.Action

import tracker.TrackerManager

class TrafficPermissionDialog : BaseDialogFragment() {
    private var binding: PermissionBaseBinding? = null

    private var settingsOpened: Boolean = false

    private var closeCallback: Action<Unit?>? = null
    private var openCallback: Action<Unit?>? = null

    override fun createView(inflater: LayoutInflater): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.panshi_ruyi_dialog_traffic_permission,
            null,
            false
        )
        binding?.closeIcon?.setOnClickListener {
            TrackerManager.getInstance(inflater.context)
                .track("event_network_monitor_open_page_close")
            closeCallback?.invoke()
            dismiss()
        }
        binding?.grantText?.setOnClickListener {
            TrackerManager.getInstance(inflater.context)
                .track("event_network_monitor_open_page_click")
            openUsageAccessSettings(inflater.context)
            openCallback?.invoke()
        }
        // Logged on every view creation, so a recreated view logs another show event.
        TrackerManager.getInstance(inflater.context).track("event_network_monitor_open_page_show")
        return binding!!.root
    }

    fun setOpenCallback(openCallback: Action<Unit?>?) {
        this.openCallback = openCallback
    }

    fun setCloseCallback(closeCallback: Action<Unit?>?) {
        this.closeCallback = closeCallback
    }

    fun openUsageAccessSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            settingsOpened = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
