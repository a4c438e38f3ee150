/*
 * Holds eight views of one layout as final fields, passed once by a subclass's constructor; the
 * class itself only stores them.
 */
package app.databinding;

import android.view.View;
import com.tornenex.server.ctsbrush.ui.widget.ScanView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the memory-accelerate page: the app list, the accelerate button and the idle and accelerating panels.
 */
public abstract class AbstractMemoryAccelerateBinding extends ViewDataBinding {
    /**
     * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
     * class sets neither.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * accelerateButton and backButton are TextViews; they react to taps only once a click listener
     * is set.
     */
    @NonNull
    public final TextView accelerateButton;

    @NonNull
    public final LinearLayout idleLayout;

    @NonNull
    public final LinearLayout acceleratingLayout;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final ScanView scanView;

    /**
     * Arguments must follow field order. Four of them are TextViews (accelerateButton, backButton,
     * countText, countLabel), so swapping any of them still compiles and fills the wrong field.
     */
    protected AbstractMemoryAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            TextView accelerateButton,
            LinearLayout idleLayout,
            LinearLayout acceleratingLayout,
            TextView backButton,
            TextView countText,
            TextView countLabel,
            ScanView scanView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.accelerateButton = accelerateButton;
        this.idleLayout = idleLayout;
        this.acceleratingLayout = acceleratingLayout;
        this.backButton = backButton;
        this.countText = countText;
        this.countLabel = countLabel;
        this.scanView = scanView;
    }
}
