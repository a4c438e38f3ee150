/*
 * Holds an animation view and two text views for layouts that extend it, taking them once in the
 * constructor and exposing them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding before storing
     * the views.
     */
    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, TextView descText, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.descText = descText;
        this.titleText = titleText;
    }
}
