/*
 * Binds a scrolling storage screen to the fields of RecyclerPageBase: a scroll view, a shadow
 * card, progress views, a size text, a RecyclerView and a title frame. Nine ids map to slots 1–9
 * of a ten-slot array, and slot 0 is the FrameLayout root. The long constructor passes the views
 * by position, clears the root's tag, stores this binding on the root and requests a rebind.
 * executeBindings then just zeroes mDirtyFlags, as there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.lihang.ShadowLayout;

public class CleanStorageBinding extends RecyclerPageBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.tv_clean_now, 2);
        sViewsWithIds.put(R.id.phone_storage_layout, 3);
        sViewsWithIds.put(R.id.view_storage_progress, 4);
        sViewsWithIds.put(R.id.view_storage_progress_holder, 5);
        sViewsWithIds.put(R.id.tv_storage_size, 6);
        sViewsWithIds.put(R.id.recycler_fun, 7);
        sViewsWithIds.put(R.id.frameLayout_title_parent, 8);
        sViewsWithIds.put(R.id.view_title_bg, 9);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public CleanStorageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The size 10 is one root slot plus the nine ids registered above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    public CleanStorageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order: the title frame
        // (slot 8) comes first and the three plain Views (slots 4, 5, 9) come last. Swapping two
        // arguments of the same type, such as the two TextViews, still compiles but wires the
        // wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (NestedScrollView) bindings[1]
            , (ShadowLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[9]
        );
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // nonzero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
