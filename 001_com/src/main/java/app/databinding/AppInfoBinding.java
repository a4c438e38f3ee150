/*
 * Binds a layout with a close icon, an app icon, an app-name text, a content text and a
 * CommonButton action, handing each view to UsePermissionBinding by its mapped ID. The
 * one-argument constructor walks the view tree with mapBindings, and the array constructor casts
 * the slots, tags the root and marks the binding dirty. No variables or observed fields are bound,
 * so executeBindings only clears the flag that invalidateAll set.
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

public class AppInfoBinding extends UsePermissionBinding {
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
        viewIds.put(R.id.clean_icon, 2);
        viewIds.put(R.id.text_app_name, 3);
        viewIds.put(R.id.up_content, 4);
        viewIds.put(R.id.up_action, 5);
    }

    public AppInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 6 slots: slot 0 is the root layout and slots 1 to 5 are the IDs in viewIds, so
        // R.id.up_action lands in bindings[5].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    public AppInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in the parent's parameter order, not index order: bindings[2] (clean_icon) is
        // passed first and bindings[1] (ic_close) second. The 0 means no observed fields.
        super(bindingComponent, view, 0, (ImageView) bindings[2],
                (ImageView) bindings[1], (TextView) bindings[3],
                (CommonButton) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
