/*
 * Binds a policy page to ScrollableContentBaseBinding. The page holds an app icon and name, a
 * nested scroll view with the policy text, an agree button and a disagree text. The public
 * constructor has mapBindings gather seven slots. The array constructor casts six of them for the
 * parent and keeps slot 0 as the root. Pending work is tracked in dirtyFlags, which invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public class PolicyPageBinding extends ScrollableContentBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot indices for mapBindings, for example action_agree in slot 5 and action_disagree in
        // slot 6. They must match the casts below.
        viewsWithIds.put(R.id.app_icon, 1);
        viewsWithIds.put(R.id.app_name, 2);
        viewsWithIds.put(R.id.nsv_view, 3);
        viewsWithIds.put(R.id.content_policy, 4);
        viewsWithIds.put(R.id.action_agree, 5);
        viewsWithIds.put(R.id.action_disagree, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the page reports pending bindings until first executed.
     */
    public long dirtyFlags = -1L;
    public PolicyPageBinding(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // Seven slots: the root plus six mapped ids.
        this(component, rootView, mapBindings(component, rootView, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated here.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requests a rebind after marking the binding dirty.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so field changes never trigger a
        // rebind.
        return false;
    }

    public PolicyPageBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        // Slot order differs from the id table: 5 (agree button), 6 (disagree text), 1 (icon), 2
        // (name), 4 (policy text), then 3 (the NestedScrollView). A mismatch between these casts
        // and the layout's view types throws ClassCastException here.
        super(component, rootView, 0, (CommonButton) boundViews[5], (TextView) boundViews[6], (ImageView) boundViews[1], (TextView) boundViews[2], (AppCompatTextView) boundViews[4], (NestedScrollView) boundViews[3]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's lookup tag, then registers this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is accepted and the value is dropped.
        return true;
    }


}
