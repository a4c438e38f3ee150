/*
 * Holds the views of a panel with a primary CommonButton, a text stop control, a warning image and
 * two labels. Subclasses find these views in an inflated layout and pass them up. The constructor
 * stores each view in a public final field, and callers read those fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public abstract class ActionPanelBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final CommonButton primaryButton;

    @NonNull
    public final TextView stopButton;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView repairText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, so a subclass must pass them in this exact order. The stop control
     * arrives as a plain TextView. descriptionLabel is stored in repairText and titleLabel in
     * titleText.
     */
    public ActionPanelBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        CommonButton primaryBtn,
        TextView stopTextBtn,
        ImageView warningImage,
        TextView descriptionLabel,
        TextView titleLabel
    ) {
        super(bindingComponent, root, fieldCount);

        this.primaryButton = primaryBtn;
        this.stopButton = stopTextBtn;
        this.warningIcon = warningImage;
        this.repairText = descriptionLabel;
        this.titleText = titleLabel;
    }
}
