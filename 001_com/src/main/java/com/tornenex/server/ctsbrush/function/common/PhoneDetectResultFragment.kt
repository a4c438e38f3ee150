/*
 * Shows a phone-detection result row whose main and right-side texts arrive through fragment
 * arguments. newInstance stores them under "desc" and "right_desc", and onCreate reads them back,
 * so the values survive fragment recreation. setupViews then binds them. The first tap on the row
 * only adds a gray arrow and swaps in a new listener, and later taps open
 * PanshiDetectResultActivity.
 */
package com.tornenex.server.ctsbrush.function.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.ItemDescBase
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseFragment
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.detect.PanshiDetectResultActivity

//手机检测 查看扫描结果页面
class PhoneDetectResultFragment : BaseFragment<AntiVirusViewModel2, ItemDescBase>() {
    private var desc: String? = null
    private var rightDesc: String? = null
    var recommendType: CompleteOutRecommendType = CompleteOutRecommendType.NONE

    companion object {
        @JvmStatic
        fun newInstance(desc: String?, rightDesc: String?): PhoneDetectResultFragment {
            val fragment = PhoneDetectResultFragment()
            val bundle = Bundle()
            bundle.putString("desc", desc)
            bundle.putString("right_desc", rightDesc)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built with its constructor instead of
        // newInstance; both texts then stay null and the views show nothing.
        val arguments = arguments
        if (arguments != null) {
            desc = arguments.getString("desc")
            rightDesc = arguments.getString("right_desc")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.panshi_fragment_phone_detect_result
    }

    override fun setupViews() {
        binding.descRightView.text = rightDesc
        binding.contentDesView.text = desc
        // The first click only sets up the arrow and replaces this listener; it does not navigate.
        // Tap one shows the arrow, tap two starts the result activity.
        binding.descView.setOnClickListener {
            val clickPadding = resources.getDimension(com.tornenex.server.ctsbrush.R.dimen.dp_10).toInt()
            val clickDrawable =
                AppCompatResources.getDrawable(binding.root.context, R.drawable.panshi_ic_next_gray)
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to a
            // dp_10 square first or the arrow would not be drawn at a size.
            clickDrawable!!.setBounds(0, 0, clickPadding, clickPadding)
            binding.descView.compoundDrawablePadding =
                resources.getDimension(com.tornenex.server.ctsbrush.R.dimen.dp_2).toInt()
            binding.descView.setCompoundDrawablesRelative(null, null, clickDrawable, null)
            binding.descView.setOnClickListener(View.OnClickListener {
                val intent = Intent(
                    binding.root.context, PanshiDetectResultActivity::class.java
                )
                startActivity(intent)
            })
        }
    }

    override fun getViewModelClass(): Class<AntiVirusViewModel2> {
        return AntiVirusViewModel2::class.java
    }
}
