package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the garbage-clean page: the back button above the clean fragment.
 */
public abstract class GarbageCleanBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;

    protected GarbageCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }
}
