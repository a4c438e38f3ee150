/*
 * Clips what the image view draws to a rounded rectangle the size of the whole view. The path is
 * rebuilt on every draw from the current size and radius, and setCornerRadius changes the radius
 * and redraws.
 */
package com.jalritec.module_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that clips its picture to a rectangle with rounded corners.
 */
public class TTRoundRectImageView extends AppCompatImageView {
    /**
     * The path and rectangle are fields that are reset and reused, so onDraw allocates nothing per
     * frame.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public TTRoundRectImageView(Context context) {
        this(context, null);
    }

    public TTRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 8dp converted to pixels, for example 24px at density 3.
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing after onDraw is not cut to the
        // rounded shape.
        canvas.restoreToCount(save);
    }
}
