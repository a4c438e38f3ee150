/*
 * Exposes the views of a weather layout as public final fields: an RImageView background, a state
 * icon, the root ConstraintLayout, a life-index LinearLayout and seven TextViews for location,
 * temperature, state description, life index, health, smile and umbrella. Each is set once by the
 * constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.function.weather.RImageView;

public abstract class WeatherBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView healthText;
    @NonNull
    public final TextView lifeIndexText;
    @NonNull
    public final LinearLayout lifeIndexLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView smileText;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView umbrellaText;
    @NonNull
    public final TextView weatherStateDesText;
    @NonNull
    public final RImageView weatherBackground;

    /**
     * The seven TextView parameters follow in alphabetical order, so callers must keep to that
     * order; a swap compiles silently and puts text into the wrong view.
     */
    public WeatherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RImageView weatherBackground2, ImageView stateIcon2, ConstraintLayout rootLayout2, LinearLayout lifeIndexLayout2, TextView healthText2, TextView lifeIndexText2, TextView locationText2, TextView smileText2, TextView temperatureText2, TextView umbrellaText2, TextView weatherStateDesText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherBackground = weatherBackground2;
        this.stateIcon = stateIcon2;
        this.rootLayout = rootLayout2;
        this.lifeIndexLayout = lifeIndexLayout2;
        this.healthText = healthText2;
        this.lifeIndexText = lifeIndexText2;
        this.locationText = locationText2;
        this.smileText = smileText2;
        // Assignment order differs from parameter order, which has no effect because each field
        // takes only its own parameter.
        this.umbrellaText = umbrellaText2;
        this.temperatureText = temperatureText2;
        this.weatherStateDesText = weatherStateDesText2;
    }
}
