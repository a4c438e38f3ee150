/*
 * Keeps the row container, icon and title of a recommended-function item as public final fields,
 * assigned once in the protected constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a recommended function: its icon and title in a clickable row.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLayout,
            ImageView iconImage,
            TextView titleText) {
        // The ViewDataBinding constructor runs first with the root and the observed-field count;
        // the three views are stored after it as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
