/*
 * Binds a video item row under a LinearLayout root to ItemStatusBindingBase: a cover image, a
 * shape view, a check box image, a video icon and a title. mapBindings finds the views by ID, and
 * the array constructor casts and stores them and requests a rebind. No data is bound, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class VideoItemBinding extends ItemStatusBindingBase {
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIds.put(R.id.iv_cover, 1);
        viewIds.put(R.id.iv_shape, 2);
        viewIds.put(R.id.iv_check_box, 3);
        viewIds.put(R.id.iv_video, 4);
        viewIds.put(R.id.tv_title, 5);
    }

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 6 slots: the root at 0 plus five IDs, so R.id.tv_title lands in bindings[5].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The check box from bindings[3] is passed first, then the cover from slot 1. iv_shape at
        // slot 2 is cast only to View, so any view type is accepted there.
        super(bindingComponent, view, 0, (ImageView) bindings[3],
                (ImageView) bindings[1], (View) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[5]);
        // The root must be a LinearLayout for this cast to succeed. Its plain tag is then cleared
        // and the binding is attached to the passed view.
        this.rootLayout = (LinearLayout) bindings[0];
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
