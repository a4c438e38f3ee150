/*
 * Declares the header binding for a sort list. It has four text views found by a subclass and a
 * FlowSortHeaderData item that the subclass's setItem stores and binds. inflate builds it from its
 * layout using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

import flow.sort.FlowSortHeaderData;

/**
 * The abstract holder for the sort-list header: today's total, upload and download figures and
 * the month figure, bound from item.
 */
public abstract class SortListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView actionText;

    /**
     * Null until a subclass stores an item. getItem returns this field unchanged.
     */
    @Bindable
    protected FlowSortHeaderData mItem;

    protected SortListHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView subtitleText, TextView countText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionText = actionText;
    }

    public abstract void setItem(@Nullable FlowSortHeaderData item);

    @Nullable
    public FlowSortHeaderData getItem() {
        return mItem;
    }

    @NonNull
    public static SortListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast only works while the binding the library builds for this layout is a subclass
        // of this type. When attachToRoot is true, the inflated view is added to root.
        return (SortListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.panshi_ruyi_flow_sort_list_header,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
