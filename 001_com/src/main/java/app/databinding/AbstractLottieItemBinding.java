/*
 * Holds four views of one layout, passed once by a subclass and final afterwards; this class adds
 * no behaviour of its own beyond ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the wifi-channel page: the close icon, the back line, the animation and the title.
 */
public abstract class AbstractLottieItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView textTitle;

    /**
     * Order is icon, description, animation, title; swapping the two TextView arguments would
     * still compile and silently fill the wrong fields.
     */
    protected AbstractLottieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageIcon,
            TextView textDescription,
            LottieAnimationView lottieAnimation,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textDescription = textDescription;
        this.lottieAnimation = lottieAnimation;
        this.textTitle = textTitle;
    }
}
