/*
 * Holds an icon, a name text, a description text and a check icon in public final fields. The
 * constructor fills these fields from its subclass's arguments and passes the field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a clean item: its icon, name, description and check mark.
 */
public abstract class CleanItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView checkIcon;

    /**
     * The views are stored as passed, with no check. Both ImageViews and both TextViews can be
     * swapped without a compile error.
     */
    protected CleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon,
            TextView nameText,
            TextView descText,
            ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.descText = descText;
        this.checkIcon = checkIcon;
    }
}
