/*
 * Binds a loading item layout to one boolean, accepted under the BR.expand id and kept in
 * mLoading, which picks the right icon drawable and the title's line limit. setLoading marks dirty
 * bit 0x1 and invalidateAll marks bit 0x2, and both then call requestRebind. executeBindings takes
 * and clears the flags under the lock and updates both views from the current value.
 */
package app.databinding;

import app.core.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.tornenex.server.ctsbrush.R;

public class LoadingItemBinding extends LoadingBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three views are found by id; slots 1 and 2 are filled from view tags instead, which
        // is why two views have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cpi_loading, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root, the two tagged views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoadingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views are cleared once the views are held in fields.
        this.rightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.expand is accepted. The value is unboxed to boolean, so it must be a non-null
        // Boolean, and any other id returns false to show it was not handled.
        if (BR.expand == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside the lock, so a change made during this update stays
        // marked for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        android.graphics.drawable.Drawable rightIconAdrawable = null;
        int rightIconAndroidInputBooleanToString = 0;

        // Mask 0x3 covers both the variable bit and the invalidateAll bit. For example, right
        // after construction the flags are 0x2, 0x2 & 0x3 = 2, so both views are set from the
        // current value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dirtyFlags != 0) {
                    if (loading) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // up arrow with up to ten title lines when set, down arrow with a single line otherwise
            rightIconAdrawable = AppCompatResources.getDrawable(rightIcon.getContext(), loading ? R.drawable.panshi_pm_up_white : R.drawable.panshi_pm_down_white);
            rightIconAndroidInputBooleanToString = loading ? 10 : 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconAdrawable);
            this.titleText.setMaxLines(rightIconAndroidInputBooleanToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
