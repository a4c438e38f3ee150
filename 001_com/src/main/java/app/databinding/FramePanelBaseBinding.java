/*
 * Holds the views of a panel with a FrameLayout container, a close image, a title, a subtitle and
 * a plain background View. Subclasses resolve these views and pass them to the constructor, which
 * stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FramePanelBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topBackground;

    /**
     * The order is: frame, close icon, subtitle, title, background. The subtitle
     * (descriptionLabel) comes before the title, and backgroundView is stored as topBackground.
     */
    public FramePanelBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        FrameLayout frameLayout,
        ImageView iconClose,
        TextView descriptionLabel,
        TextView titleLabel,
        View backgroundView
    ) {
        super(bindingComponent, root, fieldCount);

        this.adContainer = frameLayout;
        this.closeIcon = iconClose;
        this.subtitleText = descriptionLabel;
        this.titleText = titleLabel;
        this.topBackground = backgroundView;
    }
}
