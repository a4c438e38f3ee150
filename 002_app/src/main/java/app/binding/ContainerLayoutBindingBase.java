/*
 * Base binding for the container layout: it passes the component, root view and observed-field
 * count to ViewDataBinding, then keeps the given frame, linear layout and plain view as final
 * public fields that subclasses and callers read directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.view.View shadowView;

    public ContainerLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout containerLayout
            , android.widget.LinearLayout contentContainer
            , android.view.View shadowView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.contentContainer = contentContainer;
        this.shadowView = shadowView;
    }
}
