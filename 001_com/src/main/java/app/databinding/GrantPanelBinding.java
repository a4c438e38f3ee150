/*
 * Binds a grant-panel layout to the fields of ButtonPanelBaseBinding. The public constructor has
 * mapBindings gather the root and four id-marked views into five slots. The array constructor
 * casts those slots and hands them to the parent. dirtyFlags is the only binding state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it. Variables and
 * field changes have no effect on the views.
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

public class GrantPanelBinding extends ButtonPanelBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot indices for mapBindings. They must stay in step with the casts in the array
        // constructor; action_grant in slot 4 becomes grantButton.
        viewsWithIds.put(R.id.img_close, 1);
        viewsWithIds.put(R.id.text_clean, 2);
        viewsWithIds.put(R.id.text_desc, 3);
        viewsWithIds.put(R.id.action_grant, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Initial -1 marks the binding as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public GrantPanelBinding(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // Five slots: index 0 is the root and indices 1 to 4 come from the table above.
        this(component, rootView, mapBindings(component, rootView, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here; only the pending flag is reset.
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
        // Returns false because no observable field is registered, so a field change never
        // triggers a rebind.
        return false;
    }

    public GrantPanelBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        // Slots 4, 1, 2 and 3 become grantButton, closeIcon, titleText and descText. text_clean in
        // slot 2 fills titleText.
        super(component, rootView, 0, (CommonButton) boundViews[4], (ImageView) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[3]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Removes the root's lookup tag, then links this binding to the root view so it can be
        // retrieved from it.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id without storing the value.
        return true;
    }


}
