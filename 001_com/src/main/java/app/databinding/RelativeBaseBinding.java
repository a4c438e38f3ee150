/*
 * Holds a header container, two icons and a title view for layouts that extend it, storing each
 * once in a final field after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Both icons are ImageViews, so passing them in the wrong order still compiles.
     * GoodbyeBinding, for example, passes iv_goodbye as leftIcon.
     */
    public RelativeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerLayout, ImageView leftIcon, ImageView rightIcon, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
