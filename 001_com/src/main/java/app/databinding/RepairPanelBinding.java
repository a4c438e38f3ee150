/*
 * Binds a repair panel to ActionPanelBaseBinding. The panel holds a warning icon, a title, a
 * description text, a stop control and a continue button. mapBindings collects six slots, and the
 * array constructor casts them into the parent's order. dirtyFlags alone tracks pending work:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public class RepairPanelBinding extends ActionPanelBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot indices for mapBindings. action_continue in slot 5 becomes primaryButton and
        // action_stop in slot 4 becomes stopButton.
        viewsWithIds.put(R.id.ic_warning, 1);
        viewsWithIds.put(R.id.repair_title, 2);
        viewsWithIds.put(R.id.perm_repair_text, 3);
        viewsWithIds.put(R.id.action_stop, 4);
        viewsWithIds.put(R.id.action_continue, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 leaves the binding pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;
    public RepairPanelBinding(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // Six slots: the root at 0 plus the five ids above.
        this(component, rootView, mapBindings(component, rootView, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag without touching any view.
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
        // Marks the binding dirty first, so hasPendingBindings is true until the scheduled rebind
        // runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change triggers a rebind.
        return false;
    }

    public RepairPanelBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        // Slots 5, 4, 1, 3 and 2 follow the parent's order. Slot 3 (perm_repair_text) fills
        // repairText and slot 2 (repair_title) fills titleText.
        super(component, rootView, 0, (CommonButton) boundViews[5], (TextView) boundViews[4], (ImageView) boundViews[1], (TextView) boundViews[3], (TextView) boundViews[2]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Drops the root's lookup tag and stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and keeps nothing.
        return true;
    }


}
