package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the page that hosts a clean fragment in its parent container.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout parent;

    protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout parent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
    }
}
