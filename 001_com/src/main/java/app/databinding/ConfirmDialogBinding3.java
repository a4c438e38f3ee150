/*
 * Resolves the root and three id-tagged views of one dialog layout and passes the three up to
 * ConfirmDialogBaseBinding as public fields. mapBindings walks the inflated tree using the id map
 * built in the static block. The private constructor then casts each slot, clears the root's tag
 * and schedules a first rebind that binds nothing. With no data variables, the remaining methods
 * only track the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_dialog_unsubscribe: fills the views of ConfirmDialogBaseBinding.
 */
public class ConfirmDialogBinding3 extends ConfirmDialogBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.cancel_text, 2);
        sViewsWithIds.put(R.id.determine_text, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ConfirmDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root plus the three mapped ids; a smaller count would leave no room
        // for slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 follow the id map, so bindings[1] is the content_container view. A cast
        // throws ClassCastException if the layout uses another view type in that position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Succeeds only if the layout's root is a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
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
        // The local field count of 0 passed to super means no observable is ever registered, so
        // there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This start value is replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
