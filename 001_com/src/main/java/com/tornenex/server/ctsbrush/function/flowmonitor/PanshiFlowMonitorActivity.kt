/*
 * Shows a traffic-monitor screen: once usage access is granted it reads this month's and today's
 * mobile and Wi-Fi traffic, plays an animation for ten seconds, then opens a result page carrying
 * those figures as JSON and closes. onResume drives the flow through checkUsageAccess, which
 * either asks for usage access in a dialog or calls loadFlowStats. loadFlowStats fills the four
 * size fields and arms message 1 on the main-thread handler, whose callback passes the fields to
 * showRecommendPage. Back presses raise a stop dialog whose action shows an ad and then finishes.
 * onStop drops any pending message, so leaving cancels the timer until the next resume re-arms it.
 */
package com.tornenex.server.ctsbrush.function.flowmonitor

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.ads.AdHelper
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity
import com.zenralix.matrix.SystemInfo
import app.core.AppConfig
import app.databinding.LottieHeaderBaseBinding
import com.torsavio.library.common.utils.SizeUtils
import datausage.DataUsage
import app.permission.dialog.ConfirmStopDialog
import app.permission.dialog.OpenPermissionDialog
import org.json.JSONObject
import tracker.TrackerManager
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseBindingActivity

/**
 * NetworkStatsManager, fetched in setupViews, exists only from API 23, hence the M floor.
 */
