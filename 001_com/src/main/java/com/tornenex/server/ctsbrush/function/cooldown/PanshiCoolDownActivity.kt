/*
 * Runs a ten-second cool-down screen: a ValueAnimator counting 0 to 100 switches the status text
 * in three stages while the binding's animation view plays. When the animator ends naturally, the
 * completion time is saved to Prefs, the completion screen is opened and this activity finishes.
 * Pressing back opens a stop-confirmation dialog; confirming pauses the animator, shows the ad
 * preloaded at start under the same key and finishes in the ad callback. onDestroy strips the
 * animator's listeners before cancelling it.
 */
package com.tornenex.server.ctsbrush.function.cooldown

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import app.viewmodels.BaseBindingActivity
import app.dialog2.DialogController
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.ads.AdHelper
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity
import com.zenralix.matrix.SystemInfo
import app.core.AppConfig
import app.databinding.LottieTextBinding
import app.permission.dialog.ConfirmStopDialog as StopConfirmDialog
import prefs.Prefs
import tracker.TrackerManager
import app.state.SecondaryViewModel
import java.util.concurrent.TimeUnit

class PanshiCoolDownActivity : BaseBindingActivity<SecondaryViewModel, LottieTextBinding>() {

    private var stopDialog: DialogController? = null
    /**
     * This one animator is used by the normal run, by the stop confirmation (pause) and by
     * onDestroy (cancel).
     */
    private val animator = ValueAnimator.ofInt(0, 100)

    override fun getLayoutId() = R.layout.panshi_qx_activity_cool_down
    override fun getViewModelClass() = SecondaryViewModel::class.java
    override fun setupViews() {
        startCoolDown()
    }

    private fun startCoolDown() {
        // This is the same placement key that onConfirmClick shows, so an early stop can use the
        // preloaded ad.
        AdHelper.preloadAd(this, "cool_temperature_finish_standalone")
        val source = intent.getStringExtra("source")
        binding.animationView.playAnimation()
        // The event carries "source" only when the launching intent supplied it; otherwise the map
        // stays empty.
        val params2 = HashMap<String, Any>()
        intent.getStringExtra("source")?.let {
            params2["source"] = it
        }
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_cool_down_page_show", params2)
        animator.addUpdateListener {
            updateProgressText(it)
        }

        // The value passes 30 and 60 at times set by the animator's default interpolator, not at
        // exactly 3 s and 6 s.
        animator.duration = 10 * 1000L

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clearing the listeners here leaves nothing for onDestroy's later cancel to call
                // back into.
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                binding.tvContent.text = getString(R.string.cool_down_done)
                binding.animationView.cancelAnimation()
                Prefs.putLong("pre_cool_down_time", System.currentTimeMillis())
                PanshiNewRecommandActivity.startCompleteActivity(
                    this@PanshiCoolDownActivity, "手机降温", "手机降温完成",
                    "", CompleteOutRecommendType.COOL_DOWN,
                    "event_cool_down_finish_page_show", source, "event_cool_down_finish_page_close")
                // Finishing after the launch means going back from the completion screen does not
                // return here.
                finish()
            }
        })
        animator.start()
    }

    /**
     * The bounds are inclusive: 30 shows optimize_sys, 31 to 60 show optimize_cpu, and 61 to 100
     * show optimize_screen.
     */
    private fun updateProgressText(animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        when {
            progress <= 30 -> {
                binding.tvContent.text = getString(R.string.optimize_sys)
            }
            progress <= 60 -> {
                binding.tvContent.text = getString(R.string.optimize_cpu)
            }
            else -> {
                binding.tvContent.text = getString(R.string.optimize_screen)
            }
        }
    }


    /**
     * stopDialog keeps a reference so onDestroy can dismiss it; show and its event happen only
     * when SystemInfo.isActivityUsable returns true.
     */
    private fun showStopDialog() {
        stopDialog = StopConfirmDialog(this).apply {
            setStopActionListener {
                onConfirmClick(this, it)
            }
            setContinueListener {
                onCancelClick(this, it)
            }
            if (SystemInfo.isActivityUsable(this@PanshiCoolDownActivity)) {
                show()
                TrackerManager.getInstance(AppConfig.app)
                    .trackEvent("event_clean_cancel_dialog_show")
            }
        }
    }

    /**
     * Continue only closes the dialog, and the animator keeps running because nothing paused it.
     */
    private fun onCancelClick(dialog: StopConfirmDialog, it: View) {
        dialog.dismiss()
        TrackerManager.getInstance(AppConfig.app)
            .trackEvent("event_clean_cancel_dialog_cancel_click")
    }

    private fun onConfirmClick(dialog: StopConfirmDialog, it: View) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click")
        // Pausing rather than cancelling keeps onAnimationEnd from firing, so the saved time and
        // the completion screen are skipped on a user stop.
        animator.pause()
        dialog.dismiss()
        AdHelper.showAd(
            this, "cool_temperature_finish_standalone"
        ) {
            // The activity stays open until the ad flow calls back.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopDialog?.dismiss()
        // Listeners are removed first, since cancel would still fire onAnimationEnd.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    /**
     * Back never closes the screen directly; it only opens the confirmation dialog.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    companion object{
        var coolDownInterval: Long = TimeUnit.HOURS.toMillis(6)
    }
}
