/*
 * Binds a layout with no variables. mapBindings collects the root and nine id-tagged views into a
 * ten-slot array, and the constructor casts slots 1 to 9 in order into PermissionsSettingBinding's
 * fields and keeps slot 0 as the root. After construction the binding only tracks one dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_permissions_setting: fills the views of PermissionsSettingBinding.
 */
public class PermissionListBinding extends PermissionsSettingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.protect_mode_switch, 1);
        sViewsWithIds.put(R.id.verify_hint, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        // Worked example: a view with id R.id.phone_row lands in slot 4, is cast to LinearLayout
        // and becomes phoneRow, the fourth view argument.
        sViewsWithIds.put(R.id.phone_row, 4);
        sViewsWithIds.put(R.id.storage_row, 5);
        sViewsWithIds.put(R.id.location_row, 6);
        sViewsWithIds.put(R.id.phone_status_text, 7);
        sViewsWithIds.put(R.id.storage_status_text, 8);
        sViewsWithIds.put(R.id.location_status_text, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PermissionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PermissionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // The root is cast to LinearLayout, so this binding can only be built over a layout whose
        // outermost view is a LinearLayout or a subclass of it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding later
        // finds it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings reports true
        // until that pass runs.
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
     * Returning false tells the caller the id is unknown to this layout, and it does so for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
