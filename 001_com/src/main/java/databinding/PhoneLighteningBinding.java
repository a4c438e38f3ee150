/*
 * Exposes the phone-lightening page's list, empty view, back button and title as public final
 * fields. They are set once by the protected constructor from views a subclass has already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone-lightening page: the title bar, the list and its empty view.
 */
public abstract class PhoneLighteningBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    protected PhoneLighteningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            LinearLayout emptyView,
            ImageView backButton,
            TextView titleView) {
        // Argument order matters to subclasses: PhoneLightenBinding passes its mapped slots 1 to 4
        // in exactly this order, list first and title last.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.backButton = backButton;
        this.titleView = titleView;
    }
}
