/*
 * Binds the memory-accelerate screen to the eight views of AbstractMemoryAccelerateBinding: a
 * RecyclerView list, an accelerate button, the idle and accelerating panels, a back button, two
 * count texts and a ScanView. The public constructor has mapBindings fill a nine-slot array by id.
 * The private constructor casts slots 1 to 8 into the parent in table order and keeps slot 0 as
 * the root LinearLayout. There are no variables or observables, so binding state is only a dirty
 * flag set by invalidateAll and cleared by executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AbstractMemoryAccelerateBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_memory_accelerate: fills the views of AbstractMemoryAccelerateBinding.
 */
public class MemoryAccelerateBinding extends AbstractMemoryAccelerateBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must agree with its cast below. For example, scan_view at slot 8 is cast to
        // the app's ScanView class, and a different view type there throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.accelerate_button, 2);
        sViewsWithIds.put(R.id.idle_layout, 3);
        sViewsWithIds.put(R.id.accelerating_layout, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.count_label, 7);
        sViewsWithIds.put(R.id.scan_view, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public MemoryAccelerateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the largest slot, 8, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MemoryAccelerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (com.tornenex.server.ctsbrush.ui.widget.ScanView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
