/*
 * Holds the views of a lock-screen page: a logo image, a top LinearLayout, and text views for the
 * time and the date. A subclass sets them once through the constructor and they are kept in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the second screen-locker page: the logo, the time and the date.
 */
public abstract class ScreenLockerSecondBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    /**
     * The views arrive already found by the subclass, and this class never looks them up itself.
     */
    protected ScreenLockerSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoView,
            LinearLayout topLayout,
            TextView timeText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.topLayout = topLayout;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
