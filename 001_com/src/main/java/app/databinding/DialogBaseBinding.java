/*
 * Stores the container and three texts of a dialog layout, which a concrete subclass resolves and
 * passes in. Screen code sets the title and handles taps through these final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the unauthorize dialog: the title, cancel and confirm.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView determineText;

    /**
     * Forwards the local field count to ViewDataBinding and then keeps each view; the super call
     * has to come first, so no field is set before the base is built.
     */
    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentContainer,
            TextView titleText,
            TextView cancelText,
            TextView determineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.determineText = determineText;
    }
}
