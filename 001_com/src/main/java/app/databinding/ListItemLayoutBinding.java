/*
 * Exposes six views of a layout as public final fields so callers can reach them directly without
 * looking them up by id. A concrete subclass finds the views and passes them, with the root and a
 * count of observed fields, to the protected constructor, which hands the first three values to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen-locker page: the date, the tips, the state line and the progress and content panels.
 */
public abstract class ListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView tipsView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView stateView;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The views are stored as passed; the NonNull promise on each field holds only if the subclass
     * finds every one of them in its layout.
     */
    protected ListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView numberText,
            TextView tipsView,
            ImageView iconView,
            TextView stateView,
            LinearLayout progressLayout,
            FrameLayout frameLayout) {
        // _localFieldCount is the number of observable fields the subclass watches, handed on to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.tipsView = tipsView;
        this.iconView = iconView;
        this.stateView = stateView;
        this.progressLayout = progressLayout;
        this.frameLayout = frameLayout;
    }
}
