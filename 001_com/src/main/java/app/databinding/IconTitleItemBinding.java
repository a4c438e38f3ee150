/*
 * Binds an item layout with one icon and one title to IconTextBindingBase, using mapBindings to
 * find both by ID under a ConstraintLayout root. Construction casts the slots, stores and tags the
 * root, and requests a rebind. Because nothing is bound from data, executeBindings only clears the
 * dirty flag.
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

public class IconTitleItemBinding extends IconTextBindingBase {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
    }

    public IconTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 3 slots: the root at 0, iv_icon at 1 and tv_title at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    public IconTitleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Icon and title are passed in slot order. If iv_icon in the layout were not an ImageView,
        // this cast would throw during construction.
        super(bindingComponent, view, 0, (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, so setting any variable is reported as
        // handled but no view changes.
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
