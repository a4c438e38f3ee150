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
 * Views of the policy-guide dialog: the title, the agreement text in its scroll view, the header link and the agree button.
 */
public abstract class ScrollableContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final NestedScrollView contentContainer;

    protected ScrollableContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton actionButton,
            TextView headerText,
            ImageView closeImage,
            TextView titleText,
            AppCompatTextView descText,
            NestedScrollView contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.descText = descText;
        this.contentContainer = contentContainer;
    }
}
