/*
 * Holds the five views of an unlock title layout as public final fields, so callers reach them
 * directly. A subclass supplies the views, and the constructor only stores each one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the unlock dialog: the title, cancel, unlock and the dividers.
 */
public abstract class UnlockTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnlock;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDivider2;

    protected UnlockTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel,
            TextView tvTitle,
            TextView tvUnlock,
            View vDivider,
            View vDivider2) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvUnlock = tvUnlock;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
    }
}
