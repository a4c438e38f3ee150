/*
 * Binds the video-clean page, including a title bar that is brought in by an include and gets its
 * own child binding. mapBindings builds a 13-slot array: slot 0 is the root LinearLayout, slot 1
 * holds the title bar binding, and slots 2 to 12 hold views found by ID. The private constructor
 * passes slots 1 to 12 to the same-named parent in app.databinding. Invalidation, pending checks,
 * rebinding and the lifecycle owner are all passed on to titleBar, so the page and its header
 * rebind together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.TitleWhiteLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_fragment_video_clean_layout: fills the views of VideoCleanBinding.
 */
public class VideoCleanBinding extends app.databinding.VideoCleanBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the slot count given to mapBindings. setIncludes(0, ...) states that
        // the root in slot 0 contains one include of panshi_qx_title_white_layout whose binding
        // goes into slot 1, which is why slot 1 is cast to TitleWhiteLayoutBinding rather than to
        // a View.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"panshi_qx_title_white_layout"},
            new int[] {1},
            new int[] {R.layout.panshi_qx_title_white_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clean, 2);
        sViewsWithIds.put(R.id.result_layout, 3);
        sViewsWithIds.put(R.id.lottie_scan, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.layout_scanning, 7);
        sViewsWithIds.put(R.id.layout_scanned, 8);
        sViewsWithIds.put(R.id.layout_size, 9);
        sViewsWithIds.put(R.id.tv_scan_size, 10);
        sViewsWithIds.put(R.id.layout_cleaning, 11);
        sViewsWithIds.put(R.id.tv_clean_size, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public VideoCleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VideoCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the observed-field count reserves local field 0 for the title bar;
        // onFieldChange accepts only that id.
        super(bindingComponent, root, 1
            , (TitleWhiteLayoutBinding) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            );
        // Makes this binding the container of titleBar, so a rebind requested by the title bar is
        // routed through this page's rebind.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the title bar's field bit, so the whole-page flag uses bit 1, which is 0x2.
            // titleBar is invalidated as well, so its views are rebound together with the page.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field N is the N-th included layout; a change in it marks its bit dirty.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Example: localFieldId 0 sets bit 0, turning 0x0 into 0x1. Any other id returns
                // false and leaves the flags unchanged.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this rebind, after this page's flags are
        // cleared.
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
