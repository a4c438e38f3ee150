/*
 * Exposes three views, a LottieAnimationView, an ImageView and a TextView, as public final fields
 * for direct access. A concrete subclass finds them and passes them in, and the constructor hands
 * the root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the flow-monitor page: the header animation, the back icon and the description.
 */
public abstract class LottieHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView funcDesc;

    /**
     * The views are stored in the order given, so a subclass must pass the animation, the image
     * and then the text.
     */
    protected LottieHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieAnim,
            ImageView backImage,
            TextView funcDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnim = lottieAnim;
        this.backImage = backImage;
        this.funcDesc = funcDesc;
    }
}
