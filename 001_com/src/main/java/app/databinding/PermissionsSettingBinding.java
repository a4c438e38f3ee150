/*
 * Holds nine views of a settings layout as final fields: a back button, a switch image, a hint,
 * and three rows each paired with a status text. A subclass such as PermissionListBinding finds
 * and casts them and passes them to the protected constructor, which assigns each to the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the permission-settings page: one row and status line per permission, and the protect-mode switch.
 */
public abstract class PermissionsSettingBinding extends ViewDataBinding {
    /**
     * An ImageView is not checkable, so any on or off look for this switch must come from changing
     * its image elsewhere.
     */
    @NonNull
    public final ImageView protectModeSwitch;

    @NonNull
    public final TextView verifyHint;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final LinearLayout storageRow;

    @NonNull
    public final LinearLayout locationRow;

    @NonNull
    public final TextView phoneStatusText;

    @NonNull
    public final TextView storageStatusText;

    @NonNull
    public final TextView locationStatusText;

    /**
     * Parameters of one type, such as the three rows or the three status texts, swap silently if
     * passed out of order.
     */
    protected PermissionsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView protectModeSwitch,
            TextView verifyHint,
            ImageView backButton,
            LinearLayout phoneRow,
            LinearLayout storageRow,
            LinearLayout locationRow,
            TextView phoneStatusText,
            TextView storageStatusText,
            TextView locationStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.protectModeSwitch = protectModeSwitch;
        this.verifyHint = verifyHint;
        this.backButton = backButton;
        this.phoneRow = phoneRow;
        this.storageRow = storageRow;
        this.locationRow = locationRow;
        this.phoneStatusText = phoneStatusText;
        this.storageStatusText = storageStatusText;
        this.locationStatusText = locationStatusText;
    }
}
