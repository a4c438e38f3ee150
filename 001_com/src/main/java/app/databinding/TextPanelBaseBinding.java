/*
 * Holds the views of a panel with a title, an icon, a subtitle and a message text. The constructor
 * stores each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView messageText;

    /**
     * Three TextView arguments share a type, so their order alone decides which becomes titleText,
     * subtitleText and messageText. descriptionTextView is stored as messageText.
     */
    public TextPanelBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        TextView titleTextView,
        ImageView iconImage,
        TextView subtitleTextView,
        TextView descriptionTextView
    ) {
        super(bindingComponent, root, fieldCount);

        this.titleText = titleTextView;
        this.iconView = iconImage;
        this.subtitleText = subtitleTextView;
        this.messageText = descriptionTextView;
    }
}
