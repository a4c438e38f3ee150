/*
 * Declares the views that a title-bar binding with a Lottie animation exposes: the animation, a
 * RelativeLayout container, a back button image, a title text and a plain line view, each set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieSplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View line;
    @NonNull
    public final LottieAnimationView lottieAnim;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional and their order differs from field order, so a subclass must pass
     * the views as lottieAnim, container, backButton, titleText, line.
     */
    public LottieSplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnim2, RelativeLayout container2, ImageView backButton2, TextView titleText2, View line2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnim = lottieAnim2;
        this.container = container2;
        this.backButton = backButton2;
        this.titleText = titleText2;
        this.line = line2;
    }
}
