/*
 * Binds the views of a scrollable cleaning screen into the fields declared by BaseScrollBinding.
 * The static id table gives each view a slot from 1 to 22, mapBindings fills a 23-slot array by
 * walking the root view, and the second constructor casts each slot into the parent constructor's
 * parameter list. The layout binds no variables, so a rebind pass only clears the dirty flag.
 * invalidateAll sets that flag and schedules the pass, and hasPendingBindings reports it until the
 * pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeepCleanBinding extends BaseScrollBinding {

    /**
     * No layouts are included, so mapBindings receives null here and maps only the ids listed
     * below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; numbering starts at 1 because
     * slot 0 is the root view, which mapBindings places there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_top_bg, 1);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_back, 2);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_normal_content, 3);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_content, 4);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.iv_header_icon, 5);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content, 6);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content_focus, 7);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content_focus_ext, 8);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_content2, 9);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content2, 10);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content_focus2, 11);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_content_des, 12);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.fl_container, 13);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.recycler_view, 14);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.rl_deep_clean, 15);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_clean, 16);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_clean_text, 17);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_deep_size, 18);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ll_deep_btn, 19);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.tv_deep_clean, 20);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.lav_manual_click, 21);
        sViewsWithIds.put(com.tornenex.server.ctsbrush.R.id.ad_container, 22);
    }

    public DeepCleanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: slot 0 for the root plus the 22 ids registered above, so adding
        // an id to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DeepCleanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: slot 22 comes first,
        // and slot 0, the root cast to the scroll layout, comes twelfth. The leading 0 is the
        // number of observable fields tracked, which matches onFieldChange having nothing to
        // watch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.tornenex.server.ctsbrush.ui.widget.FixBugScrollableLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        // The root's tag was used by mapBindings to locate it, so it is cleared before setRootTag
        // stores this binding on the root.
        this.mScrollableLayout.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag set, so hasPendingBindings returns true until the first
        // executeBindings call.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags, under the
            // same lock that invalidateAll writes them.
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
        // Returns true for every id, yet nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
