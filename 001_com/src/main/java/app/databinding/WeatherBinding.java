/*
 * Binds a weather layout into WeatherBaseBinding and records pending rebinds in one dirty flag.
 * mapBindings fills eleven slots: indexes 1 to 10 come from sViewsWithIds, and slot 0 is the root,
 * which the base stores as rootLayout. Nothing is bound to variables, so invalidateAll sets the
 * flag to 1 and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.weather.RImageView;

public class WeatherBinding extends WeatherBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_weather_background, 1);
        sViewsWithIds.put(R.id.tv_app_mark, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.iv_weather_state, 4);
        sViewsWithIds.put(R.id.tv_temperature, 5);
        sViewsWithIds.put(R.id.tv_weather_state_des, 6);
        sViewsWithIds.put(R.id.tv_life_index, 7);
        sViewsWithIds.put(R.id.tv_health, 8);
        sViewsWithIds.put(R.id.tv_smile, 9);
        sViewsWithIds.put(R.id.tv_umbrella, 10);
    }

    public WeatherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 plus indexes 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public WeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace: weatherBackground 1, stateIcon 4, rootLayout 0, lifeIndexLayout 2 (keyed by
        // tv_app_mark, cast to LinearLayout), healthText 8, lifeIndexText 7, locationText 3,
        // smileText 9, temperatureText 5, umbrellaText 10, weatherStateDesText 6.
        super(bindingComponent, root, 0, (RImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[6]);
        // rootLayout is set by super, so its tag can be cleared here before setRootTag attaches
        // this binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value by returning true but keeps none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
