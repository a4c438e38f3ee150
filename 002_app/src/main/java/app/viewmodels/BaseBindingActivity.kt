/*
 * Base Activity that wires a data-binding layout and a ViewModel for subclasses, which supply the
 * ViewModel class, the layout id and the view setup. onCreate applies the window style, inflates
 * the layout, obtains the ViewModel and then calls setupViews. Because of that order, binding and
 * viewModel are both set by the time setupViews runs.
 */
package app.viewmodels

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 标准 App 架子 MVVM Activity
 * */
abstract class BaseBindingActivity<T : ViewModel, S : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: T
    lateinit var binding: S

    abstract fun getViewModelClass(): Class<T>

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStyle(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Scoped to this Activity, so the same instance is returned after a configuration change.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        setupViews()
    }

    /**
     * 启动全面屏幕
     * */
    private fun applyImmersiveStyle(activity: Activity?) {
        if (activity == null || activity.window == null) return
        activity.window.run {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }
}
