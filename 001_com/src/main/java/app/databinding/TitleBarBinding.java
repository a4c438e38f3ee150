/*
 * Binds a layout whose LinearLayout root holds another LinearLayout and a title text. They are
 * mapped into three slots and handed to the white title-bar base class as bottomParent and
 * titleInclude. There are no variables, so the binding only marks itself dirty when built or
 * invalidated and clears the mark when it rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_title_white_layout: fills the views of TitleWhiteLayoutBinding.
 */
public class TitleBarBinding extends TitleWhiteLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_parent, 1);
        // title_include maps to slot 2, which the constructor casts to TextView, and bottom_parent
        // at slot 1 must be a LinearLayout.
        sViewsWithIds.put(R.id.title_include, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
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
        // requestRebind comes after the lock is released. The flag is already 1 by then, so a
        // check made in between still sees the binding as pending.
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
     * Starts as all ones but is 1 by the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
