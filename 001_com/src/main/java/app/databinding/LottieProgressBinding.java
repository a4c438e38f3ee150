/*
 * Exposes five views, an animation, a RoundProgressBar and three TextViews, as public final
 * fields. A subclass locates them and passes them in through the protected constructor, which
 * hands the root and observed-field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.ui.widget.RoundProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the anti-virus scan page: the animation, the round progress and the scan texts.
 */
public abstract class LottieProgressBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The three TextViews share one type, so only their order tells them apart: title, then
     * percent, then subtitle.
     */
    protected LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView,
            RoundProgressBar progressBar,
            TextView titleText,
            TextView percentText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.percentText = percentText;
        this.subtitleText = subtitleText;
    }
}
