/*
 * Holds the four views as final fields assigned once in the constructor, and passes
 * _localFieldCount to ViewDataBinding to size its observed-field table. Subclasses supply the
 * views already cast from their mapped bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FlowTabBindingBase extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout flowTab;

    @NonNull
    public final ViewPager flowViewpager;

    @NonNull
    public final ImageView ivBack;

    public FlowTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout, TabLayout flowTab, ViewPager flowViewpager,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.flowTab = flowTab;
        this.flowViewpager = flowViewpager;
        this.ivBack = ivBack;
    }
}
