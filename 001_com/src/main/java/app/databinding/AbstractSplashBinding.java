package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the splash page: the container that shows the splash ad.
 */
public abstract class AbstractSplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContainer;

    protected AbstractSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }
}
