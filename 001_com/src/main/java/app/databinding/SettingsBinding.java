/*
 * Binds the settings screen layout, which declares no variables. The view constructor lets
 * mapBindings walk the inflated tree and fill a 29-slot array. The array constructor casts every
 * slot to the type SettingsBase expects, passes them in its parameter order, then registers the
 * binding on the root and queues a first rebind. With no expressions, that rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornenex.server.ctsbrush.R;

public class SettingsBinding extends SettingsBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a fixed slot numbered 1 to 28; slot 0 is left for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.fl_logo, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.permission_settings, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_feed_back, 8);
        sViewsWithIds.put(R.id.view_line_1, 9);
        sViewsWithIds.put(R.id.service_terms, 10);
        sViewsWithIds.put(R.id.service_terms_line, 11);
        sViewsWithIds.put(R.id.privacy_policy, 12);
        sViewsWithIds.put(R.id.privacy_policy_line, 13);
        sViewsWithIds.put(R.id.ll_app_permission, 14);
        sViewsWithIds.put(R.id.tv_permission, 15);
        sViewsWithIds.put(R.id.ll_personal_view, 16);
        sViewsWithIds.put(R.id.tv_personal_data, 17);
        sViewsWithIds.put(R.id.ll_third_party, 18);
        sViewsWithIds.put(R.id.tv_third_party, 19);
        sViewsWithIds.put(R.id.tv_use_setting, 20);
        sViewsWithIds.put(R.id.view_line_2, 21);
        sViewsWithIds.put(R.id.tv_cancel_auth, 22);
        sViewsWithIds.put(R.id.view_line4, 23);
        sViewsWithIds.put(R.id.tv_unsubscribe, 24);
        sViewsWithIds.put(R.id.view_line_5, 25);
        sViewsWithIds.put(R.id.ll_app_version, 26);
        sViewsWithIds.put(R.id.tv_version, 27);
        sViewsWithIds.put(R.id.tv_app_vn, 28);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 equals the root plus the 28 ids above, so an id added to the map needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit SettingsBase's parameters. For example, slot 3
        // (fl_logo) comes first, slot 28 (tv_app_vn) is the fourteenth view argument, and slots 7,
        // 9, 21, 23 and 25 fill the five divider parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            );
        // Slot 0 is the root ConstraintLayout. Its marker tag is cleared, and setRootTag lets the
        // binding be looked up from the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed in, because 0x1 is the only flag this
                // binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables, every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no views to update; clearing the flag only turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
