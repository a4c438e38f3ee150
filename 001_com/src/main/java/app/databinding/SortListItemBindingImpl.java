/*
 * Binds a FlowSortItemData to a list row's four views. setItem and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits under the lock, reads
 * the item outside it, and writes the texts, icon and progress, or nulls and zero when there is no
 * item.
 */
package app.databinding;

import app.core.ViewIds;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalritec.module_base.widget.TTRoundRectImageView;

import flow.sort.FlowSortItemData;

public class SortListItemBindingImpl extends SortListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    public SortListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SortListItemBindingImpl(DataBindingComponent component, View root, Object[] binding) {
        // Array slots map to the superclass parameters as 4 title, 1 icon, 2 subtitle and 3
        // progress bar; slot 0 is the root.
        super(component, root, 0, (TextView) binding[4], (TTRoundRectImageView) binding[1], (TextView) binding[2], (ProgressBar) binding[3]);
        this.dirtyFlags = -1L;
        // Clearing the tags after mapping leaves each view's tag free for other code.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) binding[0];
        this.rootLayout.setTag(null);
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
            // Bit 2 marks a full refresh. The assignment replaces a pending bit 1, which has no
            // effect on the outcome, because executeBindings tests both bits alike with mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID_ITEM is accepted; any other id returns false and leaves the item unchanged.
        if (ViewIds.ID_ITEM == id) {
            setItem((FlowSortItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FlowSortItemData item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks a changed item; OR keeps a pending bit 2.
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of the item property before the rebind is scheduled.
        notifyPropertyChanged(ViewIds.ID_ITEM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subText;
        String mainText;
        int progress = 0;
        Drawable app;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FlowSortItemData itemData = this.mItem;
        // Mask 3 covers both dirty bits. For example, after invalidateAll the flags are 2, and 2 &
        // 3 = 2, so the views refresh; a null item then yields null texts, no drawable and
        // progress 0.
        if ((dirtyFlags & 3) != 0 && itemData != null) {
            mainText = itemData.getAppName();
            subText = itemData.getAppFlow();
            app = itemData.getAppIcon();
            progress = itemData.getFlowProgress();
        } else {
            mainText = null;
            subText = null;

            app = null;
        }
        boolean consume = (dirtyFlags & 3) != 0;
        if (consume) {
            // titleText receives the item's flow string and subtitleText its app name.
            TextViewBindingAdapter.setText(this.titleText, subText);
            ImageViewBindingAdapter.setImageDrawable(this.icon, app);
            TextViewBindingAdapter.setText(this.subtitleText, mainText);
            this.progressBar.setProgress(progress);
        }
    }
}
