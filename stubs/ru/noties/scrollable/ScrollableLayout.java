// Stand-in for ru.noties.scrollable.ScrollableLayout (outside library, not served): a vertical
// layout that scrolls itself by vertical drags, up to the height its children overflow it, and
// leaves the drag to its content while the delegate says the content can still scroll.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    private int maxScrollY() {
        int sum = 0;
        for (int i = 0; i < getChildCount(); i++) {
            sum += getChildAt(i).getMeasuredHeight();
        }
        return Math.max(0, sum - getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop) {
            // A drag up scrolls this layout until it is at its end; a drag down first lets the
            // content scroll back to its top.
            int direction = ev.getY() < lastY ? 1 : -1;
            boolean contentScrolls = canScrollVerticallyDelegate != null
                    && canScrollVerticallyDelegate.canScrollVertically(direction);
            dragging = direction > 0 ? getScrollY() < maxScrollY() : !contentScrolls && getScrollY() > 0;
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            scrollTo(0, Math.max(0, Math.min(maxScrollY(), getScrollY() + dy)));
            lastY = ev.getY();
        }
        return true;
    }
}
