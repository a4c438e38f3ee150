/*
 * An abstract base that holds five views for a status item: three images, a divider and a title
 * text, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * Typed as a plain View, so any view class can fill the divider slot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;

    public ItemStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowIcon, ImageView badgeIcon, View divider, ImageView statusIcon,
            TextView titleText) {
        // The field count goes unchanged to ViewDataBinding, which sizes its observed-field table
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
    }
}
