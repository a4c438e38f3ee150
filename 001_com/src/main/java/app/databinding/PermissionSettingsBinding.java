/*
 * Wraps a layout with no variables and twenty-seven id-tagged views. The public constructor asks
 * mapBindings for a 28-slot array. The private one casts slots 1 to 27 in order to the types
 * ScanResultBinding's constructor expects, keeps slot 0 as the LinearLayout root, tags the root
 * with this binding and requests a first pass. The only mutable state is mDirtyFlags, guarded by
 * the instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_settings: fills the views of ScanResultBinding.
 */
public class PermissionSettingsBinding extends ScanResultBinding {

    /**
     * Null because the layout pulls in no other layouts through include, so mapBindings has no
     * nested bindings to build.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once at class load and shared by all instances. For example, R.id.value_text maps
        // to 9, so the view carrying that id is stored in bindings[9], cast to TextView and passed
        // as the ninth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.panel_left, 3);
        sViewsWithIds.put(R.id.panel_center, 4);
        sViewsWithIds.put(R.id.panel_right, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.title_divider, 8);
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.value_divider, 10);
        sViewsWithIds.put(R.id.label_text, 11);
        sViewsWithIds.put(R.id.caption_text, 12);
        sViewsWithIds.put(R.id.footer_text, 13);
        sViewsWithIds.put(R.id.footer_divider, 14);
        sViewsWithIds.put(R.id.hint_text, 15);
        sViewsWithIds.put(R.id.hint_divider, 16);
        sViewsWithIds.put(R.id.status_text, 17);
        sViewsWithIds.put(R.id.status_divider, 18);
        sViewsWithIds.put(R.id.badge_text, 19);
        sViewsWithIds.put(R.id.badge_divider, 20);
        sViewsWithIds.put(R.id.action_text, 21);
        sViewsWithIds.put(R.id.action_divider, 22);
        sViewsWithIds.put(R.id.extra_divider1, 23);
        sViewsWithIds.put(R.id.extra_divider2, 24);
        sViewsWithIds.put(R.id.extra_divider3, 25);
        sViewsWithIds.put(R.id.extra_divider4, 26);
        sViewsWithIds.put(R.id.extra_divider5, 27);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PermissionSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must be one more than the largest index above, 27, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PermissionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are tracked, which is why onFieldChange has nothing to
        // handle. Each cast throws ClassCastException right here if the layout's view at that slot
        // has another type.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings when they
        // run on other threads.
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
        return false;
    }

    /**
     * With no expressions to evaluate, the pass only resets the flag to 0, after which
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
