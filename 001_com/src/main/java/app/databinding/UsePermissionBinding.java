/*
 * Holds the views of the use-permission dialog as public final fields, filled once by the
 * constructor from views a subclass looks up. The class keeps no other state and binds no data;
 * callers reach the text, icon and buttons directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the use-permission dialog: the text, the settings button and cancel.
 */
public abstract class UsePermissionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contentContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final CommonButton settingsButton;

    @NonNull
    public final TextView cancelButton;

    protected UsePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView contentContainer,
            ImageView iconImage,
            TextView contentText,
            CommonButton settingsButton,
            TextView cancelButton) {
        // The field count goes to ViewDataBinding unchanged; the five views are then stored in the
        // order of the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.settingsButton = settingsButton;
        this.cancelButton = cancelButton;
    }
}
