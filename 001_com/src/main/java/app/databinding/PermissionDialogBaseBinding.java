/*
 * Exposes four views of a dialog layout as final fields; PermissionDialogBinding locates and casts
 * them, then hands them to the protected constructor in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the open-permission dialog: the description, the grant button and the close icon.
 */
public abstract class PermissionDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView closeImage;

    /**
     * Typed as the app's CommonButton, so the subclass's cast fails with ClassCastException at
     * construction if the layout uses any other class for this view.
     */
    @NonNull
    public final CommonButton actionGrant;

    @NonNull
    public final TextView textDesc;

    protected PermissionDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentContainer,
            ImageView closeImage,
            CommonButton actionGrant,
            TextView textDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.closeImage = closeImage;
        this.actionGrant = actionGrant;
        this.textDesc = textDesc;
    }
}
