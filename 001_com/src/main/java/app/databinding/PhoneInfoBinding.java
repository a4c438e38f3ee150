/*
 * Binds a layout with no variables whose root is a FrameLayout and which has nineteen id-tagged
 * views. The public constructor has mapBindings fill a 20-slot array, and the private one hands
 * slots 1 to 19 to OptimizeScrollBinding in field order. The binding then marks the root as its
 * own and flags itself dirty. Later passes do nothing but clear that flag, and this class sets no
 * view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_fragment_home: fills the views of OptimizeScrollBinding.
 */
public class PhoneInfoBinding extends OptimizeScrollBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The same R.id.scroll_view also appears in PhoneManagerBinding, mapped to 2 there and to
        // 6 here; each class reads only its own table, so the indices need not agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_brand_text, 1);
        sViewsWithIds.put(R.id.phone_model_text, 2);
        sViewsWithIds.put(R.id.cpu_text, 3);
        sViewsWithIds.put(R.id.one_key_layout, 4);
        sViewsWithIds.put(R.id.clean_now_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.title_bg_view, 7);
        sViewsWithIds.put(R.id.storage_detail_text, 8);
        sViewsWithIds.put(R.id.solve_now_layout, 9);
        sViewsWithIds.put(R.id.fun_recycler_view, 10);
        sViewsWithIds.put(R.id.storage_size_text, 11);
        sViewsWithIds.put(R.id.clean_front_view, 12);
        sViewsWithIds.put(R.id.clean_after_view, 13);
        sViewsWithIds.put(R.id.security_front_view, 14);
        sViewsWithIds.put(R.id.security_after_view, 15);
        sViewsWithIds.put(R.id.security_size_text, 16);
        sViewsWithIds.put(R.id.security_text, 17);
        sViewsWithIds.put(R.id.security_button_text, 18);
        sViewsWithIds.put(R.id.phone_brand_image, 19);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public PhoneInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills slot 0 with the tagged root
        // and slots 1 to 19 with the views whose ids are listed; a listed id with no matching view
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PhoneInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            );
        // Cast to FrameLayout, so the root must be a FrameLayout or a subclass of it, or
        // construction fails with ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that all fields and the root tag are in place before a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
