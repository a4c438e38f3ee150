/*
 * Holds two images, a left one and a right one, in public final fields that the constructor sets
 * from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Both arguments are ImageViews, so their order alone decides which becomes leftIcon and which
     * becomes rightIcon.
     */
    public IconPairBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        ImageView leftImage,
        ImageView rightImage
    ) {
        super(bindingComponent, root, fieldCount);

        this.leftIcon = leftImage;
        this.rightIcon = rightImage;
    }
}
