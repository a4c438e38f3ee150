/*
 * Binds a scan item layout under a ConstraintLayout root to LottieProgressBinding: a Lottie
 * animation, a RoundProgressBar and three texts (count, name and progress value). mapBindings
 * finds the views by ID, they are cast and stored once, and invalidateAll then marks the binding
 * dirty and requests a rebind. executeBindings writes nothing to the views; it only resets
 * dirtyFlags, so hasPendingBindings is false afterwards.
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

public class VirusScanItemBinding extends LottieProgressBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIds.put(R.id.la_view, 1);
        viewIds.put(R.id.tv_anti_virus_count, 2);
        viewIds.put(R.id.tv_anti_virus_name, 3);
        viewIds.put(R.id.progress, 4);
        viewIds.put(R.id.tv_progress_value, 5);
    }

    public VirusScanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 6 slots: the root at 0 and five IDs, so R.id.progress fills bindings[4].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    public VirusScanItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in parent order, not slot order: the animation from slot 1, the progress bar from
        // slot 4, then the texts from slots 2, 3 and 5.
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[1],
                (RoundProgressBar) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Returns false for every field because no observable fields are registered (the count
        // passed to the parent is 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
