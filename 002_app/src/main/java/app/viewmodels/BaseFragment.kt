/*
 * Fragment counterpart of the binding base: onCreateView inflates the subclass layout, fetches the
 * ViewModel and runs setupViews before returning the binding's root view.
 */
package app.viewmodels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<T : ViewModel, S : ViewDataBinding> : Fragment() {
    lateinit var viewModel: T
    lateinit var binding: S
    abstract fun getViewModelClass(): Class<T>
    abstract fun getLayoutId(): Int
    open fun setupViews() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Keyed to the host Activity, so fragments that ask for the same class share one instance
        // with each other and with the Activity.
        viewModel = ViewModelProvider(this.activity!!).get(getViewModelClass())
        setupViews()
        return (binding as ViewDataBinding).getRoot()
    }
}
