/*
 * Stores five views of one screen, a message, icon, title, progress bar and Lottie animation, as
 * final fields set once through the protected constructor by a subclass such as PowerSaveBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone-security page: the progress, its animation and the message lines.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The two TextView parameters, messageText and titleText, share a type, so swapping them at
     * the call site compiles and binds each view to the other field.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText,
            ImageView iconView,
            TextView titleText,
            ProgressBar progressIndicator,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.animationView = animationView;
    }
}
