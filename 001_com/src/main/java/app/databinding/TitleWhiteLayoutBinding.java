package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The white title bar, included by the clean pages; they use only its root.
 */
public abstract class TitleWhiteLayoutBinding extends ViewDataBinding {
    protected TitleWhiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
