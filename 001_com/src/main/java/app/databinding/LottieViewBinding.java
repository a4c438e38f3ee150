/*
 * Exposes one LottieAnimationView as a public final field, passed in by a subclass through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the wifi-accelerate page: its animation.
 */
public abstract class LottieViewBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Root and observed-field count go on to ViewDataBinding before the view is stored.
     */
    protected LottieViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }
}
