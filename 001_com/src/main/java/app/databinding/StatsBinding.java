/*
 * Binds a FlowSortHeaderData to the four text views inherited from SortListHeaderBinding. setItem
 * and invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock and writes four SpannableStringBuilder values, or nulls when there is no
 * item.
 */
package app.databinding;

import app.core.ViewIds;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flow.sort.FlowSortHeaderData;

public class StatsBinding extends SortListHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    public StatsBinding(@Nullable DataBindingComponent $component, @NonNull View root) {
        this($component, root, mapBindings($component, root, 5, sIncludes, sViewsWithIds));
    }

    public StatsBinding(DataBindingComponent $component, View root, Object[] bindings) {
        // Slots 1 to 4 go in order to titleText, subtitleText, countText and actionText; slot 0 is
        // the LinearLayout root.
        super($component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags used during mapping so each view's tag is free for other code.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full refresh. It replaces rather than joins a pending bit 1, and
            // mask 3 in executeBindings treats both bits alike.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID_ITEM is handled; other ids report false and change nothing.
        if (ViewIds.ID_ITEM == variableId) {
            setItem((FlowSortHeaderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FlowSortHeaderData item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks a new item; OR preserves a pending bit 2.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(ViewIds.ID_ITEM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        SpannableStringBuilder totalFlow;
        SpannableStringBuilder nowFlow;
        SpannableStringBuilder freeFlow;
        SpannableStringBuilder todayFlow;
        long dirtyFlags;
        // Because the flags are read and cleared together under the lock, a setItem arriving
        // during the pass sets a fresh bit and gets its own later rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FlowSortHeaderData headerData = this.mItem;
        boolean consume = (dirtyFlags & 3) != 0;
        // With a null item the views are still refreshed and cleared. For example, flags of 2
        // after invalidateAll give 2 & 3 = 2, so all four texts become null.
        if (consume && headerData != null) {
            todayFlow = headerData.getTodayTotalFlow();
            nowFlow = headerData.getTodayUploadFlow();
            freeFlow = headerData.getTodayDownloadFlow();
            totalFlow = headerData.getMonthFlow();
        } else {
            todayFlow = null;
            nowFlow = null;
            totalFlow = null;
            freeFlow = null;
        }
        if (consume) {
            // Today's total goes to titleText, today's upload to subtitleText, today's download to
            // countText and the month figure to actionText.
            TextViewBindingAdapter.setText(this.titleText, todayFlow);
            TextViewBindingAdapter.setText(this.subtitleText, nowFlow);
            TextViewBindingAdapter.setText(this.countText, freeFlow);
            TextViewBindingAdapter.setText(this.actionText, totalFlow);
        }
    }
}
