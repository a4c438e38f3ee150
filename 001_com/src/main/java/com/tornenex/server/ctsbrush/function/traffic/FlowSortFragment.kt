/*
 * Hosts one sorted usage list, for mobile data or Wi-Fi depending on the type in its arguments.
 * initViews reads the type, attaches the adapter and observes the ViewModel's list. It then shows
 * a loader before asking the ViewModel to load. Each emitted list hides the loader and replaces
 * the adapter contents.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBindingBase
import com.tornenex.server.ctsbrush.R
import com.evsalor.server.ctsimple.module.traffic.FlowSortViewModel
import dialog.LoadingViewHelper

class FlowSortFragment : BaseDataBindingFragment<FlowSortViewModel,RecyclerBindingBase>(){
    companion object{
        const val TRAFFIC_TYPE = 1
        const val WIFI_TYPE = 2
        /**
         * Stores the type under "type", which initViews reads back. A missing argument falls back
         * to TRAFFIC_TYPE.
         */
        fun newInstance(type:Int): Fragment {
            val fragment = FlowSortFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val loader = LoadingViewHelper()
    private val adapter = FlowSortAdapter()
    private var fragmentType = TRAFFIC_TYPE
    override fun initViews() {
        arguments?.let {
            fragmentType = it.getInt("type", TRAFFIC_TYPE)
        }
        Log.e("RuYiFlowSortFragment", "type:${fragmentType}")
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            loader.removeLoadingView()
            list?:return@observe
            Log.e("RuYiFlowSortFragment", "this:${this} ${list.size}")
            adapter.setItems(list)
        }
        loader.showLoading(activity)
        // fragmentType is passed through unchanged, so any int other than the two constants
        // reaches the ViewModel as is.
        viewModel.loadFlowList(fragmentType)
    }



    override fun getLayoutId(): Int {
        return R.layout.panshi_ruyi_flow_sort_fragment
    }

    override fun getViewModelClass(): Class<FlowSortViewModel> {
        return FlowSortViewModel::class.java
    }
}
