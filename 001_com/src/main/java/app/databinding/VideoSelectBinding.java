/*
 * Binds a video selection screen into the fields of VideoListBinding, with one live expression: an
 * image that shows a chosen or default icon depending on the all-selected flag. setVariable or
 * setAllSelected stores the flag, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under lock, and if either bit is set,
 * it picks the drawable and applies it. Slot 1, the image, has no entry in the id table because
 * mapBindings finds it by its binding tag.
 */
package app.databinding;

import app.core.ViewIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoSelectBinding extends VideoListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 2: slot 0 is the root and slot 1 is the image with a binding
        // expression, which is located by tag rather than by id.
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.layout_title, 2);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_title, 3);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_top, 4);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.btn_allow, 5);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.video_title, 6);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_file_video_count, 7);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_select_all, 8);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.recyclerView, 9);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.view_line, 10);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.layout_bottom, 11);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_delete, 12);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_file_size, 13);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public VideoSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root, the tagged image and the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public VideoSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, the button in slot 5 goes first
        // and the tagged image in slot 1 goes second, while the root in slot 0 is kept separately
        // below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            );
        // The image's tag was only a marker for mapBindings, so it is cleared before the views are
        // used.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass applies the icon even before the selection flag is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. The next pass still
                // reads mSelected directly, so the result is the same.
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
        if (ViewIds.ID_ICON == variableId) {
            // The cast unboxes the argument, so passing null throws NullPointerException and
            // passing a non-Boolean throws ClassCastException.
            setAllSelected((boolean) variable);
        }
        else {
            // Any other id is rejected, so the caller knows that this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllSelected(boolean Selected) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property, then schedules the rebind that swaps the icon.
        notifyPropertyChanged(ViewIds.ID_ICON);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under lock, so a change that arrives
            // during the pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        android.graphics.drawable.Drawable iconAndroidDrawablePanshiIcoChosenAndroidDrawablePanshiIcoDefault = null;

        selected = mSelected;
        // Mask 0x3 covers both the selection change (0x1) and the full refresh (0x2). If neither
        // bit is set, the drawable stays null and the setter below is skipped, so the current
        // image is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if(selected) {
                            // Bits 0x8 and 0x4 record the branch taken on the local copy only;
                            // they never reach mDirtyFlags.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // For example, after setAllSelected(true) the flags are 0x1, and 0x1 & 0x3 is
                    // not zero, so the chosen drawable is loaded with the image's context. With
                    // false, the default drawable is loaded instead.
                    iconAndroidDrawablePanshiIcoChosenAndroidDrawablePanshiIcoDefault = (selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), com.tornenex.server.ctsbrush.R.drawable.panshi_ico_chosen)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), com.tornenex.server.ctsbrush.R.drawable.panshi_ico_default));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied only under the same mask, so the null placeholder is never set on the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, iconAndroidDrawablePanshiIcoChosenAndroidDrawablePanshiIcoDefault);
        }
    }
}
