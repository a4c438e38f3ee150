/*
 * Holds the views of the video-clean page as public final fields, set once by the constructor from
 * views a subclass looks up. Besides plain views it keeps titleBar, the binding of an included
 * title layout, so the title views are reached through that nested binding. The scanning, scanned
 * and cleaning panels are each their own LinearLayout field, with their size texts beside them;
 * the class itself binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video-clean page: the title bar, the scanning, scanned and cleaning panels, the list and the clean button.
 */
public abstract class VideoCleanBinding extends ViewDataBinding {
    /**
     * A nested binding for the included title layout; its own fields give the title views.
     */
    @NonNull
    public final TitleWhiteLayoutBinding titleBar;

    @NonNull
    public final TextView btnClean;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LottieAnimationView lottieScan;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final LinearLayout layoutScanning;

    @NonNull
    public final LinearLayout layoutScanned;

    @NonNull
    public final LinearLayout layoutSize;

    @NonNull
    public final TextView tvScanSize;

    @NonNull
    public final LinearLayout layoutCleaning;

    @NonNull
    public final TextView tvCleanSize;

    protected VideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleWhiteLayoutBinding titleBar,
            TextView btnClean,
            LinearLayout resultLayout,
            LottieAnimationView lottieScan,
            RecyclerView recyclerView,
            TextView tvSelectAll,
            LinearLayout layoutScanning,
            LinearLayout layoutScanned,
            LinearLayout layoutSize,
            TextView tvScanSize,
            LinearLayout layoutCleaning,
            TextView tvCleanSize) {
        // The field count goes to ViewDataBinding first; the views are then stored in parameter
        // order, and a subclass must pass them in that same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.btnClean = btnClean;
        this.resultLayout = resultLayout;
        this.lottieScan = lottieScan;
        this.recyclerView = recyclerView;
        this.tvSelectAll = tvSelectAll;
        this.layoutScanning = layoutScanning;
        this.layoutScanned = layoutScanned;
        this.layoutSize = layoutSize;
        this.tvScanSize = tvScanSize;
        this.layoutCleaning = layoutCleaning;
        this.tvCleanSize = tvCleanSize;
    }
}
