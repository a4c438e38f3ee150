/*
 * Wraps the inflated screen locker layout as a ListItemLayoutBinding. mapBindings gathers the root
 * and six id'd views into a 7-slot array. The private constructor casts slots 1 to 6 into the
 * parent's parameters and keeps slot 0. Then invalidateAll schedules one pass, which only resets
 * the dirty flag because no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_screen_locker: fills the views of ListItemLayoutBinding.
 */
public class CleanResultBinding extends ListItemLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots fix parameter order. For example, icon_view at slot 3 is cast to ImageView and
        // passed third, while state_view at slot 4 is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_text, 1);
        sViewsWithIds.put(R.id.tips_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.state_view, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CleanResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CleanResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout, so frame_layout has to be a FrameLayout and
        // progress_layout a LinearLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[6]
            );
        // The root at slot 0 stays private. The parent receives only slots 1 to 6.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones until the constructor's invalidateAll sets it to 1. executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
