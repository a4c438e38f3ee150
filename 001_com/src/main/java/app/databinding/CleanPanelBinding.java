/*
 * Binds a clean-panel layout to the fields of CleanPanelBaseBinding. The public constructor asks
 * the data-binding library to collect the root and five id-marked views into a six-slot array. The
 * array constructor then casts each slot to its field. One dirtyFlags value tracks pending work:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. No data variable or observable field changes the views.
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

public class CleanPanelBinding extends CleanPanelBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each number is the array slot mapBindings fills for that id, and it must match the casts
        // below. For example, action_clean lands in slot 5, which becomes actionButton.
        viewsWithIds.put(R.id.ic_close, 1);
        viewsWithIds.put(R.id.clean_icon, 2);
        viewsWithIds.put(R.id.text_clean, 3);
        viewsWithIds.put(R.id.text_desc, 4);
        viewsWithIds.put(R.id.action_clean, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so a fresh binding reports pending work until its first
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public CleanPanelBinding(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // The count 6 covers slot 0 for the root plus the five mapped ids.
        this(component, rootView, mapBindings(component, rootView, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No values are pushed into views, so this only clears the pending state.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CleanPanelBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        // The field count of 0 matches onFieldChange, since nothing is observed. Slots 5, 2, 1, 3
        // and 4 become the button, clean icon, close icon, title and description.
        super(component, rootView, 0, (CommonButton) boundViews[5], (ImageView) boundViews[2], (ImageView) boundViews[1], (TextView) boundViews[3], (TextView) boundViews[4]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then attaches this
        // binding to the root view, so the binding can be looked up from that view later.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is accepted and its value is discarded, so callers always get true and
        // nothing is rebound.
        return true;
    }


}
