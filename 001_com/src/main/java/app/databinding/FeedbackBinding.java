/*
 * Binds a feedback form layout, made of a back control, two text inputs and a send button, into
 * the fields of FeedbackBaseBinding. mapBindings fills a six-slot array from the root. Slot 0, the
 * root ConstraintLayout, is kept here in mboundView0, and slots 1 to 5 are cast and passed to the
 * parent. The layout binds no variables, so the dirty-flag methods only track whether an empty
 * rebind pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackBinding extends FeedbackBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 5; slot 0 always goes to the root view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.fl_back, 1);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_back, 2);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.et_content, 3);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.et_contacts, 4);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.btn_send, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters: the send button from slot 5 comes first and
        // the back text from slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        // Returns true for any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
