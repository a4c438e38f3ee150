/*
 * Draws a twelve-petal spinner whose petals step up in opacity around the circle, and turns it in
 * 30-degree jumps driven by a looping ValueAnimator. start registers the drawable as the
 * animator's update listener. Each update snaps the animated value to a multiple of 30 and
 * invalidates, and draw rotates the canvas by that angle. The petal shape is cached in a Path and
 * rebuilt only when the bounds size changes.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * Drawable that shows progress as spinner
 * */

public class SpinnerDrawable extends PaintDrawableBase implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;

    public Path petalPath = new Path();
    public ValueAnimator animator;

    public SpinnerDrawable() {
        super();
        animator = ValueAnimator.ofInt(1 * 30, 120 * 30);
        animator.setDuration(10000L);
        // A null interpolator gives linear interpolation, so the jumps come at even intervals:
        // 3570 units over 10000 ms is about one 30-unit jump every 84 ms.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The petal end radius is one 22nd of the width, at least 1; for example, width 110 gives
        // 5, so the petal is a capsule from x 80 to x 110 at the vertical center.
        float petalFarRadius = Math.max(1, width / 11f / 2f);

        // The path is rebuilt only on a size change: two end circles joined by a rectangle, lying
        // on the right of the center.
        if (lastWidth != width || lastHeight != height) {
            petalPath.reset();
            petalPath.addCircle(width - petalFarRadius, height / 2f, petalFarRadius, Path.Direction.CW);
            petalPath.addRect(width - 5f * petalFarRadius, height / 2f - petalFarRadius,
                    width - petalFarRadius, height / 2f + petalFarRadius, Path.Direction.CW);
            petalPath.addCircle(width - 5f * petalFarRadius, height / 2f, petalFarRadius, Path.Direction.CW);
            lastHeight = height;
            lastWidth = width;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);

        // twelve petals, 30 degrees apart, each one more opaque than the previous
        for (int i = 0; i < 12; i++) {
            // Alpha runs from 68 for the first petal to 255 for the twelfth.
            paint.setAlpha((i + 4) * 17);
            // Rotating before drawing puts the first petal 30 degrees past rotationAngle; the
            // rotations accumulate, and restore undoes all of them.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(petalPath, paint);
        }

        canvas.restore();
    }

    /**
     * Callback method for animation
     *
     * @param valueAnimator running animator
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        rotationAngle = (int) valueAnimator.getAnimatedValue();
        // Integer division followed by multiplication snaps down to a multiple of 30, e.g. 47
        // becomes 30 and 3599 becomes 3570, so the spinner moves one petal position at a time.
        rotationAngle /= 30;
        rotationAngle *= 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps this listener from being added twice when start is called again while
        // running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel so no further update redraws the spinner; start
            // adds this drawable back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