@RequiresApi(Build.VERSION_CODES.M)
class PanshiFlowMonitorActivity :
    BaseBindingActivity<AntiVirusViewModel2, LottieHeaderBaseBinding>() {

    private val tag = "FlowMonitorActivity"

    private var openPageDialog: OpenPermissionDialog? = null
    /**
     * Kept so message 1 can close an open stop dialog before leaving; each back press replaces it
     * with a new instance.
     */
    private var standaloneDialog: ConfirmStopDialog? = null

    /**
     * The four sizes keep "0MB" until loadFlowStats formats real values; message 1 is only posted
     * after that, so the result page receives the formatted figures.
     */
    private var mobileMonth: String = "0MB"
    private var mobileDay: String = "0MB"
    private var wifiMonth: String = "0MB"
    private var wifiDay: String = "0MB"
    /**
     * Sent as the source of the page-show event; nothing in this class reassigns it.
     */
    private var source = "home"

    // Message 1 ends the scan: stop the animation, close the exit dialog and show the result page
    private val messageCallback = Handler.Callback { message ->
        when (message.what) {
            1 -> {
                binding.lottieAnim.cancelAnimation()
                if (standaloneDialog?.isDialogShowing == true) {
                    standaloneDialog?.dismiss()
                }
                showRecommendPage()
                finish()
            }
        }
        // Returning false lets Handler fall through to its own handleMessage, which a plain
        // Handler leaves empty.
        false
    }
    /**
     * Bound to the main looper so the callback can touch views and finish the activity.
     */
    private val handler = Handler(Looper.getMainLooper(), messageCallback)

    override fun getLayoutId(): Int {
        return R.layout.panshi_activity_flow_monitor
    }

    override fun getViewModelClass(): Class<AntiVirusViewModel2> {
        return AntiVirusViewModel2::class.java
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PanshiFlowMonitorActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Packs the four sizes under fixed keys, e.g. ("1 GB", "20 MB", "3 GB", "50 MB") becomes
         * {"mobile_month":"1 GB","mobile_day":"20 MB","wifi_month":"3 GB","wifi_day":"50 MB"};
         * showRecommendPage hands this string to the result page as its summary.
         */
        fun buildSummaryJson(
            mobileMonth: String,
            mobileDay: String,
            wifiMonth: String,
            wifiDay: String
        ): String {
            val jsOjb = JSONObject()
            jsOjb.put("mobile_month", mobileMonth)
            jsOjb.put("mobile_day", mobileDay)
            jsOjb.put("wifi_month", wifiMonth)
            jsOjb.put("wifi_day", wifiDay)
            return jsOjb.toString()
        }
    }

    /**
     * Back never finishes directly; it always goes through the stop dialog and then the ad.
     */
    override fun onBackPressed() {
        showStandaloneDialog()
    }

    override fun setupViews() {
        binding.lottieAnim.setAnimation("anim/circle.json")

        // DataUsage needs the application and this manager before loadFlowStats queries traffic;
        // onStartupComplete hands it the application in the ":app" process only.
        val networkStatsManager = this.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

        DataUsage.setApp(application)
        DataUsage.setNetworkStatsManager(networkStatsManager)

        binding.backImage.setOnClickListener(::onBackClick)

        val params = HashMap<String, Any>()
        params["source"] = source
        TrackerManager.getInstance(AppConfig.app)
            .trackWithParams("event_network_monitor_page_show", params)
        // Preloads the same placement that showAdThenFinish later shows, so the ad can be ready
        // when the user confirms leaving.
        AdHelper.preloadAd(this, "network_monitor_after_standalone")
    }

    private fun loadFlowStats() {
        binding.lottieAnim.playAnimation()
        // Clearing first keeps a single pending message: each resume with access granted restarts
        // the ten-second countdown instead of stacking timers.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 10 * 1000)
        binding.funcDesc.visibility = View.VISIBLE

        val mobileMonthBytes = DataUsage.getMobileTrafficMonth()
        val mobileDayBytes = DataUsage.getMobileTrafficToday(this)
        mobileMonth = SizeUtils.formatSize(mobileMonthBytes, true)
        mobileDay = SizeUtils.formatSize(mobileDayBytes, true)

        val wifiMonthBytes = DataUsage.getWifiTrafficMonth()
        val wifiDayBytes = DataUsage.getWifiTrafficToday()
        wifiMonth = SizeUtils.formatSize(wifiMonthBytes, true)
        wifiDay = SizeUtils.formatSize(wifiDayBytes, true)

        Log.d(tag, "  mobileMonth :" + mobileMonth + ", mobileDay:" + mobileDay + ", wifiMonth:" + wifiMonth + ", wifiDay:" + wifiDay)
    }

    private fun showRecommendPage() {
        val summary = buildSummaryJson(mobileMonth, mobileDay, wifiMonth, wifiDay)
        PanshiNewRecommandActivity.startCompleteActivityWithFragment(
            this,
            resources.getString(R.string.flow_monitor),
            summary,
            "",
            "",
            CompleteOutRecommendType.FLOW_MONITOR,
            "event_finish_page_show",
            "network_monitor_page",
            "",
            true
        )
        binding.backImage.postDelayed({ finishActivity() }, 500)
    }

    private fun checkUsageAccess() {
        // Returning from the settings screen resumes the activity, so this check runs again and
        // starts the scan once access has been granted.
        if (!DataUsage.hasUsageStatsPermission()) {
            // onResume can run again while the prompt is still up; returning here keeps only one
            // dialog.
            if (openPageDialog?.isDialogShowing == true) {
                return
            }
            openPageDialog = OpenPermissionDialog(this)
            openPageDialog?.setGrantListener(::onOpenSettingsClick)
            openPageDialog?.setCloseIconListener(::onOpenPageCloseClick)
            openPageDialog?.show()
            TrackerManager.getInstance(AppConfig.app).track("event_network_monitor_open_page_show")
        } else {
            loadFlowStats()
        }
    }

    private fun openUsageAccessSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    private fun showStandaloneDialog() {
        standaloneDialog = ConfirmStopDialog(this).also { dialog ->
            dialog.setStopActionListener { onStandaloneDialogClick(dialog, it) }
            // Showing is skipped when the activity can no longer host a window, but the dialog is
            // still stored in the field.
            if (SystemInfo.isActivityUsable(this)) {
                dialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkUsageAccess()
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending message 1 and anything else queued, so a scan interrupted by leaving
        // does not open the result page in the background; onResume re-arms it.
        handler.removeCallbacksAndMessages(null)
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onOpenSettingsClick(view: View) {
        TrackerManager.getInstance(AppConfig.app)
            .track("event_network_monitor_open_page_click")
        // The outcome of the settings screen is read back in onResume, not here.
        openUsageAccessSettings(this)
        openPageDialog?.dismiss()
    }

    fun onOpenPageCloseClick(view: View) {
        TrackerManager.getInstance(AppConfig.app)
            .track("event_network_monitor_open_page_close")
        openPageDialog?.dismiss()
        // Refusing access ends the screen, since no traffic can be read without it.
        finish()
    }

    fun onStandaloneDialogClick(dialog: ConfirmStopDialog, view: View) {
        dialog.dismiss()
        showAdThenFinish()
    }

    private fun showAdThenFinish() {
        AdHelper.showAd(
            this,
            "network_monitor_after_standalone"
        ) {
            // Finishing only inside the callback keeps this activity open until AdHelper invokes
            // it.
            finishAfterAd()
        }
    }

    private fun finishAfterAd() {
        finish()
    }

    private fun finishActivity() {
        finish()
    }
}
