/*
 * Holds a single View, stored by the constructor in the public final field contentView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final View contentView;

    /**
     * The fourth argument, rootView, is separate from root: root goes to the parent and rootView
     * becomes contentView.
     */
    public SingleViewBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        View rootView
    ) {
        super(bindingComponent, root, fieldCount);

        this.contentView = rootView;
    }
}
