/*
 * Holds the four views of a scan-progress page: a Lottie animation, a round progress bar and two
 * text views. A subclass maps them from its layout and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.ui.widget.RoundProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the virus-clean page: the animation, the round progress, the status and the percentage.
 */
public abstract class ScanProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView percentText;

    /**
     * The arguments are stored in the order given, so a subclass that swapped its two text views
     * would put the status text into percentText.
     */
    protected ScanProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView,
            RoundProgressBar progressBar,
            TextView statusText,
            TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.percentText = percentText;
    }
}
