/*
 * Binds a news list layout into NewsListBaseBinding and records whether a rebind is pending.
 * mapBindings fills seven slots: indexes 1 to 6 come from sViewsWithIds, and slot 0 is the root,
 * which becomes rootContainer rather than a separate mboundView0 field. invalidateAll,
 * executeBindings and hasPendingBindings share mDirtyFlags under the instance lock; there are no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsListBinding extends NewsListBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_news_background, 1);
        sViewsWithIds.put(R.id.tv_app_mark, 2);
        sViewsWithIds.put(R.id.smart_refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
    }

    public NewsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order sent to the base: 5 empty_layout, 1 iv_news_background, 6 loading_layout, 4
        // recyclerView, 0 root, 3 smart_refresh, 2 tv_app_mark.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (View) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (SmartRefreshLayout) bindings[3], (TextView) bindings[2]);
        // rootContainer is usable here because super has already assigned it; its tag is cleared
        // before setRootTag attaches this binding to root.
        this.rootContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a rebind only marks the state clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
