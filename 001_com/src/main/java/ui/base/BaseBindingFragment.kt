/*
 * Inflates a data-binding layout from layoutId, gets a view model of viewModelClass scoped to the
 * host activity, gives it the context, then calls setupViews before returning the root view.
 * Subclasses can use binding and viewModel inside setupViews but not earlier, and fragments of one
 * activity asking for the same class share one instance.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseBindingFragment<T : BaseViewModel, S : ViewDataBinding> : Fragment() {

    lateinit var binding: S
    lateinit var viewModel: T

    abstract val layoutId: Int
    abstract val viewModelClass: Class<T>
    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewModel = ViewModelProvider(activity!!).get(viewModelClass)
        viewModel.setContext(requireContext())
        setupViews()
        return binding.root
    }

    /**
     * Lets callers check viewModel before touching it, because reading an unset lateinit throws.
     */
    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized
}
