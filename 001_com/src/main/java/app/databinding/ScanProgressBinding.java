/*
 * Binds a layout whose ConstraintLayout root holds an animation view, a RoundProgressBar and two
 * text views, and passes them to ScanProgressBindingBase. No variables are bound and no fields are
 * observed, so the binding never writes to its views. It only tracks a single dirty bit between
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.ui.widget.RoundProgressBar;

public class ScanProgressBinding extends ScanProgressBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (R.id.progress) becomes the RoundProgressBar, and slots 2 and 4 become the two
        // text views. Counting the root, there are five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.la_view, 1);
        sViewsWithIds.put(R.id.tv_anti_virus_name, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv_progress_value, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ScanProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScanProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bar is passed second even though it sits in slot 3, matching the order the
        // superclass constructor expects rather than slot order.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (RoundProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock makes hasPendingBindings report true until the next
        // executeBindings resets the flags to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no observable change can trigger a rebind of this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
