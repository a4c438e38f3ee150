/*
 * Builds the data for a per-app traffic ranking screen. loadFlowList runs on an IO coroutine: it
 * reads daily and monthly totals from NetworkUsageHelper, fills a uid-to-bytes cache through
 * collectUidFlows, and turns installed packages that have traffic into items in queryAppFlows. It
 * then sorts those items by bytes and posts a header, the items and a footer to listLiveData.
 * loadUiState separately posts the monthly total text, and both jobs run in a scope that onCleared
 * cancels.
 */
package com.evsalor.server.ctsimple.module.traffic

import android.app.usage.NetworkStats
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.traffic.NetworkUsageHelper
import com.tornenex.server.ctsbrush.function.util.SizeSpanBuilder
import com.torsavio.library.common.utils.SizeUtils
import com.jalritec.module_base.BaseApp

import flow.sort.FlowSortActivityUiState
import flow.sort.FlowSortHeaderData
import flow.sort.FlowSortItemData
import flow.sort.FooterItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FlowSortViewModel : ViewModel() {
    private val TAG = "FlowSortViewModel"

    /**
     * Posted as one FlowSortHeaderData, then FlowSortItemData rows in descending byte order, then
     * one FooterItem; it is typed Any because it mixes these three row types.
     */
    val listLiveData = MutableLiveData<List<Any>>()

    val uiStateLiveData = MutableLiveData<FlowSortActivityUiState>()

    /**
     * Main-dispatcher scope owned by this ViewModel; each launch here switches to Dispatchers.IO
     * itself, and all its jobs are cancelled when onCleared runs.
     */
    private val scope = MainScope()

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    // 缓存：uid -> bytes
    private val mobileUidFlows = HashMap<Int, Long>()
    /**
     * Each map is rebuilt by collectUidFlows and then read by queryAppFlows, where networkType 1
     * selects mobileUidFlows and any other value selects wifiUidFlows.
     */
    private val wifiUidFlows = HashMap<Int, Long>()


    /**
     * Synchronized on the ViewModel, like collectUidFlows, so overlapping loadFlowList jobs cannot
     * clear a cache while this loop reads it. Packages with no cached bytes are skipped, and a
     * failure on one package, such as a null applicationInfo, is printed and skips only that
     * package.
     */
    @Synchronized
    @RequiresApi(Build.VERSION_CODES.M)
    private fun queryAppFlows(networkType: Int): MutableList<FlowSortItemData> {
        val result: MutableList<FlowSortItemData> = ArrayList<FlowSortItemData>()
        val pm = BaseApp.getApplication().packageManager
        val pkList = pm.getInstalledPackages(0)

        log("pklist:$pkList")
        if (pkList.isEmpty()) {
            return result
        }
        // Denominator for the percentage; it is read again here rather than passed in from
        // loadFlowList.
        val daily = if (networkType == 1) {
            NetworkUsageHelper.getMobileDailyTotal(BaseApp.getApplication())
        } else {
            NetworkUsageHelper.getWifiDailyTotal()
        }

        for (pk in pkList) {
            try {
                val uid: Int = pk.applicationInfo!!.uid
                val flow = if (networkType == 1) {
                    mobileUidFlows.get(uid) ?: 0L
                } else {
                    wifiUidFlows.get(uid) ?: 0L
                }
                if (flow <= 0) {
                    continue
                }

                val appIcon = pk.applicationInfo!!.loadIcon(pm)
                val appName = pk.applicationInfo!!.loadLabel(pm).toString()
                // Share of the daily total, with a floor of 8 so that small users still get a
                // visible bar: 5 MB of a 100 MB day gives 5, raised to 8, while 30 MB gives 30.
                var perc = flow.toFloat() / daily.toFloat() * 100
                if (perc < 8) perc = 8f

                val item = FlowSortItemData(
                    appName,
                    perc.toInt(),
                    SizeUtils.formatSize(flow, false),
                    appIcon,
                    flow
                )
                result.add(item)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return result
    }

    /**
     * Wraps queryAppFlows so that any throwable yields an empty list, and loadFlowList still posts
     * its header and footer.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun fetchAppFlowsSafe(networkType: Int): MutableList<FlowSortItemData> {
        return try {
            queryAppFlows(networkType)
        } catch (t: Throwable) {
            t.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Sums transmitted plus received bytes per uid over every bucket, because one uid can appear
     * in several buckets: buckets of 100+50 and 20+30 for the same uid store 200. If
     * queryNetworkStats returns null, the method returns before clearing, so the previous totals
     * stay.
     */
    @Synchronized
    @RequiresApi(Build.VERSION_CODES.M)
    private fun collectUidFlows(networkType: Int, cache: HashMap<Int, Long>) {
        val stats = NetworkUsageHelper.queryNetworkStats(networkType, BaseApp.getApplication()) ?: return
        cache.clear()
        // One Bucket is reused; each getNextBucket call overwrites its fields.
        val bucket = NetworkStats.Bucket()
        try {
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket)
                val prev = cache.get(bucket.uid)
                if (prev == null) {
                    cache.put(bucket.uid, bucket.txBytes + bucket.rxBytes)
                } else {
                    cache.put(bucket.uid, bucket.txBytes + bucket.rxBytes + prev)
                }
            }
        } finally {
            // Closing in finally releases the stats even if reading a bucket throws.
            stats.close()
        }
    }

    /**
     * Pass 2 for Wi-Fi; any other value loads mobile totals. The cache filled here has to be the
     * one that queryAppFlows reads for the same networkType.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun loadFlowList(networkType: Int) {
        scope.launch(Dispatchers.IO) {
            val daily: Long
            val dailyRxBytes: Long
            val dailyTxBytes: Long
            val month: Long
            if (networkType == 2) {
                daily = NetworkUsageHelper.getWifiDailyTotal()
                dailyRxBytes = NetworkUsageHelper.getWifiDailyRxBytes()
                dailyTxBytes = NetworkUsageHelper.getWifiDailyTxBytes()
                month = NetworkUsageHelper.getWifiMonthlyTotal()
                collectUidFlows(1, wifiUidFlows)
            } else {
                daily = NetworkUsageHelper.getMobileDailyTotal(BaseApp.getApplication())
                dailyRxBytes = NetworkUsageHelper.getMobileDailyRxBytes(BaseApp.getApplication())
                dailyTxBytes = NetworkUsageHelper.getMobileDailyTxBytes(BaseApp.getApplication())
                month = NetworkUsageHelper.getMobileMonthlyTotal()
                collectUidFlows(0, mobileUidFlows)
            }

            val total: MutableList<Any> = ArrayList()
            total.add(
                FlowSortHeaderData(
                    formatFlow(daily),
                    formatFlow(dailyRxBytes),
                    formatFlow(dailyTxBytes),
                    formatFlow(month)
                )
            )

            val list = fetchAppFlowsSafe(networkType)
            if (list.isNotEmpty()) {
                // 按流量降序排序
                list.sortWith { o, o1 ->
                    val v1 = o.flowLong
                    val v2 = o1.flowLong
                    // Descending by bytes, so 300, 100, 200 sorts to 300, 200, 100; a null
                    // flowLong compares equal to anything.
                    when {
                        v1 == null || v2 == null -> 0
                        v1 > v2 -> -1
                        v1 < v2 -> 1
                        else -> 0
                    }
                }
            }

            total.addAll(list)
            total.add(FooterItem())

            log("total:${total.size}")

            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            listLiveData.postValue(total)
        }
    }

    private fun log(i: String) {
        Log.e(TAG, i)
    }

    /**
     * Posts only the monthly total for the given type, formatted into the ruyi_month_used_flow
     * string; 2 means Wi-Fi and anything else means mobile.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun loadUiState(networkType: Int) {
        scope.launch(Dispatchers.IO) {
            val text = if (networkType == 2) {
                NetworkUsageHelper.getWifiMonthlyTotal()
            } else {
                NetworkUsageHelper.getMobileMonthlyTotal()
            }

            val data = FlowSortActivityUiState(
                BaseApp.getApplication().getString(
                    R.string.ruyi_month_used_flow,
                    formatFlow(text)
                )
            )
            log("data:$data")
            uiStateLiveData.postValue(data)
        }
    }

    /**
     * Shared formatter for the header values and the monthly text; it returns a styled size string
     * from SizeSpanBuilder.
     */
    private fun formatFlow(value: Long):
            SpannableStringBuilder? {
        return SizeSpanBuilder.INSTANCE.buildSizedText(value, false, 24, 12)
    }

}
