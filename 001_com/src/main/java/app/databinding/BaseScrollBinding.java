/*
 * Holds twenty-three views of a scrolling page in public final fields, set once by the
 * constructor. A subclass finds each view in its layout and passes it in; callers then use the
 * fields directly. The class adds no binding logic of its own, leaving dirty tracking and
 * rebinding to the subclass and ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.ui.widget.FixBugScrollableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the complete page: the header texts, the ad container, the recommendation list and the deep-clean button in a scrollable layout.
 */
public abstract class BaseScrollBinding extends ViewDataBinding {
    /**
     * The numbered fields carry no role in their names. Which layout view each one holds is fixed
     * only by the order in which a subclass passes its arguments.
     */
    @NonNull
    public final LinearLayout mLinearLayout1;

    @NonNull
    public final FrameLayout mFrameLayout;

    @NonNull
    public final ImageView mImageView1;

    /**
     * A Lottie animation view. Nothing here starts or stops it, so playback is left to the code
     * holding the binding.
     */
    @NonNull
    public final LottieAnimationView mLottieAnimationView;

    @NonNull
    public final LinearLayout mLinearLayout2;

    @NonNull
    public final LinearLayout mLinearLayout3;

    @NonNull
    public final LinearLayout mLinearLayout4;

    @NonNull
    public final LinearLayout mLinearLayout5;

    @NonNull
    public final LinearLayout mLinearLayout6;

    /**
     * This class sets no adapter on the list, so one must be attached elsewhere before rows
     * appear.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RelativeLayout mRelativeLayout;

    @NonNull
    public final FixBugScrollableLayout mScrollableLayout;

    @NonNull
    public final TextView mTextView1;

    @NonNull
    public final TextView mTextView2;

    @NonNull
    public final TextView mTextView3;

    @NonNull
    public final TextView mTextView4;

    @NonNull
    public final TextView mTextView5;

    @NonNull
    public final TextView mTextView6;

    @NonNull
    public final TextView mTextView7;

    @NonNull
    public final TextView mTextView8;

    @NonNull
    public final TextView mTextView9;

    @NonNull
    public final TextView mTextView10;

    @NonNull
    public final TextView mTextView11;

    /**
     * Several parameters share a type, such as the eleven TextViews and six LinearLayouts. A
     * subclass that swaps two of them still compiles but puts the wrong view in a field.
     */
    protected BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mLinearLayout1,
            FrameLayout mFrameLayout,
            ImageView mImageView1,
            LottieAnimationView mLottieAnimationView,
            LinearLayout mLinearLayout2,
            LinearLayout mLinearLayout3,
            LinearLayout mLinearLayout4,
            LinearLayout mLinearLayout5,
            LinearLayout mLinearLayout6,
            RecyclerView mRecyclerView,
            RelativeLayout mRelativeLayout,
            FixBugScrollableLayout mScrollableLayout,
            TextView mTextView1,
            TextView mTextView2,
            TextView mTextView3,
            TextView mTextView4,
            TextView mTextView5,
            TextView mTextView6,
            TextView mTextView7,
            TextView mTextView8,
            TextView mTextView9,
            TextView mTextView10,
            TextView mTextView11) {
        // The local field count goes to ViewDataBinding for its observed-field tracking. The views
        // are then stored in the order given.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLinearLayout1 = mLinearLayout1;
        this.mFrameLayout = mFrameLayout;
        this.mImageView1 = mImageView1;
        this.mLottieAnimationView = mLottieAnimationView;
        this.mLinearLayout2 = mLinearLayout2;
        this.mLinearLayout3 = mLinearLayout3;
        this.mLinearLayout4 = mLinearLayout4;
        this.mLinearLayout5 = mLinearLayout5;
        this.mLinearLayout6 = mLinearLayout6;
        this.mRecyclerView = mRecyclerView;
        this.mRelativeLayout = mRelativeLayout;
        this.mScrollableLayout = mScrollableLayout;
        this.mTextView1 = mTextView1;
        this.mTextView2 = mTextView2;
        this.mTextView3 = mTextView3;
        this.mTextView4 = mTextView4;
        this.mTextView5 = mTextView5;
        this.mTextView6 = mTextView6;
        this.mTextView7 = mTextView7;
        this.mTextView8 = mTextView8;
        this.mTextView9 = mTextView9;
        this.mTextView10 = mTextView10;
        this.mTextView11 = mTextView11;
    }
}
