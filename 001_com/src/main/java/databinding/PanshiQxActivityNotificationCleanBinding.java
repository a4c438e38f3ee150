/*
 * Holds the close button and the content area of the notification-clean page in public final
 * fields, which a concrete subclass fills through the protected constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the notification-clean page: the close button and the content area.
 */
public abstract class PanshiQxActivityNotificationCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    protected PanshiQxActivityNotificationCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton,
            LinearLayout contentLayout) {
        // The super call stores the component, the root and the observed-field count; the two
        // views are then kept exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }
}
