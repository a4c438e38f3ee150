/*
 * Gives code for the about-us page direct access to its version text, close button and nine
 * LinearLayout rows. All of them are stored once in public final fields by the protected
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about-us page: the close button, the version line and the rows that open each policy or account action.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout termsOfServiceItem;

    @NonNull
    public final LinearLayout privacyPolicyItem;

    @NonNull
    public final LinearLayout versionItem;

    @NonNull
    public final LinearLayout renewItem;

    @NonNull
    public final LinearLayout thirdPartyItem;

    @NonNull
    public final LinearLayout personalDataItem;

    @NonNull
    public final LinearLayout unauthItem;

    @NonNull
    public final LinearLayout unsubscribeItem;

    @NonNull
    public final LinearLayout permissionItem;

    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView versionText,
            ImageView closeButton,
            LinearLayout termsOfServiceItem,
            LinearLayout privacyPolicyItem,
            LinearLayout versionItem,
            LinearLayout renewItem,
            LinearLayout thirdPartyItem,
            LinearLayout personalDataItem,
            LinearLayout unauthItem,
            LinearLayout unsubscribeItem,
            LinearLayout permissionItem) {
        // The super call must come first, as Java requires; the eleven views are then stored
        // exactly in parameter order. Nine parameters share the LinearLayout type, so a subclass
        // that passes its rows in the wrong order still compiles and raises no cast error, leaving
        // each field holding a different row than its name says.
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.closeButton = closeButton;
        this.termsOfServiceItem = termsOfServiceItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.versionItem = versionItem;
        this.renewItem = renewItem;
        this.thirdPartyItem = thirdPartyItem;
        this.personalDataItem = personalDataItem;
        this.unauthItem = unauthItem;
        this.unsubscribeItem = unsubscribeItem;
        this.permissionItem = permissionItem;
    }
}
