/*
 * Holds the views of a panel with a CommonButton, an image and three labels. Subclasses pass the
 * views to the constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public abstract class TriActionBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final CommonButton primaryButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    /**
     * The order is: button, image, title, message, footer. bubbleImage is stored as iconView,
     * descriptionLabel as messageText and warningLabel as footerText.
     */
    public TriActionBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        CommonButton actionBtn,
        ImageView bubbleImage,
        TextView titleLabel,
        TextView descriptionLabel,
        TextView warningLabel
    ) {
        super(bindingComponent, root, fieldCount);

        this.primaryButton = actionBtn;
        this.iconView = bubbleImage;
        this.titleText = titleLabel;
        this.messageText = descriptionLabel;
        this.footerText = warningLabel;
    }
}
