/*
 * Declares what a refresh layout needs from the object that holds its content: the content and own
 * views, the refreshing state, attach and size callbacks, forwarded touch events, a
 * nested-scrolling switch and animator update listeners.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshContent;

public interface RefreshController {
    @NonNull
    View getContentView();

    @NonNull
    View getView();

    boolean isRefreshing();

    boolean isSupportHorizontalDrag();

    void onAttached(RefreshLayout refreshLayout, View view, View view2);

    void onLayoutSize(int i, int i2, int i3);

    void onTouchEvent(MotionEvent motionEvent);

    void setEnableNested(boolean z);

    void setRefreshContent(RefreshContent refreshContent);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int i);
}
