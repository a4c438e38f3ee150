/*
 * Holds typed references to the views and the included title binding, assigned once in the
 * constructor from values the subclass pulls out of its mapped bindings array. The fields are
 * final and marked non-null, so each argument is expected to be a real view, and the class does no
 * checks of its own. _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of
 * observed fields from it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CleanFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomParent;

    /**
     * This is a nested binding, not a view. The subclass forwards invalidation, the lifecycle
     * owner and execution to it.
     */
    @NonNull
    public final TitleWhiteLayoutBinding titleInclude;

    @NonNull
    public final LinearLayout llYyFileSize;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvFileUnit;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvScanFile;

    @NonNull
    public final TextView tvWxScanClean;

    public CleanFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomParent, TitleWhiteLayoutBinding titleInclude,
            LinearLayout llYyFileSize, LottieAnimationView lottieAnim, RecyclerView recycler,
            TextView tvClean, TextView tvFileUnit, TextView tvNumber, TextView tvScanFile,
            TextView tvWxScanClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomParent = bottomParent;
        this.titleInclude = titleInclude;
        this.llYyFileSize = llYyFileSize;
        this.lottieAnim = lottieAnim;
        this.recycler = recycler;
        this.tvClean = tvClean;
        this.tvFileUnit = tvFileUnit;
        this.tvNumber = tvNumber;
        this.tvScanFile = tvScanFile;
        this.tvWxScanClean = tvWxScanClean;
    }
}
