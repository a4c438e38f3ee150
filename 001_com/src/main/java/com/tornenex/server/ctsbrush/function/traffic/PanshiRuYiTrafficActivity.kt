/*
 * Shows a network-traffic screen. Without traffic permission it shows a permission dialog. With
 * permission it loads traffic data, plays an animation and closes itself after five seconds. When
 * the user returns from the dialog's open action, onResume uses pendingFinish to recheck
 * permission and then takes the same scheduleHideTip path. A back press opens a confirm dialog
 * whose stop action shows an ad before finishing, any statusData emission finishes at once, and
 * onDestroy cancels the delayed task, the animation and both dialogs.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewmodels.BaseBindingActivity
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.ads.AdHelper
import com.zenralix.matrix.SystemInfo
import com.torsavio.library.common.utils.Toaster
import app.permission.dialog.ConfirmStopDialog
import app.databinding.LottieSplashBaseBinding
import dialog.TrafficPermissionDialog
import tracker.TrackerManager

class PanshiRuYiTrafficActivity : BaseBindingActivity<TrafficViewModel, LottieSplashBaseBinding>() {

    override fun getViewModelClass(): Class<TrafficViewModel> = TrafficViewModel::class.java

    override fun getLayoutId(): Int = R.layout.panshi_ruyi_activity_traffic
    
    private var trafficDialog: TrafficPermissionDialog? = null
    private var promptDialog: ConfirmStopDialog? = null

    private val handler = Handler(Looper.getMainLooper())
    private var hideTipTask: HideTipTask? = null
    /**
     * Set by the permission dialog's open callback so the next onResume rechecks permission, and
     * cleared there whether or not permission was granted.
     */
    private var pendingFinish = false

    override fun setupViews() {
        // 设置顶部 margin
        val statusBarHeight = SystemInfo.statusBarHeight(applicationContext)
        // Pushes the container below the status bar; the params object is assigned back so the new
        // top margin is applied.
        val layoutParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        binding.container.layoutParams = layoutParams
        
        // Any emitted value closes the screen and the value itself is ignored.
        viewModel.statusData.observe(this) {
            finish()
        }
        binding.backButton.setOnClickListener { onBackPressed() }
        viewModel.context = applicationContext
        viewModel.initNetStats()

        if (!viewModel.hasTrafficPermission()) {
            showTrafficDialog()
        } else {
            // Start animation, then hide after 5s
            scheduleHideTip()
        }
        
        // Report event_network_monitor_page_show
        TrackerManager.getInstance(this).onEvent("event_network_monitor_page_show")
        
        // Preload ad for after-standalone point
        AdHelper.preloadAd(this, "network_monitor_after_standalone")
    }
    
    private fun isTrafficDialogShowing(): Boolean {
        return trafficDialog?.isShowing() == true
    }

    // 展示确认弹窗
    private fun showPromptDialog() {
        val dialog = ConfirmStopDialog(this)
        promptDialog = dialog
        dialog.setStopActionListener {
            dialog.dismiss()
            // 显示广告
            showAdThenFinish()
        }
        // The dialog is created and stored even when it is not shown, so onDestroy can still
        // dismiss it.
        if (SystemInfo.isActivityUsable(this)) {
            dialog.show()
        }
    }

    private fun scheduleHideTip() {
        if (viewModel.hasTrafficPermission()) {
            viewModel.loadTrafficInfo()
            binding.apply {
                titleText.visibility = View.VISIBLE
            }
            binding.lottieAnim.playAnimation()
            // One task instance is reused, so onDestroy's removeCallbacks and the identity check
            // in run both refer to the same object.
            if (hideTipTask == null) {
                hideTipTask = HideTipTask()
            }
            // For example, a call at time t hides the tip and finishes the screen at about t +
            // 5000 ms, unless onDestroy removes the task first.
            handler.postDelayed(hideTipTask!!, 5000)
        }
    }

    private inner class HideTipTask : Runnable {
        override fun run() {
            // onDestroy sets hideTipTask to null, so a run that is no longer the current task
            // exits here without touching the views.
            if (hideTipTask != this) return
            if (!isDestroyed && !isFinishing) {
                binding.lottieAnim.cancelAnimation()
                binding.titleText.visibility = View.INVISIBLE
                finishAndGoToResult()
            }
        }
    }

    private fun showTrafficDialog() {
        // The dialog is built once and reused. Its close callback finishes the screen, and its
        // open callback marks pendingFinish so permission is rechecked on return.
        if (trafficDialog == null) {
            trafficDialog = TrafficPermissionDialog().apply {
                setCloseCallback {
                    finish()
                }
                setOpenCallback {
                    pendingFinish = true
                }
            }
        }
        trafficDialog!!.showDialog(supportFragmentManager)
    }

    private fun finishAndGoToResult() {
        // The toast appears only when traffic info was loaded; the screen finishes in both cases.
        if (viewModel.trafficInfo != null) {
            Toaster.show(this, "跳转到完成页")
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissTrafficDialog()
        hideTipTask?.let { handler.removeCallbacks(it) }
        binding.lottieAnim.cancelAnimation()
        hideTipTask = null
        promptDialog?.dismiss()
        promptDialog = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingFinish) {
            if (viewModel.hasTrafficPermission()) {
                // The dialog is dismissed only if it is still showing; scheduleHideTip checks
                // permission again itself.
                if (isTrafficDialogShowing()) {
                    dismissTrafficDialog()
                }
                scheduleHideTip()
            }
            pendingFinish = false
        }
    }

    private fun dismissTrafficDialog() {
        // Any exception from dismiss is swallowed, so onDestroy and onResume carry on with the
        // steps after it.
        try {
            trafficDialog?.dismiss()
        } catch (_: Exception) { }
    }
    
    /**
     * 显示广告后finish
     */
    private fun showAdThenFinish() {
        // finish runs inside the ad callback, so the screen stays open until AdHelper invokes it.
        AdHelper.showAd(this, "network_monitor_after_standalone") {
            finish()
        }
    }
    
    /**
     * super is not called, so back never finishes directly; leaving goes through the prompt's
     * stop-action listener and the ad.
     */
    override fun onBackPressed() {
        showPromptDialog()
    }
}
