/*
 * Binds a headline strip layout into NewsMarqueeBaseBinding. mapBindings fills four slots, three
 * through sViewsWithIds and slot 0 as the root container, and the constructor hands them to the
 * base by cast. No variables are bound, so the rebind cycle only sets mDirtyFlags to 1 in
 * invalidateAll and back to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeView;

public class NewsMarqueeBinding extends NewsMarqueeBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_news_background, 1);
        sViewsWithIds.put(R.id.tv_mark, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public NewsMarqueeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NewsMarqueeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backgroundView gets slot 1 (iv_news_background), container gets slot 0, marqueeView gets
        // slot 3 (tv_content) and contentText gets slot 2 (tv_mark); the MarqueeView cast fails
        // here if tv_content holds another view type.
        super(bindingComponent, root, 0, (View) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (MarqueeView) bindings[3], (TextView) bindings[2]);
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll, until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
