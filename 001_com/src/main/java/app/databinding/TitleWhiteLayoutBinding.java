package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The white title bar, included by the clean pages: the back area and the title text.
 */
public abstract class TitleWhiteLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomParent;

    @NonNull
    public final TextView titleInclude;

    protected TitleWhiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomParent, TextView titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomParent = bottomParent;
        this.titleInclude = titleInclude;
    }
}
