/*
 * Concrete binding for a card layout with a close image, an icon, two texts and a CommonButton. It
 * binds no variables, so executeBindings only clears the dirty flag. mapBindings fills a six-slot
 * array: slot 0 is the root and slots 1 to 5 are the children registered in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public class CleanCardBindingImpl extends CleanCardBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; every read and write holds the instance lock.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CleanCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CleanCardBindingImpl(DataBindingComponent component, View root, Object[] binding) {
        // Slots are reordered to fit the superclass parameters: 5 is action_clean, 2 clean_icon, 1
        // img_close, 3 text_clean and 4 text_desc.
        super(component, root, 0, (CommonButton) binding[5], (ImageView) binding[2], (ImageView) binding[1], (TextView) binding[3], (TextView) binding[4]);
        // All bits stay set until invalidateAll, called last, narrows the value to 1 and requests
        // a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) binding[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.clean_icon, 2);
        sViewsWithIds.put(R.id.text_clean, 3);
        sViewsWithIds.put(R.id.text_desc, 4);
        sViewsWithIds.put(R.id.action_clean, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this binding holds no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
