/*
 * Holds the views of a panel with a CommonButton, two images (a main icon and a close icon) and
 * two labels. Subclasses pass the resolved views to the constructor, which stores each one in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

public abstract class CleanPanelBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final ImageView cleanIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView cleanTitle;

    @NonNull
    public final TextView descText;

    /**
     * Both ImageView arguments share a type, so swapping them still compiles but binds the wrong
     * view. iconClean must come before iconClose. titleLabel is stored as cleanTitle.
     */
    public CleanPanelBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        CommonButton actionBtn,
        ImageView iconClean,
        ImageView iconClose,
        TextView titleLabel,
        TextView descriptionLabel
    ) {
        super(bindingComponent, root, fieldCount);

        this.actionButton = actionBtn;
        this.cleanIcon = iconClean;
        this.closeIcon = iconClose;
        this.cleanTitle = titleLabel;
        this.descText = descriptionLabel;
    }
}
