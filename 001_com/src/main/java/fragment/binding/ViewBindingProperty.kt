/*
 * Inflates the fragment's data binding for one layout on the first read of the delegated property,
 * then returns the same cached instance on later reads.
 */
package fragment.binding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import kotlin.reflect.KProperty

/**
 * Delegate that inflates the data binding for [layoutId] on first access and caches it.
 */
class ViewBindingProperty<R : Fragment, T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) {
    /**
     * Stays null until the first read, then keeps the binding for as long as this delegate lives.
     */
    private var binding: T? = null

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        if (binding == null) {
            val layoutInflater = thisRef.layoutInflater
            // The fragment's view may still be null here, and since attachToRoot is false the root
            // only supplies layout parameters.
            val root = thisRef.view as ViewGroup?
            binding = DataBindingUtil.inflate(layoutInflater, layoutId, root, false)
        }

        return binding!!
    }
}
