/*
 * Lists collected notifications grouped for a cleanup screen and lets the user dismiss them all.
 * setupViews ends the host activity early when the observer service exists but is disconnected, or
 * when the view model reports no extra count. Otherwise it shows the count and fills a
 * RecyclerView through NotificationAdapter. NotificationViewHolder renders each NotificationRecord
 * in one of two layouts, depending on whether it carries a StatusBarNotification. dismissAndFinish
 * asks the view model to dismiss everything and closes the activity.
 */
package ui.guide

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.databinding.FragmentNotificationCollectBinding
import app.notification.NotificationRecord
import app.notification.NotificationViewModel
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseFragment
import com.tornenex.server.ctsbrush.R
import com.torsavio.library.common.utils.SizeUtils
import com.torsavio.library.function.notification.service.NotificationObserverService
import java.util.ArrayList
import java.util.Locale

class NotificationCollectFragment :
    BaseFragment<AntiVirusViewModel2, FragmentNotificationCollectBinding>() {

    private var notificationViewModel: NotificationViewModel? = null
    private var adapter: NotificationAdapter? = null
    private var infos: List<NotificationRecord>? = null
    private var count = 0

    override fun setupViews() {
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        val observerService = NotificationObserverService.getInstance()
        // A null service instance does not finish here; only an existing instance that reports not
        // connected does.
        if (observerService != null && !observerService.isConnected()) {
            finishActivity()
            return
        }

        infos = notificationViewModel?.loadNotifications()
        count = notificationViewModel?.getExtraCount()!!

        // Zero or negative counts close the screen before any listener or adapter is set up.
        if (count <= 0) {
            finishActivity()
            return
        }

        binding.btnDismiss.setOnClickListener { dismissAndFinish() }
        // The view model's extra count is shown, not infos.size, so the header number can differ
        // from the number of rows.
        binding.tvCount.text = String.format(Locale.getDefault(), "%1\$d", count)

        adapter = NotificationAdapter(context!!)
        binding.rvInfos.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvInfos.setHasFixedSize(true)
        binding.rvInfos.adapter = adapter
        // With null infos the adapter stays empty, but the screen still shows.
        if (infos != null) {
            adapter!!.setItems(infos!!)
        }
    }

    fun dismissAndFinish() {
        // Dismissal goes through the view model before the activity closes; the list is not
        // updated.
        notificationViewModel!!.dismissAll()
        activity!!.finish()
    }

    override fun getLayoutId() = R.layout.panshi_qx_fragment_notification_collect

    override fun getViewModelClass() = AntiVirusViewModel2::class.java

    fun finishActivity() {
        activity!!.finish()
    }

    /**
     * Holds its own copy of the records in items, refilled by setItems.
     */
    class NotificationAdapter(context: Context) :
        RecyclerView.Adapter<NotificationViewHolder>() {

        private val inflater: LayoutInflater
        val items: MutableList<NotificationRecord>

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Inflating with a null parent drops the item root's layout params, so full width is
            // set explicitly on the next lines.
            val view = inflater.inflate(R.layout.panshi_qx_notification_collect_item, null)
            view.layoutParams = layoutParams
            return NotificationViewHolder(view)
        }

        override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun getItem(position: Int): NotificationRecord {
            return items[position]
        }

        /**
         * Clears the list before copying, so repeated calls replace the rows instead of appending;
         * notifyDataSetChanged redraws every row.
         */
        fun setItems(infos: List<NotificationRecord>) {
            items.clear()
            items.addAll(infos)
            notifyDataSetChanged()
        }

        /**
         * The vals declared without initializers are assigned here, as the primary constructor
         * runs.
         */
        init {
            inflater = LayoutInflater.from(context)
            items = ArrayList()
        }
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pkgNameView: TextView = itemView.findViewById<TextView>(R.id.tv_pkg_name)!!
        val contentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_notification)!!
        val logoView: ImageView = itemView.findViewById<ImageView>(R.id.img_logo)!!
        val contentView: TextView = itemView.findViewById<TextView>(R.id.tv_content)!!
        val timeView: TextView = itemView.findViewById<TextView>(R.id.tv_time)!!
        val linesView: View = itemView.findViewById<View>(R.id.lines)!!
        /**
         * Records without a StatusBarNotification render as a header row (divider and app name);
         * the others render as a content card with icon, time and text.
         */
        fun bind(info: NotificationRecord) {
            if (info.statusBarNotification == null) {
                linesView.visibility = View.VISIBLE
                pkgNameView.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                try {
                    // If the app-name lookup throws NameNotFoundException, the raw package name is
                    // shown.
                    pkgNameView.text = SizeUtils.getAppName(AppConfig.app, info.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    pkgNameView.text = info.packageName
                }
            } else {
                linesView.visibility = View.GONE
                pkgNameView.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE

                try {
                    // The launcher icon replaces the app icon when the package cannot be resolved.
                    logoView.setImageDrawable(SizeUtils.getAppIcon(AppConfig.app, info.packageName))
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    logoView.setImageResource(R.mipmap.ic_launcher)
                }

                timeView.text = SizeUtils.formatTime(info.statusBarNotification!!.postTime)

                val sbn = info.statusBarNotification!!
                val notification = sbn.notification


                // Text priority is title, then EXTRA_TEXT, then tickerText, then app name, then
                // the fixed literal; e.g. an empty title with a set EXTRA_TEXT shows that text.
                if (notification != null) {
                    val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    if (TextUtils.isEmpty(title)) {
                        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT)

                        if (!TextUtils.isEmpty(text)) {
                            contentView.text = text
                        } else {
                            if (!TextUtils.isEmpty(notification.tickerText)) {
                                contentView.text = notification.tickerText
                            } else {
                                try {
                                    contentView.text = SizeUtils.getAppName(AppConfig.app, info.packageName)
                                } catch (e: PackageManager.NameNotFoundException) {
                                    contentView.text = "一键清理"
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        contentView.text = title
                    }
                }
            }
        }
    }
}
