package com.tornenex.server.ctsbrush.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import ru.noties.scrollable.ScrollableLayout;

public final class FixBugScrollableLayout extends ScrollableLayout {
    public int childrenHeightSum;
    
    /*
     * Measures every child with an unbounded height (falling back to AT_MOST when that
     * yields zero) and sums the heights, so scrolling can be limited to the content.
     */
    @java.lang.Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sizes this layout first. The loop then re-measures each child, so the
        // children keep the heights it sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset so the sum holds only this pass.
        childrenHeightSum = 0;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = iterator.next();
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.UNSPECIFIED));
            if (child.getMeasuredHeight() == 0) {
                // The retry caps the child at the parent's height instead of leaving it at zero.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST));
            }
            childrenHeightSum += child.getMeasuredHeight();
        }
    }
    
    // Ignores scrolls that would go past the end of the measured content.
    @java.lang.Override
    public void scrollTo(int x, int y) {
        // Example: children 1500 and layout 1000 accept y up to 500. When the content fits, y = 0
        // is still accepted.
        if (y <= Math.max(0, childrenHeightSum - getMeasuredHeight())) {
            super.scrollTo(x, y);
        }
    }
    
    public FixBugScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
