/*
 * Holds four views of one layout, passed once by a subclass's constructor and final afterwards; no
 * behaviour is added to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the confirm-stop dialog: the title, continue and stop.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CommonButton continueButton;

    @NonNull
    public final TextView stopActionText;

    /**
     * Order is container, title, continue button, stop text; titleText and stopActionText are both
     * TextViews, so swapping them compiles and fills the wrong field.
     */
    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentContainer,
            TextView titleText,
            CommonButton continueButton,
            TextView stopActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.stopActionText = stopActionText;
    }
}
