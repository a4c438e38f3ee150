/*
 * Holds the views of a policy-style dialog: a CommonButton to agree, a disagree text, an icon, a
 * title, and a description text inside a NestedScrollView. A subclass finds all six in its layout
 * and passes them to the constructor, which keeps each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the policy-guide dialog: the agree button, the disagree text, the app icon, the title and the agreement text in its scroll view.
 */
public abstract class ScrollableContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton agreeButton;

    @NonNull
    public final TextView disagreeText;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers get the AppCompat subclass's
     * methods without a cast.
     */
    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final NestedScrollView contentContainer;

    /**
     * disagreeText and titleText share a type, so swapping those two arguments still compiles.
     */
    protected ScrollableContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton agreeButton,
            TextView disagreeText,
            ImageView appIcon,
            TextView titleText,
            AppCompatTextView descText,
            NestedScrollView contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.disagreeText = disagreeText;
        this.appIcon = appIcon;
        this.titleText = titleText;
        this.descText = descText;
        this.contentContainer = contentContainer;
    }
}
