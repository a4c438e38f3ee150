/*
 * Scrolls a TextView's text horizontally through a Scroller at a speed where rndDuration
 * milliseconds cover one text width. startScrolling begins from offset 0 after scrollFirstDelay;
 * computeScroll, run on each draw, reports once to viewListener when the run ends or less than 0.9
 * of the parent width remains, then stops if scrollMode is 101 or else repeats from the view's
 * right edge. pendingStart blocks a second start while one is waiting and after stopScroll.
 */
package com.tornenex.server.ctsbrush.function.outside.marqueeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/*
    负责横向滚动文字的TextView。

        总体内容：
            1. 获取文字的宽度和父容器宽度，判断 isTextWiderThanParent；

            2. 借助 Scroller + 重写的 computeScroll 方法做出滚动。

        结束判定：scroller.getFinalX() 与 scroller.getCurrX() 相差小于父容器宽度的 0.9 倍
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeItemView extends TextView {

    /**
     * Start offset of the next run: 0 for the first, minus the view width for repeats.
     */
    public int scrollX;
    public boolean pendingStart;
    public boolean firstScrollDelayed;
    public int scrollFirstDelay;
    /**
     * 101 stops after one run; other values repeat.
     */
    public int scrollMode;
    /**
     * Milliseconds taken to scroll a distance equal to the text width.
     */
    public int rndDuration;
    public Scroller scroller;
    public ScrollListener viewListener;

    protected MarqueeItemView() {
        super(null);
    }

    public MarqueeItemView(Context context) {
        super(context);
    }

    /**
     * 判断文字宽度是否大于父容器宽度。
     *
     * @return
     */
    public boolean isTextWiderThanParent() {
        // Before layout, or without a ViewGroup parent, the parent width is 0, so any text with
        // visible glyphs counts as wider.
        final int textWidth = measureTextWidth();
        final int parentWidth = getParentWidth();
        return (textWidth > parentWidth);
    }

    private void startScrollAnimation(int distance, int duration) {
        scroller.startScroll(scrollX, 0, distance, 0, duration);
        invalidate();
        pendingStart = false;
    }


    /**
     * 获取父容器的宽度
     *
     * @return
     */
    private int getParentWidth() {
        if (getParent() == null) {
            return 0;
        }

        if (getParent() instanceof ViewGroup) {
            return ((ViewGroup) getParent()).getWidth();
        }
        return 0;
    }

    public final int measureTextWidth() {
        final TextPaint paint = this.getPaint();
        final Rect bounds = new Rect();
        final String text = this.getText().toString();
        // Width of the glyph bounds of the whole text in the current paint, ignoring padding and
        // wrapping.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public void startScrolling() {
        scrollX = 0;
        pendingStart = true;
        firstScrollDelayed = true;
        doScroll();
    }

    /**
     * 开启子view的Scroller 逻辑
     */
    public void doScroll() {
        if (!pendingStart) {
            return;
        }
        this.setHorizontallyScrolling(true);
        if (scroller == null) {
            // Created once and installed with setScroller, so TextView's own computeScroll
            // advances it while drawing.
            scroller = new Scroller(getContext(), new LinearInterpolator());
            this.setScroller(scroller);
        }
        final int textWidth = measureTextWidth();
        final int distance = textWidth - scrollX;
        // Example: rndDuration 6000 and text 600 px: a first run from 0 covers 600 px in 6000 ms;
        // a repeat from -300 (view 300 wide) covers 900 px in 9000 ms.
        final int duration = Double.valueOf(rndDuration * distance * 1.0 / (textWidth)).intValue();
        if (firstScrollDelayed) {
            // pendingStart stays true until the delayed start runs, which keeps computeScroll from
            // restarting meanwhile. A stopScroll in between clears firstScrollDelayed, and the
            // delayed start then does nothing.
            postDelayed(() -> {
                if (firstScrollDelayed) {
                    startScrollAnimation(distance, duration);
                }
            }, scrollFirstDelay);
        } else {
            scroller.startScroll(scrollX, 0, distance, 0, duration);
            invalidate();
            pendingStart = false;
        }
    }

    /**
     * 结束滚动
     */
    public void stopScroll() {
        if (scroller == null) {
            return;
        }
        // Keeps computeScroll from looping while the item is stopped, and a pending first start
        // from running.
        pendingStart=true;
        firstScrollDelayed = false;
        // A zero-length, zero-duration scroll puts the text back at offset 0.
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    /**
     * 检查滚动是否结束，结束后通知监听或重新开始滚动
     */
    @SuppressLint("LogNotTimber")
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }
        // 剩余滚动距离小于父容器宽度的0.9倍
        boolean needClose = Math.abs(scroller.getFinalX() - scroller.getCurrX()) < getParentWidth() * 0.9f;

        /* 滚动结束或接近结束时通知监听 */
        if ((scroller.isFinished() || needClose) && viewListener != null && scroller.getCurrX() > 0) {
            // The currX > 0 test keeps the reset state at 0 from reporting; e.g. parent 300 and
            // text 600 scrolled from 0: it reports once currX passes 330.
            viewListener.onScrollFinished(this);
            // Cleared so each listener that is set fires only once.
            viewListener = null;
        }
        if (scroller.isFinished() && !pendingStart) {
            if (scrollMode == 101) {
                stopScroll();
                return;
            }
            pendingStart = true;
            // A negative start places the text just past the view's right edge.
            scrollX = -1 * getWidth();
            firstScrollDelayed = false;
            /* 从控件右侧重新开始一次滚动 */
            doScroll();
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setViewListener(ScrollListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * 动画结束监听
     */
    public interface ScrollListener {
        void onScrollFinished(MarqueeItemView itemView);
    }


}
