/*
 * Holds a layout's two image views as public final fields that a subclass fills through the
 * constructor, which also forwards the root and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTwinBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;

    public ImageTwinBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageFirst2, ImageView imageSecond2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst2;
        this.imageSecond = imageSecond2;
    }
}
