/*
 * Gathers mobile and Wi-Fi usage totals through NetworkUsageHelper and reports a setup state
 * through statusData. context must be assigned before initNetStats or loadTrafficInfo runs, or the
 * lateinit access throws.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornenex.server.ctsbrush.function.traffic.model.TrafficInfo
import com.jalritec.module_base.BaseApp

/**
 * NetworkStatsManager exists only from API 23, which this annotation reflects.
 */
@RequiresApi(Build.VERSION_CODES.M)
class TrafficViewModel:ViewModel() {

    val statusData = MutableLiveData<Int>()
    lateinit var trafficInfo: TrafficInfo
    lateinit var context: Context
    fun hasTrafficPermission():Boolean{
        return NetworkUsageHelper.hasUsageStatsPermission()
    }

    fun loadTrafficInfo(){
        // Only the mobile daily total takes the context. trafficInfo stays unset, and throws on
        // access, until this runs.
        trafficInfo = TrafficInfo(NetworkUsageHelper.getMobileMonthlyTotal(), NetworkUsageHelper.getMobileDailyTotal(context), NetworkUsageHelper.getWifiMonthlyTotal(),
            NetworkUsageHelper.getWifiDailyTotal())
    }

    fun initNetStats() {
        // If the service exists and the helper has no application yet, this initializes the helper
        // and returns without posting a status.
        val nsm = context.getSystemService(Context.NETWORK_STATS_SERVICE)
        if (nsm != null) {
            if (NetworkUsageHelper.application == null) {
                val app = BaseApp.getApplication()
                NetworkUsageHelper.init(app, nsm as NetworkStatsManager)
                return
            }
        }
        // Uses setValue, so this must run on the main thread. It is reached when the service is
        // null or the helper already holds an application.
        statusData.value = 1
    }
}
