/*
 * Exposes a compact weather view set as final fields: an RImageView background, a state icon, a
 * ConstraintLayout Group, the root ConstraintLayout and a temperature text, each assigned once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.function.weather.RImageView;

public abstract class WeatherGroupBaseBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so hiding the group hides those views together.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final RImageView weatherBackground;

    public WeatherGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RImageView weatherBackground2, ImageView stateIcon2, Group group2, ConstraintLayout rootLayout2, TextView temperatureText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherBackground = weatherBackground2;
        this.stateIcon = stateIcon2;
        this.group = group2;
        this.rootLayout = rootLayout2;
        this.temperatureText = temperatureText2;
    }
}
