/*
 * Exposes one TextView as a public final field, set by a subclass through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the cleaning-up page: its message line.
 */
public abstract class LottieTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    /**
     * The root and observed-field count go to ViewDataBinding; the text view is only stored.
     */
    protected LottieTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
