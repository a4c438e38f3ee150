/*
 * Wraps the inflated battery optimization layout as a MainBaseBinding by looking up thirty-five
 * id'd views once. The public constructor builds a 36-slot array with mapBindings. The private
 * constructor casts slots 1 to 35 into the parent's parameters and keeps slot 0 as the root. After
 * that the binding is marked dirty, and its rebind pass only clears the flag because the layout
 * declares no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_battery_optimization: fills the views of MainBaseBinding.
 */
public class BatteryStatusBinding extends MainBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id its array slot. The slot number decides which parent
        // parameter receives that view, since the constructor passes slots 1 to 35 in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.card_layout, 2);
        sViewsWithIds.put(R.id.icon_add, 3);
        sViewsWithIds.put(R.id.icon_back, 4);
        sViewsWithIds.put(R.id.icon_close, 5);
        sViewsWithIds.put(R.id.icon_menu, 6);
        sViewsWithIds.put(R.id.icon_search, 7);
        sViewsWithIds.put(R.id.icon_settings, 8);
        sViewsWithIds.put(R.id.icon_share, 9);
        sViewsWithIds.put(R.id.item_layout_eight, 10);
        sViewsWithIds.put(R.id.item_layout_five, 11);
        sViewsWithIds.put(R.id.item_layout_four, 12);
        sViewsWithIds.put(R.id.item_layout_one, 13);
        sViewsWithIds.put(R.id.item_layout_seven, 14);
        sViewsWithIds.put(R.id.item_layout_six, 15);
        sViewsWithIds.put(R.id.item_layout_three, 16);
        sViewsWithIds.put(R.id.item_layout_two, 17);
        // For example, home_layout gets slot 18, so bindings[18] is cast to ConstraintLayout and
        // becomes the eighteenth view argument, right after the eight item layouts in slots 10 to
        // 17.
        sViewsWithIds.put(R.id.home_layout, 18);
        sViewsWithIds.put(R.id.animation_view, 19);
        sViewsWithIds.put(R.id.header_layout, 20);
        sViewsWithIds.put(R.id.caption_text, 21);
        sViewsWithIds.put(R.id.count_text, 22);
        sViewsWithIds.put(R.id.desc_text, 23);
        sViewsWithIds.put(R.id.hint_text, 24);
        sViewsWithIds.put(R.id.label_text, 25);
        sViewsWithIds.put(R.id.note_text, 26);
        sViewsWithIds.put(R.id.percent_text, 27);
        sViewsWithIds.put(R.id.size_text, 28);
        sViewsWithIds.put(R.id.status_text, 29);
        sViewsWithIds.put(R.id.subtitle_text, 30);
        sViewsWithIds.put(R.id.time_text, 31);
        sViewsWithIds.put(R.id.tip_text, 32);
        sViewsWithIds.put(R.id.title_text, 33);
        sViewsWithIds.put(R.id.unit_text, 34);
        sViewsWithIds.put(R.id.value_text, 35);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public BatteryStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 36 is the root at slot 0 plus the thirty-five ids numbered 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private BatteryStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout view whose type differs from its cast, such as a non-TextView at slot 21,
        // throws ClassCastException during construction. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (LottieAnimationView) bindings[19]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            );
        // The root is read from slot 0, which mapBindings reserves for the top view of the tree.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable object was ever registered with the 0 field count,
        // so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole rebind. No view reads data, so clearing the flag is all that
            // executeBindings has to do.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones until invalidateAll sets it to 1. Any nonzero value reads as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
