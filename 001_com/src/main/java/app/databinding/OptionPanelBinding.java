/*
 * Binds an option-panel layout to the fields of FramePanelBaseBinding. The public constructor lets
 * mapBindings fill six slots with the root and five id-marked views. The array constructor then
 * casts the container, close icon, texts and background view. dirtyFlags records whether a rebind
 * is pending; it is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class OptionPanelBinding extends FramePanelBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for mapBindings. For example, top_bg in slot 1 is passed as the background
        // View, and ad_container in slot 4 becomes adContainer.
        viewsWithIds.put(R.id.top_bg, 1);
        viewsWithIds.put(R.id.opt_title, 2);
        viewsWithIds.put(R.id.opt_subtitle, 3);
        viewsWithIds.put(R.id.ad_container, 4);
        viewsWithIds.put(R.id.ic_close, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets all bits, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;
    public OptionPanelBinding(@Nullable DataBindingComponent component, @NonNull View rootView) {
        // Six slots: the root at 0 plus the five ids above.
        this(component, rootView, mapBindings(component, rootView, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view values are set.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings after marking the binding dirty.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields exist, so nothing triggers a rebind.
        return false;
    }

    public OptionPanelBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        // Slots are passed as 4, 5, 3, 2, 1 to match the parent's order of frame, close, subtitle,
        // title and background. Slot 3 (opt_subtitle) therefore comes before slot 2 (opt_title).
        super(component, rootView, 0, (FrameLayout) boundViews[4], (ImageView) boundViews[5], (TextView) boundViews[3], (TextView) boundViews[2], (View) boundViews[1]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's tag and registers this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ignores the value and reports success for any id.
        return true;
    }


}
