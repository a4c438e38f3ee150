/*
 * Holds a container FrameLayout and a title TextView in public final fields. A subclass finds both
 * in its layout and passes them to the constructor, which forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the anti-virus page: the back title and the container of its fragments.
 */
public abstract class BaseFrameTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContainer;

    @NonNull
    public final TextView mTitleText;

    /**
     * Both views are stored exactly as passed, with no check, so a subclass must hand them over in
     * this order.
     */
    protected BaseFrameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mContainer,
            TextView mTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = mContainer;
        this.mTitleText = mTitleText;
    }
}
