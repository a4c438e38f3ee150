/*
 * Cycles its child views every interval ms, with in and out animations picked by the mvDirection
 * attribute and text styling read from other mv attributes. When showNext lands on a
 * MarqueeItemView whose text is wider than this view, timed flipping pauses, and half the
 * animation duration later the item scrolls horizontally; its scroll-finished callback advances
 * with another showNext and resumes flipping. That advance is flagged by internalFlip, so the item
 * it reveals is not scrolled even if its text is wide.
 */
package com.tornenex.server.ctsbrush.function.outside.marqueeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.core.content.res.ResourcesCompat;

import com.tornenex.server.ctsbrush.R;

import java.util.ArrayList;
import java.util.List;

import utils.DisplayUtils;

public class MarqueeView<T> extends ViewFlipper {

    /**
     * Also passed to setFlipInterval at the end of initAttributes.
     */
    public int interval = 3000;
    public boolean hasAnimDuration = false;
    /**
     * Halved as the delay before a wide item scrolls: 1000 gives 500 ms.
     */
    public int animDuration = 1000;
    /**
     * mvTextSize is read as a dimension and passed through DisplayUtils.px2sp.
     */
    public int textSize = 14;
    public int textColor = 0xFF000000;
    public boolean singleLine = false;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    /**
     * 0 bottom-in/top-out, 1 top-in/bottom-out, 2 right-in/left-out, 3 left-in/right-out.
     */
    public int direction = 0;
    public Typeface typeface;
    @AnimRes
    public int inAnimRes = R.anim.anim_bottom_in;

    @AnimRes
    public int outAnimRes = R.anim.anim_top_out;

    /**
     * True only inside the showNext made after a horizontal scroll finishes.
     */
    public boolean internalFlip = false;

    public List<T> messages = new ArrayList<>();

    public boolean animating = false;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // True only when the attribute is set explicitly, not from the default.
        hasAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            int textSizeDimension = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DisplayUtils.px2sp(context, textSizeDimension);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        final int fontResId = typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (fontResId != 0)
            typeface = ResourcesCompat.getFont(context, fontResId);
        int gravityAttr = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        switch (gravityAttr) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        // A direction outside 0 to 3 is stored but keeps the bottom-in/top-out defaults.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
            switch (direction) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        typedArray.recycle();
        setFlipInterval(interval);
    }

    public List<T> getMessages() {
        return messages;
    }

    public int getPosition() {
        // Each child's tag must be an Integer; a null or other tag throws on this cast.
        return (int) this.getCurrentView().getTag();
    }

    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * 横向滚动结束后切换到下一条，并恢复自动切换
     *
     * @param itemView
     */
    private void onItemScrollFinished(MarqueeItemView itemView) {
        itemView.setViewListener(null);
        // The flag stays set only for this call, so showNext shows the next item without checking
        // it for scrolling.
        internalFlip = true;
        showNext();
        internalFlip = false;
        // Resumes the timed flipping paused in showNext.
        startFlipping();
    }

    private void startScrollingIfShown(MarqueeItemView itemView) {
        if (!isShown()) {
            // Hand control back to automatic flipping, which runs again once the view is visible.
            itemView.setViewListener(null);
            startFlipping();
            return;
        }
        // Restarts from offset 0 after the item's first-scroll delay.
        itemView.startScrolling();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Anything thrown while detaching is printed and not rethrown.
            super.onDetachedFromWindow();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("LogNotTimber")
    public void showNext() {
        // The displayed child is advanced first, so the checks below see the item just shown.
        super.showNext();
        Log.d("MarqueeView", "showNext() called");

        if (internalFlip) {
            return;
        }
        View childView = getChildAt(getDisplayedChild());
        // Other child types flip normally with no horizontal scroll.
        if (!(childView instanceof MarqueeItemView)) {
            return;
        }
        // 只有文字宽度大于父容器时，才开启横向滚动
        MarqueeItemView itemView = (MarqueeItemView) childView;
        if (itemView.isTextWiderThanParent()) {
            // 暂时停止外部的flip。
            stopFlipping();
            // Resets any earlier scroll to offset 0 and keeps computeScroll from restarting before
            // the delayed start.
            itemView.stopScroll();
            // 当横向滚动结束后，开启下一个
            itemView.setViewListener(this::onItemScrollFinished);
            // 延迟半个切换动画时长后开始横向滚动
            postDelayed(() -> startScrollingIfShown(itemView), animDuration / 2);
        }
    }
}
