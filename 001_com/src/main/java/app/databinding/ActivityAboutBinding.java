/*
 * Wraps the inflated about layout as a SettingsBaseBinding. The public constructor has mapBindings
 * gather the root and eleven id'd views into an array. The private constructor casts each slot to
 * the type the parent stores, then marks the binding dirty. With no variables or observable
 * fields, a rebind pass only clears the dirty flag and leaves every view as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.SettingsBaseBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_activity_about_us: fills the views of SettingsBaseBinding.
 */
public class ActivityAboutBinding extends SettingsBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so these ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.terms_of_service_item, 3);
        sViewsWithIds.put(R.id.privacy_policy_item, 4);
        sViewsWithIds.put(R.id.version_item, 5);
        sViewsWithIds.put(R.id.renew_item, 6);
        sViewsWithIds.put(R.id.third_party_item, 7);
        sViewsWithIds.put(R.id.personal_data_item, 8);
        sViewsWithIds.put(R.id.unauth_item, 9);
        sViewsWithIds.put(R.id.unsubscribe_item, 10);
        sViewsWithIds.put(R.id.permission_item, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus eleven ids. An index of 12 or more in the table would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order, and each cast must match the view
        // type in the layout. A mismatch throws ClassCastException here, and 0 tells
        // ViewDataBinding there are no observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. The single bit 1 is enough because nothing else
            // is ever tracked.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 1. Later
     * writes and reads happen under this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
