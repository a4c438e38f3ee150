/*
 * Binds a settings layout with ten id-tagged views to the fields of ScreenBaseBinding. The short
 * constructor collects the views into an 11-slot array with mapBindings, where slot 0 is the root
 * and slots 1–10 follow sViewsWithIds. The long constructor then passes them by position to the
 * base class, clears the root's tag, attaches the binding to the root and schedules a first
 * rebind. No variables are bound, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public class AdSettingBinding extends ScreenBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static  {
        // Each value is a slot in the bindings array: mapBindings stores the view carrying that id
        // there, and the constructor reads it back by the same number.
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.dividing_bg, 3);
        sViewsWithIds.put(R.id.ll_ad_switch, 4);
        sViewsWithIds.put(R.id.tv_setting_switch, 5);
        sViewsWithIds.put(R.id.iv_ad_setting_open, 6);
        sViewsWithIds.put(R.id.dividing_bg_8, 7);
        sViewsWithIds.put(R.id.ll_ad_info, 8);
        sViewsWithIds.put(R.id.tv_ad_setting_line_1, 9);
        sViewsWithIds.put(R.id.tv_ad_setting_line_2, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public AdSettingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    public AdSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position, not by id. For example, bindings[8]
        // (ll_ad_info) becomes leftPanel and bindings[9] (tv_ad_setting_line_1) becomes titleText.
        // A cast to the wrong widget type throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[7]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, because it runs after
        // super(). This call replaces that value with 1 and schedules the first rebind.
        invalidateAll();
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
        return true;
    }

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

    // nonzero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
