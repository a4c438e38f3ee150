/*
 * Draws a horizontal line at a height that follows an animator. startScan creates a 0-to-1
 * animator that reverses forever. Each frame stores its value in progress and redraws. Detaching
 * cancels and clears the animator, so a later startScan can create a new one.
 */
package com.tornenex.server.ctsbrush.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The memory boost's scanning view: a line sweeps down and up again until the view goes away.
 */
public class ScanView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator = null;
    public float progress = 0f;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4DD0E1"));
        paint.setStrokeWidth(6f);
    }

    public void startScan() {
        // A second call while scanning is ignored, so only one animator ever drives progress.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One sweep from top to bottom takes 1.5 s, and the return sweep another 1.5 s.
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before startScan or after detach, since both leave animator null.
        if (animator == null) {
            return;
        }
        // For example, progress 0.5 on a view 400px tall puts the line at y=200.
        float y = progress * getHeight();
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
