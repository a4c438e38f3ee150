/*
 * Binds a preview screen with a top bar of three icon-and-label groups over a FileViewPager and
 * hands those views to FileViewPagerBinding. It has one variable, the select flag. setVariable or
 * setSelected stores it, marks bit 0x1 dirty and schedules a rebind. executeBindings then redraws
 * the second icon from that flag. invalidateAll uses bit 0x2, so both paths end in the same icon
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tornenex.server.ctsbrush.function.filemanager.FileViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_fm_preview: fills the views of FileViewPagerBinding.
 */
public class FileViewPagerBinding2 extends FileViewPagerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 11 in the order of the casts in the private constructor; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_first, 1);
        sViewsWithIds.put(R.id.iv_second, 2);
        sViewsWithIds.put(R.id.iv_third, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.layout_first, 5);
        sViewsWithIds.put(R.id.layout_second, 6);
        sViewsWithIds.put(R.id.layout_third, 7);
        sViewsWithIds.put(R.id.tv_first, 8);
        sViewsWithIds.put(R.id.tv_second, 9);
        sViewsWithIds.put(R.id.tv_third, 10);
        sViewsWithIds.put(R.id.pager, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FileViewPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers the root plus the eleven mapped ids; pager, in slot 11, is the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FileViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, for example slot 4 must be a
        // ConstraintLayout and slot 11 the FileViewPager, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (FileViewPager) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, separate from the select bit 0x1. The assignment also clears a pending
            // 0x1, which is harmless since executeBindings redraws from mSelected either way.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.core.BR.select == variableId) {
            // A null variable throws NullPointerException when unboxed to boolean, and a
            // non-Boolean value throws ClassCastException.
            setSelected((boolean) variable);
            return true;
        }
        // Returning false tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        // The value is stored before the dirty bit is set, so a rebind triggered by the bit reads
        // the new value.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding that the select property changed, separately
        // from redrawing the icon.
        notifyPropertyChanged(app.core.BR.select);
        // Requests a rebind so the icon is updated on a later frame rather than immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the view is touched; a setSelected that runs after
            // this sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The check icon shows whether the current page's file is selected.
        ivSecond.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSecond.getContext(),
                mSelected ? R.drawable.panshi_ico_chosen : R.drawable.panshi_ico_default));
    }

    /**
     * Replaced by 0x2 from invalidateAll during construction, which makes the first pass draw the
     * icon from the initial mSelected.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
