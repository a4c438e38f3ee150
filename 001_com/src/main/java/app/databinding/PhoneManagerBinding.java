/*
 * Binds a layout with no variables and nineteen id-tagged views, among them four PmItemView items,
 * a Lottie animation and an AppCompat button. mapBindings gathers them into a 20-slot array, and
 * the constructor casts slots 1 to 19 in order into PmDetailBaseBinding and keeps slot 0 as the
 * LinearLayout root. The single dirty flag, guarded by the instance lock, is set on invalidateAll
 * and cleared by the empty executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.function.phonemanger.PmItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_activity_phone_manager: fills the views of PmDetailBaseBinding.
 */
public class PhoneManagerBinding extends PmDetailBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices follow the superclass's parameter order, not the order of views on screen:
        // first_item_view is 9 but second_item_view is 11, with button_bar at 10 between them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.animation_view, 7);
        sViewsWithIds.put(R.id.top_divider, 8);
        sViewsWithIds.put(R.id.first_item_view, 9);
        sViewsWithIds.put(R.id.button_bar, 10);
        sViewsWithIds.put(R.id.second_item_view, 11);
        sViewsWithIds.put(R.id.third_item_view, 12);
        sViewsWithIds.put(R.id.fourth_item_view, 13);
        sViewsWithIds.put(R.id.bottom_divider, 14);
        sViewsWithIds.put(R.id.middle_divider, 15);
        sViewsWithIds.put(R.id.title_text, 16);
        sViewsWithIds.put(R.id.subtitle_text, 17);
        sViewsWithIds.put(R.id.value_text, 18);
        sViewsWithIds.put(R.id.footer_text, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PhoneManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 for the root plus the nineteen indices above; mapBindings creates an array
        // of exactly that length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PhoneManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts to the app's PmItemView and to LottieAnimationView require those classes to be
        // the exact or parent types of the inflated views; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LottieAnimationView) bindings[7]
            , (View) bindings[8]
            , (PmItemView) bindings[9]
            , (LinearLayoutCompat) bindings[10]
            , (PmItemView) bindings[11]
            , (PmItemView) bindings[12]
            , (PmItemView) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the tag drops the marker mapBindings matched for slot 0; setRootTag then stores
        // the binding itself under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Any id is rejected with false because the layout declares no variables, so setting one has
     * no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * With zero observed fields passed to the superclass, no field change can arrive, and false
     * means nothing needs rebinding.
     */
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
