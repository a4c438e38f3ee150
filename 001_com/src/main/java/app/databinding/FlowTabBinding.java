/*
 * Binds a screen with a LinearLayout root containing a CoordinatorLayout, a back icon, a TabLayout
 * and a ViewPager, all exposed through FlowTabBindingBase. The class has no variables or observed
 * fields. Its only state is the mDirtyFlags bit, which invalidateAll raises and executeBindings
 * lowers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.tornenex.server.ctsbrush.R;
import com.google.android.material.tabs.TabLayout;

public class FlowTabBinding extends FlowTabBindingBase {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four id-mapped views fill slots 1 to 4, and slot 0 holds the root, so mapBindings
        // needs five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.flow_tab, 3);
        sViewsWithIds.put(R.id.flow_viewpager, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FlowTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FlowTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (flow_tab) is cast to TabLayout and slot 4 to ViewPager. These casts throw if the
        // layout gives those ids to other view types.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has already been stored as rootLayout. Its mapping tag is cleared before the
        // binding itself is set as the root's tag.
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

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
}
