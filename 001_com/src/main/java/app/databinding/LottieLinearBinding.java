/*
 * Exposes an animation view, a LinearLayout and a TextView as public final fields set once by a
 * subclass through the protected constructor, which passes the root and field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the garbage-scan page: the animation and the state line.
 */
public abstract class LottieLinearBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are stored in the order given, so a subclass must pass the animation, the layout
     * and then the text.
     */
    protected LottieLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView,
            LinearLayout stateLayout,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.stateLayout = stateLayout;
        this.messageText = messageText;
    }
}
