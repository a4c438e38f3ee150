/*
 * Holds four views of one layout as final fields, passed once by a subclass; the class only stores
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the exit-virus dialog: the icon, the title, the description and the action button.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * The button comes first here, then icon, title and description; titleText and descText share
     * the TextView type, so a swap still compiles.
     */
    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton actionButton,
            ImageView iconImage,
            TextView titleText,
            TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
    }
}
