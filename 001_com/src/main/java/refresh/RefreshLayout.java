/*
 * Operations a refresh layout offers its components: attaching them, animating the spinner,
 * finishing a refresh or load-more and setting state. Most return the layout for chaining.
 */
package refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshLayout attachComponent(@NonNull RefreshComponent refreshComponent, int i);

    ValueAnimator animateSpinner(int i);

    RefreshLayout finishLoadMore(int i, boolean z);

    RefreshLayout finishRefresh();

    @NonNull
    RefreshKernel getRefreshKernel();

    RefreshLayout setState(@NonNull RefreshState refreshState);
}
