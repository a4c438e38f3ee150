/*
 * Base fragment that inflates a data-binding layout and gets a ViewModel scoped to this fragment
 * before handing over to the subclass. Subclasses supply the layout id, the ViewModel class and
 * initViews. onCreateView sets binding first, then viewModel, and only then calls initViews, so
 * initViews can use both.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseDataBindingFragment<T : ViewModel, S : ViewDataBinding> : Fragment() {
    lateinit var binding: S
    lateinit var viewModel: T
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            this.getLayoutId(),
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        this.initViews()
        return binding.root
    }

    abstract fun getViewModelClass(): Class<T>
    abstract fun getLayoutId(): Int
    abstract fun initViews()
}
