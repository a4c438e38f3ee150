/*
 * Binds a tabbed video list screen into the fields of VideoTabBaseBinding, with one live
 * expression: the back icon switches between a chosen and a default drawable according to the
 * selection flag. setVariable or setSelected writes the flag, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under lock,
 * picks the drawable when either bit is set, and applies it to the icon. Slot 1, the icon, is
 * found by its binding tag rather than through the id table.
 */
package app.databinding;

import app.core.ViewIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoTabBinding extends VideoTabBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 2 because slot 0 is the root and slot 1 is the tagged back icon, which
        // mapBindings locates by tag.
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.layout_title, 2);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_title, 3);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tab_layout, 4);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.view_top_line, 5);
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

    public VideoTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 counts the root, the tagged icon and the 12 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public VideoTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters: the icon in slot 1 comes first, the divider
        // in slot 10 comes twelfth and the top line in slot 5 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Removes the marker tag that mapBindings used to find the icon.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass draws the icon from the initial false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. The next pass reads mSelected directly, so a
                // dropped 0x1 changes nothing.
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
            // The unboxing cast throws NullPointerException on null and ClassCastException on a
            // non-Boolean value.
            setSelected((boolean) variable);
        }
        else {
            // Ids other than the icon id are refused, so the method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        // The field is stored before the dirty bit, so the pass that sees 0x1 reads the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled.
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
            // Copy and reset happen under one lock, so updates made during the pass set new bits
            // and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        android.graphics.drawable.Drawable icPanshiIcoChosenAndroidDrawablePanshiIcoDefault = null;

        selected = mSelected;
        // Bit 0x1 (selection changed) and bit 0x2 (full refresh) both trigger the work. When the
        // flags are 0, the drawable stays null and the icon is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if(selected) {
                            // Bits 0x8 and 0x4 mark the chosen branch on the local copy only, and
                            // mDirtyFlags is not changed.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // For example, setSelected(false) leaves the flags at 0x1, so the mask test
                    // passes, selected is false, and the default drawable is loaded with the
                    // icon's context.
                    icPanshiIcoChosenAndroidDrawablePanshiIcoDefault = (selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBack.getContext(), com.tornenex.server.ctsbrush.R.drawable.panshi_ico_chosen)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBack.getContext(), com.tornenex.server.ctsbrush.R.drawable.panshi_ico_default));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask test as above, so the icon is only set when a drawable was
            // actually chosen.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, icPanshiIcoChosenAndroidDrawablePanshiIcoDefault);
        }
    }
}
