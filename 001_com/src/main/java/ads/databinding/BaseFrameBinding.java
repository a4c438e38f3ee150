/*
 * Abstract data binding for a layout whose only exposed view is a root FrameLayout; subclasses map
 * that view and run the binding cycle.
 */
package ads.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
