/*
 * Wraps the inflated screen locker layout as a StatusPanelBinding. The public constructor has
 * mapBindings place the root and ten id'd views in an 11-slot array. The private constructor casts
 * slots 1 to 10 into the parent's parameters and keeps slot 0 as the root, then calls
 * invalidateAll. That call schedules a pass which only clears the dirty flag, since nothing in the
 * layout is bound to data.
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
 * Binding for panshi_qx_activity_screen_locker_new: fills the views of StatusPanelBinding.
 */
public class CleanHomeBinding extends StatusPanelBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the parent's parameter order. For example, text1 at slot 6 becomes
        // bindings[6], is cast to TextView and is passed as the sixth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.icon_first, 2);
        sViewsWithIds.put(R.id.icon_second, 3);
        sViewsWithIds.put(R.id.icon_third, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.text1, 6);
        sViewsWithIds.put(R.id.text2, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.text4, 9);
        sViewsWithIds.put(R.id.text5, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CleanHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus the ten ids numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CleanHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container at slot 1 must be a FrameLayout and content_layout at slot 5 a LinearLayout.
        // Any other type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Slot 0 is the root, which this class keeps privately instead of passing it to the
        // parent.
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
        // The only work of a rebind. Once it runs, hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
