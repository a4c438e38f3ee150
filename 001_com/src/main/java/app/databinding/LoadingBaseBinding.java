/*
 * Holds the icon, progress indicator and text views shared by loading layouts, plus a bindable
 * loading flag. Subclasses must set the flag through setLoading, and callers read it through
 * getLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * getLoading returns this field directly, so it reflects only what a subclass's setLoading
     * stored.
     */
    @Bindable
    public boolean mLoading;

    /**
     * The parameters arrive in a different order from the field declarations, so callers must
     * follow this signature rather than the field list.
     */
    public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressIndicator progressIndicator, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.progressIndicator = progressIndicator;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setLoading(boolean loading);
    public boolean getLoading() {
        return mLoading;
    }
}
