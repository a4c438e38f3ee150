/*
 * Holds references to three views that a concrete subclass finds in the inflated layout and passes
 * up through the constructor. Callers then use these final fields instead of searching the view
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the unsubscribe dialog: cancel and confirm.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView determineText;

    /**
     * Receives views the subclass has already resolved and stores each once. Nothing here checks
     * them, so a null argument stays null despite the annotations.
     */
    protected ConfirmDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentContainer,
            TextView cancelText,
            TextView determineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.cancelText = cancelText;
        this.determineText = determineText;
    }
}
