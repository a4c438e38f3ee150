/*
 * Exposes a permission prompt's views as public final fields: close and main icons, a LinearLayout
 * container, a line view and five TextViews (titleText, tipText, tv1Text, fiveGText, grantText),
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView fiveGText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tv1Text;
    @NonNull
    public final TextView grantText;

    /**
     * The five TextView parameters are adjacent, so a caller that swaps two still compiles but
     * binds the wrong text; icon also comes before closeIcon here.
     */
    public PermissionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon2, ImageView closeIcon2, View line2, LinearLayout container2, TextView tv1Text2, TextView fiveGText2, TextView grantText2, TextView tipText2, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon2;
        this.icon = icon2;
        this.line = line2;
        this.container = container2;
        this.fiveGText = fiveGText2;
        this.grantText = grantText2;
        this.tv1Text = tv1Text2;
        this.tipText = tipText2;
        this.titleText = titleText2;
    }
}
