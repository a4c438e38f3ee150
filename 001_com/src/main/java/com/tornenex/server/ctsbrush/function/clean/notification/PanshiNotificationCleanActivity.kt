/*
 * Hosts a notification-cleaning screen that switches between a guide fragment and a collection
 * fragment, depending on whether notification access is granted. The check runs again on every
 * resume, so returning from system settings updates the content. Fragments are looked up by the
 * tags "guide" and "collect", so instances still in the FragmentManager are reused instead of
 * added again. The fragment on display is kept in currentFragment, which decides whether closing
 * asks for confirmation. Back presses go first to fragments implementing OnBackPressedListener,
 * and only if none handles them does the stop dialog appear.
 */
package com.tornenex.server.ctsbrush.function.clean.notification

import android.app.Dialog
import androidx.fragment.app.Fragment
import app.core.AppConfig
import databinding.PanshiQxActivityNotificationCleanBinding
import app.dialog2.DialogController
import app.permission.dialog.ConfirmStopDialog
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseBindingActivity
import com.tornenex.server.ctsbrush.R
import com.zenralix.matrix.SystemInfo
import settings.NotificationAccess
import lifecycle.OnBackPressedListener
import tracker.TrackerManager
import ui.guide.GrantedCountFragment
import ui.guide.NotificationCollectFragment

/**
 * 页面打开逻辑：是否打开读取通知栏权限->引导页面，是:结果页面
 */
class PanshiNotificationCleanActivity : BaseBindingActivity<AntiVirusViewModel2, PanshiQxActivityNotificationCleanBinding>() {

    companion object

    private var currentFragment: Fragment? = null
    private var guideFragment: Fragment? = null
    private var collectFragment: Fragment? = null
    private var dialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.panshi_qx_activity_notification_clean

    override fun getViewModelClass(): Class<AntiVirusViewModel2> = AntiVirusViewModel2::class.java

    override fun setupViews() {
        binding.closeButton.setOnClickListener {
            // Only the collection fragment asks for confirmation; with the guide fragment, or
            // before any fragment is set, the page finishes at once.
            if (currentFragment != null && currentFragment is NotificationCollectFragment) {
                showStopDialog()
            } else {
                finish()
            }
        }
    }

    private var stopConfirmDialog: DialogController? = null

    private fun showStopDialog() {
        val stopConfirmDlg = ConfirmStopDialog(this)
        // Kept in a field so onDestroy can dismiss it if the page dies while it is still open.
        stopConfirmDialog = stopConfirmDlg
        // The stop-action listener closes the page. The continue listener only dismisses the dialog and
        // stays.
        stopConfirmDlg.setStopActionListener {
            TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_confirm_click")
            stopConfirmDlg.dismiss()
            finish()
        }
        stopConfirmDlg.setContinueListener {
            TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_cancel_click")
            stopConfirmDlg.dismiss()
        }
        // Only show the dialog while the activity can still display it
        if (SystemInfo.isActivityAlive(this)) {
            stopConfirmDlg.show()
            TrackerManager.getInstance(AppConfig.app).track("event_clean_cancel_dialog_show")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume rather than once, so granting or revoking access in settings and
        // coming back swaps the fragment.
        updateFragment()
    }

    private fun updateFragment() {
        if(NotificationAccess.isEnabled()){
            binding.contentLayout.setBackgroundColor(resources.getColor(R.color.notify_clean_bg))
            // Looking up by tag first means a fragment added on an earlier resume, or restored
            // after recreation, is shown rather than added a second time.
            collectFragment = supportFragmentManager.findFragmentByTag("collect")
            if (collectFragment == null) {
                collectFragment = NotificationCollectFragment()
                val guideFragment = supportFragmentManager.findFragmentByTag("guide")
                if (guideFragment != null) {
                    // The guide is removed in the same transaction as the add, so the two
                    // fragments never sit stacked in cl_container.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .remove(guideFragment)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .commitAllowingStateLoss()
                }
            } else {
                // The fragment is already added, so it is only made visible; no new instance is
                // created.
                supportFragmentManager.beginTransaction()
                    .show(collectFragment!!)
                    .commitAllowingStateLoss()
            }
            // Recorded so the close button and showStopDialog logic know which step the user is
            // on.
            currentFragment = collectFragment
        }else{
            // Mirror of the branch above for missing access: white background, guide fragment
            // added, and any leftover collect fragment removed.
            binding.contentLayout.setBackgroundColor(resources.getColor(R.color.white))
            guideFragment = supportFragmentManager.findFragmentByTag("guide")
            if (guideFragment == null) {
                guideFragment = GrantedCountFragment()
                val collectFragment = supportFragmentManager.findFragmentByTag("collect")
                if (collectFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, guideFragment!!, "guide")
                        .remove(collectFragment)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, guideFragment!!, "guide")
                        .commitAllowingStateLoss()
                }
            } else {
                supportFragmentManager.beginTransaction()
                    .show(guideFragment!!)
                    .commitAllowingStateLoss()
            }
            currentFragment = guideFragment
        }
    }

    /**
     * 监听返回事件
     */
    override fun onBackPressed() {
        // Check if the back event should be triggered.
        val fragments = supportFragmentManager.fragments
        // The non-short-circuit or means every listener fragment gets onBackPressed, even after
        // one returned true; for results true then false the event counts as handled.
        var isEventHandle = false
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                if (fragment is OnBackPressedListener) {
                    isEventHandle = isEventHandle or (fragment as OnBackPressedListener).onBackPressed()
                }
            }
        }

        // Back event.
        if (!isEventHandle) {
            // super.onBackPressed is never called, so an unhandled back press cannot close the
            // page directly; it only opens the confirmation dialog, whose stop action finishes.
            showStopDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (currentFragment != null) {
            if (currentFragment is NotificationCollectFragment) {
            } else if (currentFragment is GrantedCountFragment) {
            }
        }
        // The dialog is dismissed only if it is showing, which avoids dismissing one that was
        // never shown.
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        (stopConfirmDialog as? ConfirmStopDialog)?.dismiss()
        stopConfirmDialog = null
    }

}
