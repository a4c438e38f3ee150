/*
 * Binds a layout whose root is a LinearLayout holding a confirm text and a cancel text.
 * mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 come from the id
 * table. The array constructor hands the two texts to DualTextBinding. Pending state is a single
 * dirtyFlags value that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class ConfirmDialogBinding2 extends DualTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers that mapBindings uses; tv_confirm fills slot 1 and tv_cancel fills slot 2.
        viewsWithIds.put(R.id.tv_confirm, 1);
        viewsWithIds.put(R.id.tv_cancel, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding reports pending work until it first executes.
     */
    public long dirtyFlags = -1L;
    public ConfirmDialogBinding2(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // Three slots: the root plus the two mapped text views.
        this(component, rootView, mapBindings(component, rootView, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Setting the flag before requestRebind means hasPendingBindings already reports true
        // while the rebind waits to run.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so a field change never triggers a
        // rebind.
        return false;
    }

    public ConfirmDialogBinding2(DataBindingComponent component, View rootView, Object[] boundViews) {
        // The order is reversed relative to the id table: slot 2 (tv_cancel) is passed first, then
        // slot 1 (tv_confirm).
        super(component, rootView, 0, (TextView) boundViews[2], (TextView) boundViews[1]);
        rootLayout = (LinearLayout) boundViews[0];
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and ignores the value.
        return true;
    }


}
