/*
 * Holds a text view and an animation view for layouts that pair them, and subclasses such as
 * SnowBinding pass them in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LottieTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    public LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , com.airbnb.lottie.LottieAnimationView animationView
        ) {
        // The two views are stored as given and are declared non-null.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.animationView = animationView;
    }

}
