/*
 * Binds a header layout with a close icon, two text views and a CommonButton scan action to
 * ActionRowBinding, finding the views by ID through mapBindings. Construction stores the root view
 * and requests a rebind. There are no variables or observed fields, so a rebind only resets
 * dirtyFlags to 0.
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

public class CleanHeaderBinding extends ActionRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIds.put(R.id.ic_close, 1);
        viewIds.put(R.id.text_clean, 2);
        viewIds.put(R.id.text_desc, 3);
        viewIds.put(R.id.action_scan, 4);
    }

    public CleanHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 5 slots: the root at 0 plus the four IDs, so R.id.action_scan maps to
        // bindings[4].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIds));
    }

    public CleanHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The button from bindings[4] is passed first, ahead of the icon and the two texts at
        // slots 1 to 3, to match the parent constructor's order.
        super(bindingComponent, view, 0, (CommonButton) bindings[4],
                (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the passed view so
        // the binding can be fetched from that view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
