/*
 * Binds a layout whose root ConstraintLayout holds one included title layout and nine views found
 * by id, and passes them to CleanFragmentBindingBase as typed fields. mDirtyFlags uses bit 0x2 for
 * a full invalidation and bit 0x1 for a change reported by the title binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also act on titleInclude, which keeps
 * the parent and child bindings in step.
 */
package app.databinding;

import app.core.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.R;

public class CleanFragmentBinding extends CleanFragmentBindingBase {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has eleven entries, matching the count given to mapBindings. The include sits
        // inside slot 0, the root, and its binding fills slot 1.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"panshi_qx_title_white_layout"},
            new int[] {1},
            new int[] {R.layout.panshi_qx_title_white_layout});
        // Each id names its slot in the bindings array. For example, R.id.recycler goes to slot 9,
        // which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_anim, 2);
        sViewsWithIds.put(R.id.tv_wx_scan_clean, 3);
        sViewsWithIds.put(R.id.ll_yy_file_size, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_file_unit, 6);
        sViewsWithIds.put(R.id.tv_scan_file, 7);
        sViewsWithIds.put(R.id.bottom_parent, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.tv_clean, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CleanFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CleanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. A cast that disagrees
        // with the layout throws ClassCastException here. The 1 is the single observed field, id
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (TitleWhiteLayoutBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (LottieAnimationView) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Makes this binding the container of titleInclude, so rebind requests from the child go
        // through this parent.
        setContainedBinding(this.titleInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 title bit with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TitleWhiteLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(TitleWhiteLayoutBinding Title, int fieldId) {
        // Only ViewIds.ID_DEFAULT sets bit 0x1 and returns true. Any other id leaves the flags
        // alone.
        if (fieldId == ViewIds.ID_DEFAULT) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during execution sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleInclude);
    }
}
