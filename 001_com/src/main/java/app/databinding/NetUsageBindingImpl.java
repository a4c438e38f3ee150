/*
 * Concrete binding for the network-usage layout. It declares no variables, so its work is locating
 * the eight text views and keeping the dirty flag in step with rebind requests. mapBindings walks
 * the view tree into a nine-element array whose slot 0 is the FrameLayout root, with slots 1 to 8
 * following the ids in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class NetUsageBindingImpl extends NetUsageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootLayout;

    public NetUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_net_use_label, 1);
        sViewsWithIds.put(R.id.tv_net_use, 2);
        sViewsWithIds.put(R.id.tv_net_mobile_label, 3);
        sViewsWithIds.put(R.id.tv_net_mobile_month, 4);
        sViewsWithIds.put(R.id.tv_net_mobile_day, 5);
        sViewsWithIds.put(R.id.tv_net_wifi_label, 6);
        sViewsWithIds.put(R.id.tv_net_wifi_month, 7);
        sViewsWithIds.put(R.id.tv_net_wifi_day, 8);
    }

    public NetUsageBindingImpl(DataBindingComponent component, View root, Object[] binding) {
        // Slots are reordered to fit the superclass parameters; for example, slot 5
        // (tv_net_mobile_day) becomes netMobileDay and slot 2 (tv_net_use) becomes netUse.
        super(component, root, 0, (TextView) binding[5], (TextView) binding[3], (TextView) binding[4], (TextView) binding[2], (TextView) binding[1], (TextView) binding[8], (TextView) binding[6], (TextView) binding[7]);
        // All bits stay set until invalidateAll, called last, replaces them with 1 and schedules a
        // rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) binding[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
