/*
 * Holds the three views of one layout, set once through the constructor by a subclass and final
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the detection page: the back action, the close icon and the scan animation.
 */
public abstract class AbstractLottieBinding extends ViewDataBinding {
    @NonNull
    public final TextView textAction;

    @NonNull
    public final ImageView imageIcon;

    /**
     * This class does not start or stop the animation.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * Views must be passed in field order: action text, icon, animation.
     */
    protected AbstractLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textAction,
            ImageView imageIcon,
            LottieAnimationView lottieAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAction = textAction;
        this.imageIcon = imageIcon;
        this.lottieAnimation = lottieAnimation;
    }
}
