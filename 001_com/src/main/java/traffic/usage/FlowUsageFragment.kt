/*
 * Shows today's mobile and Wi-Fi usage figures, which arrive as fragment arguments, and opens the
 * usage ranking screen on tap. newInstance writes four strings into the argument bundle. onCreate
 * copies them into fields, and setupViews puts the day values into the counters.
 */
package traffic.usage

import android.os.Bundle
import android.view.View
import app.databinding.FlowSummaryBase
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseFragment
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.traffic.PanshiRuYiFlowSortActivity

class FlowUsageFragment : BaseFragment<AntiVirusViewModel2, FlowSummaryBase>() {

    private var mobileMonth: String? = null
    private var mobileDay: String? = null
    private var wifiMonth: String? = null
    private var wifiDay: String? = null

    companion object FlowUsageFactory {
        @JvmStatic
        fun newInstance(mobileMonth: String, mobileDay: String, wifiMonth: String, wifiDay: String): FlowUsageFragment {
            return FlowUsageFragment().apply {
                // These keys must match the ones read in onCreate, or the fields stay null.
                arguments = Bundle().apply {
                    putString("mobile_month", mobileMonth)
                    putString("mobile_day", mobileDay)
                    putString("wifi_month", wifiMonth)
                    putString("wifi_day", wifiDay)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.panshi_chx_fragment_flow_usage

    override fun getViewModelClass(): Class<AntiVirusViewModel2> = AntiVirusViewModel2::class.java

    override fun setupViews() {
        binding.apply {
            // 设置今日流量数据
            todayMobileCount.text = mobileDay
            todayWifiCount.text = wifiDay
            
            // 设置流量排行点击监听器
            flowSort.setOnClickListener { openFlowSort(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all four fields stay null and the counters show no text.
        arguments?.let {
            mobileMonth = it.getString("mobile_month")
            mobileDay = it.getString("mobile_day")
            wifiMonth = it.getString("wifi_month")
            wifiDay = it.getString("wifi_day")
        }
    }

    // 打开流量排行页面
    private fun openFlowSort(view: View) {
        // 通过点击来跳转到流量排行页面
        val context = requireContext()
        // requireContext throws if the fragment is detached, so this is reached only from a click
        // on the attached view.
        PanshiRuYiFlowSortActivity.start(context)
    }
}
