/*
 * Holds the views of a progress screen: content and button containers, two frames, a progress bar,
 * three animation views, an icon, two plain Views and five text views. A subclass passes them once
 * through the constructor. The constructor hands the component, root and local field count to
 * ViewDataBinding, then fills the final fields. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final LottieAnimationView progressAnimation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View spacerView;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (containers, image, animations, bar, texts, plain Views) differs from
     * the field order. Three LottieAnimationView and five TextView arguments share types, so a
     * swap among them compiles and silently wires the wrong view.
     */
    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout, FrameLayout progressFrame, FrameLayout overlayFrame, ImageView iconImage, LottieAnimationView progressAnimation, LottieAnimationView successAnimation, LottieAnimationView loadingAnimation, LinearLayout buttonLayout, ProgressBar progressBar, TextView percentText, TextView titleText, TextView messageText, TextView hintText, TextView actionText, View dividerView, View spacerView
    ) {
        // Java requires this superclass call to run before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.loadingAnimation = loadingAnimation;
        this.overlayFrame = overlayFrame;
        this.progressFrame = progressFrame;
        this.progressAnimation = progressAnimation;
        this.progressBar = progressBar;
        // spacerView and dividerView are typed as plain View, so nothing here restricts them to
        // any widget subtype.
        this.spacerView = spacerView;
        this.successAnimation = successAnimation;
        this.actionText = actionText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.percentText = percentText;
        this.titleText = titleText;
    }
}
