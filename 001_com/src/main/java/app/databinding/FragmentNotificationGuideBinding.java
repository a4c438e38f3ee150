/*
 * Holds final references to two texts that a concrete subclass resolves from its layout. The
 * screen updates the count and reacts to taps on the settings text through them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the notification guide page: the count and the settings button.
 */
public abstract class FragmentNotificationGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView btnSettings;

    /**
     * The two TextView parameters share a type, so the subclass must pass them in this order.
     */
    protected FragmentNotificationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCount,
            TextView btnSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.btnSettings = btnSettings;
    }
}
