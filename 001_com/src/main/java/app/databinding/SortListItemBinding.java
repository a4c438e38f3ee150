/*
 * Abstract binding for one flow sort list row: a title text, a rounded icon, a subtitle text and a
 * progress bar, plus one bindable FlowSortItemData item. The inflate methods build the row from
 * its layout resource and cast the result to this type. setItem is left to the implementation,
 * while getItem returns the last stored item, or null before any has been set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.jalritec.module_base.widget.TTRoundRectImageView;

import flow.sort.FlowSortItemData;

public abstract class SortListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TTRoundRectImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Protected so the implementation's setItem can write it before marking the binding dirty.
     */
    @Bindable
    protected FlowSortItemData mItem;

    public SortListItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TTRoundRectImageView icon, TextView subtitleText, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which stays null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SortListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.panshi_ruyi_flow_sort_list_item, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable FlowSortItemData item);

    @Nullable
    public FlowSortItemData getItem() {
        return mItem;
    }
}
