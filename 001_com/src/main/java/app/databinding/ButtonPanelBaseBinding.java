/*
 * Holds the views of a panel with one CommonButton, a close image and a title and description
 * pair. Subclasses pass the views to the constructor, which keeps each one in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final CommonButton grantButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Order matters: the button first, then the close image, the title and the description.
     * actionBtn is stored as grantButton.
     */
    public ButtonPanelBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        CommonButton actionBtn,
        ImageView iconClose,
        TextView titleLabel,
        TextView descriptionLabel
    ) {
        super(bindingComponent, root, fieldCount);

        this.grantButton = actionBtn;
        this.closeIcon = iconClose;
        this.titleText = titleLabel;
        this.descText = descriptionLabel;
    }
}
