/*
 * Concrete binding for the aspect-ratio item layout: it takes four views out of the inflated root
 * and keeps dirty bits for the item and for a full refresh. When executeBindings runs, it copies
 * the item's colors, icon, name, background and ratio onto those views. setAspectRatio and
 * invalidateAll set a bit under the object's lock and request a rebind. executeBindings takes and
 * clears the bits under the same lock, then does the view work outside it.
 */
package evsania;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import bindingadapters.AspectRatioBindingAdapter;
import bindingresources.BR;

public class AspectRatioItemBindingImpl extends AspectRatioItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView2;

    public AspectRatioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for the layout's four views, from index 0, the root LinearLayout, to
        // index 3, the title, and passes the array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AspectRatioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        // Each mapped view's tag is reset to null, and setRootTag then ties the root to this
        // binding.
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit, but 0x2 alone passes the 0x3
            // mask in executeBindings, so the item is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the aspectRatio id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.aspectRatio == variableId) {
            setAspectRatio((com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAspectRatio(@Nullable com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem AspectRatio) {
        this.mAspectRatio = AspectRatio;
        synchronized (this) {
            // Bit 0x1 marks the item as changed; notifyPropertyChanged then tells listeners of the
            // aspectRatio property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aspectRatio);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter that runs during the view
        // updates sets a fresh bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem test = mAspectRatio;
        int textColor = 0;
        int imageColor = 0;
        android.graphics.drawable.Drawable containerSelector = null;
        android.graphics.drawable.Drawable drawableRes = null;
        String name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default, so the views get no background,
                // no icon, text color 0 and null text.
                if (test != null) {
                    textColor = test.getTextColor();
                    drawableRes = test.getIconDrawable(getRoot().getContext());
                    name = test.getName(getRoot().getContext());
                    imageColor = test.getImageColor();
                    containerSelector = test.getBackground(getRoot().getContext());
                }
        }
        // Either a new item (0x1) or a full refresh (0x2) reapplies every view, and
        // bindAspectRatio then receives the item even when it is null; with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.container, containerSelector);
            AspectRatioBindingAdapter.bindAspectRatio(this.container, test);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawableRes);
            this.titleView.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
            // The image color filter is applied only when the build SDK level is 8 or higher.
            if (getBuildSdkInt() >= 8) {
                this.mboundView2.setColorFilter(imageColor);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): aspectRatio
        flag 1 (0x2L): null
    flag mapping end*/
}
