/*
 * Data binding class for a clean-screen layout. It passes the size and unit TextViews, a
 * CommonButton and an ExpandableListView to its parent class and keeps the LinearLayout root
 * itself. With no variables, its dirty flag is set by invalidateAll and cleared by
 * executeBindings, with nothing else to update.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ExpandableListView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_fragment_clean_display: fills the views of CleanDisplayBinding.
 */
public class CleanDisplayBinding extends app.databinding.CleanDisplayBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the argument positions passed to the parent constructor
        // below.
        sViewsWithIds.put(R.id.size_text, 1);
        sViewsWithIds.put(R.id.unit_text, 2);
        sViewsWithIds.put(R.id.clean_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CleanDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CleanDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in slot order 1 to 4; a cast fails if the view found for
        // an id is of a different class.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (CommonButton) bindings[3]
            , (ExpandableListView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit stays set until the constructor's invalidateAll sets the field to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
