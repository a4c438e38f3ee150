/*
 * Abstract drawable that owns one fill Paint, anti-aliased and grey by default, and routes color,
 * alpha and color filter changes into that paint, so subclasses only need to draw with it.
 */
package app.ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Base drawable with paint
 */
public abstract class PaintDrawableBase extends Drawable {
    public Paint paint = new Paint();

    public PaintDrawableBase() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the paint's alpha, so the drawable is treated as possibly
        // see-through over its bounds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
