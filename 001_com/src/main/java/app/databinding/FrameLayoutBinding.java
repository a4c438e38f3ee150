/*
 * Exposes one FrameLayout from a page layout as a final field, set once by a concrete subclass, so
 * page code can fill or replace the header content.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the news tab page: its header.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerView;

    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}
