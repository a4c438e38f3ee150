/*
 * Screen that shows traffic usage in pager tabs, gated behind usage-access permission. setupViews
 * logs a page-show event, initializes NetworkUsageHelper once, and then either builds the views or
 * shows a permission dialog. Closing the dialog finishes the activity. Opening it marks the screen
 * for refresh, and onResume builds the views once permission is granted. Tab changes become
 * viewModel.loadUiState calls with type 1 or 2.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.app.Activity
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.databinding.FlowTabBindingBase
import app.viewmodels.BaseBindingActivity
import com.tornenex.server.ctsbrush.R
import com.evsalor.server.ctsimple.module.traffic.FlowSortViewModel
import com.zenralix.matrix.SystemInfo
import com.jalritec.module_base.BaseApp
import dialog.TrafficPermissionDialog
import flow.sort.FlowSortActivityUiState
import tracker.TrackerManager

class PanshiRuYiFlowSortActivity : BaseBindingActivity<FlowSortViewModel, FlowTabBindingBase>() {
    private val tag = "RuYiFlowSortActivity"

    private var trafficDialog: TrafficPermissionDialog? = null
    // Set when the user leaves to grant usage access; views are rebuilt on return.
    private var needsRefresh = false

    /**
     * The permission check decides the path: build the views now, or wait for the user to grant
     * access from the dialog.
     */
    override fun setupViews() {
        TrackerManager.getInstance(this)
            .onEvent("event_network_monitor_rank_page_show")
        initNetworkStatsManager()
        if (!hasUsageStatsPermission()) {
            showTrafficDialog()
        } else {
            initViews()
        }
    }

    private fun initNetworkStatsManager() {
        // If the system service is null, the helper is left uninitialized. Once the helper holds
        // an application, later activities skip init.
        val networkStatManager = BaseApp.getApplication().getSystemService(Context.NETWORK_STATS_SERVICE)
        if (null != networkStatManager) {
            if(null == NetworkUsageHelper.application){
              NetworkUsageHelper.init(BaseApp.getApplication(), networkStatManager as NetworkStatsManager)
            }
        }
    }

    private fun initViews() {
        val statusHeight = SystemInfo.statusBarHeight(applicationContext)
        // The cast requires the coordinator layout's parent to be a LinearLayout. The top margin
        // equal to the status bar height moves the content below the status bar.
        val params = binding.coordinatorLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = statusHeight
        binding.coordinatorLayout.layoutParams = params
        binding.ivBack.setOnClickListener { finish() }
        viewModel.uiStateLiveData.observe(this, FlowSortObserver())
        binding.flowViewpager.adapter = TrafficPagerAdapter(this.supportFragmentManager)
        binding.flowTab.setupWithViewPager(binding.flowViewpager)
        binding.flowViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Page 0 maps to type 1, and every other page maps to type 2.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectTab(1)
                }else{
                    selectTab(2)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // ViewPager does not call onPageSelected for its initial page, so the first page's data is
        // loaded here explicitly.
        selectTab(1)

    }
    private fun isTrafficDialogShowing(): Boolean{
        // When no dialog has been created yet, this counts as not showing.
        return  this.trafficDialog?.isShowing() ?: false
    }
    private fun showTrafficDialog(){
        // The dialog and its callbacks are created once and reused on later calls.
        if(null == this.trafficDialog){
            this.trafficDialog =   TrafficPermissionDialog()
            this.trafficDialog!!.setCloseCallback {
                finish()
            }
            this.trafficDialog!!.setOpenCallback {
                needsRefresh = true
            }
        }
        this.trafficDialog!!.showDialog(this.supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing on destroy stops the dialog from outliving the activity.
        this.dismissTrafficDialog()
    }

    override fun onResume() {
        super.onResume()
        // Views are rebuilt only if the user went through the dialog and permission is now
        // granted. The flag is cleared on every resume, so coming back without granting access
        // does not rebuild views on a later resume.
        if(this.needsRefresh && this.hasUsageStatsPermission()){
            if(this.isTrafficDialogShowing()){
                this.dismissTrafficDialog()
            }
            this.initViews()
        }
        this.needsRefresh = false
    }

    private fun dismissTrafficDialog(){
        // Any Throwable from dismiss is ignored.
        try{
            this.trafficDialog?.dismiss()
        }catch(t : Throwable){
        }
    }
    private fun hasUsageStatsPermission(): Boolean {
        return NetworkUsageHelper.hasUsageStatsPermission()
    }

    override fun getLayoutId(): Int = R.layout.panshi_ruyi_flow_sort_activity

    override fun getViewModelClass(): Class<FlowSortViewModel> = FlowSortViewModel::class.java

    /**
     * Registering this observer keeps uiStateLiveData observed, but onChanged does nothing with
     * the state.
     */
    class FlowSortObserver : Observer<FlowSortActivityUiState> {
        override fun onChanged(t: FlowSortActivityUiState) {
        }
    }

    private fun selectTab(type: Int) {
        viewModel.loadUiState(type)
    }

    companion object {

        fun start(context: Context){
            val intent = Intent(context, PanshiRuYiFlowSortActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if(context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


}
