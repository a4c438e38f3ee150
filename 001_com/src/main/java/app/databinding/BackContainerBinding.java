/*
 * Binds a layout holding a back label and a container frame to the fields of
 * BaseFrameTitleBinding, looking both views up by id into a three-slot array whose slot 0 is the
 * root. Construction clears the root's tag, registers the binding on the root view and marks it
 * dirty. The first rebind then runs executeBindings, which only resets mDirtyFlags.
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

public class BackContainerBinding extends BaseFrameTitleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public BackContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings puts the tv_back view in slot 1 and fl_container in slot 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public BackContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame (slot 2) is passed before the text view (slot 1) because the base constructor
        // takes them in that order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled but stores nothing, since this binding declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // nonzero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
