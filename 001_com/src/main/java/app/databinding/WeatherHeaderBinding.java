/*
 * Connects the inflated weather layout to the five view fields of WeatherGroupBaseBinding.
 * mapBindings fills a 6-slot array from the root, with slot 0 as the root and slots 1 to 5 as the
 * ids listed in sViewsWithIds. The private constructor casts each slot to its field type and hands
 * the views up. The layout has no variables, so rebinding only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.tornenex.server.ctsbrush.function.weather.RImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_view_floating_weather_pack_up_layout: fills the views of WeatherGroupBaseBinding.
 */
public class WeatherHeaderBinding extends WeatherGroupBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers fix the cast order below: weather_background in slot 1 becomes the
        // RImageView argument, and temperature_text in slot 5 becomes the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_background, 1);
        sViewsWithIds.put(R.id.state_icon, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.temperature_text, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public WeatherHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five ids; adding an id needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeatherHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RImageView) bindings[1]
            , (ImageView) bindings[2]
            , (Group) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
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
