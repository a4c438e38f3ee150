/*
 * Draws a bitmap through a BitmapShader, clipped to a circle or to a rounded rectangle with
 * per-corner radii, with an optional stroked border. The bitmap is placed inside the drawable's
 * bounds according to an ImageView scale type. configure and onBoundsChange feed the scale type,
 * border, radii and bounds into updateCornerRadii and updateMatrixAndRect. Those compute the
 * shader matrix and the drawing and border rectangles, then mark the shader dirty. draw rebuilds
 * the shader only when it is dirty, then paints. toRoundedDrawable turns other drawables,
 * including each layer of a LayerDrawable, into this type.
 */
package com.tornenex.server.ctsbrush.function.weather;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBitmapDrawable extends Drawable {
    /**
     * Source rectangle in bitmap pixels, fixed at construction.
     */
    @NonNull
    public final RectF bitmapRect = new RectF();
    /**
     * Rectangle the border stroke is centred on, rebuilt by updateMatrixAndRect.
     */
    @NonNull
    public final RectF borderRect = new RectF();
    /**
     * Copy of destRect taken at the end of updateMatrixAndRect; draw clips the bitmap to it.
     */
    @NonNull
    public final RectF drawRect = new RectF();
    /**
     * Shared by buildPath and buildBorderPath, and each of them resets it. A built path must
     * therefore be drawn before the other one is built.
     */
    @NonNull
    public final Path path = new Path();

    /**
     * Where the bitmap lands in view coordinates. CENTER and CENTER_INSIDE replace it with a new
     * RectF instead of setting it.
     */
    @NonNull
    public RectF destRect = new RectF();
    //view 的范围
    public final RectF viewRect = new RectF();
    /**
     * Last bounds given to onBoundsChange. It is empty until then, so layout computed earlier uses
     * a zero-sized area.
     */
    public final RectF bounds = new RectF();

    public final Bitmap bitmap;
    @NonNull
    public final Paint bitmapPaint;
    @NonNull
    public final Paint borderPaint;

    public final int bitmapWidth;
    public final int bitmapHeight;
    /**
     * Set by updateMatrixAndRect so that draw creates a new shader with the latest matrix.
     */
    public boolean shaderDirty = true;

    @NonNull
    public final Matrix shaderMatrix = new Matrix();
    @NonNull
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * A negative value means the four per-corner radii are used; zero or more applies one radius
     * to every corner.
     */
    public float cornerRadius = -1;
    public float topLeftRadius = 0;
    public float topRightRadius = 0;
    public float bottomLeftRadius = 0;
    public float bottomRightRadius = 0;
    /**
     * Eight values as x and y pairs for top-left, top-right, bottom-right and bottom-left, the
     * order Path.addRoundRect expects.
     */
    public final float[] radii = new float[8];

    public float borderWidth = 0.0f;
    public int borderColor = Color.BLACK;

    /**
     * Defaults to drawing a circle until configure says otherwise.
     */
    public boolean isCircle = true;

    public RoundedBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Requires a non-null bitmap; fromBitmap returns null rather than calling this with null.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        bitmapRect.set(0, 0, bitmapWidth, bitmapHeight);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        // Applies the default black colour and zero stroke width, so the border paint is set
        // before configure runs.
        updateBorderPaint();
    }

    @Nullable
    public static Drawable toRoundedDrawable(Drawable drawable) {
        // Null input comes back as null, and an existing instance is returned unchanged.
        if (drawable != null) {
            if (drawable instanceof RoundedBitmapDrawable) {
                return drawable;
            } else if (drawable instanceof LayerDrawable) {
                // Each layer is converted recursively and swapped back in by its index (by its
                // layer id before Android 6, which has no setDrawable).
                Drawable.ConstantState state = drawable.mutate().getConstantState();
                // Mutating first and building from the constant state lets the layers be swapped
                // on a new LayerDrawable. Without a constant state the original object is edited
                // in place.
                LayerDrawable ld = (LayerDrawable) (state != null ? state.newDrawable() : drawable);
                int count = ld.getNumberOfLayers();

                for (int i = 0; i < count; ++i) {
                    Drawable layer = ld.getDrawable(i);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        ld.setDrawable(i, toRoundedDrawable(layer));
                    } else {
                        ld.setDrawableByLayerId(ld.getId(i), toRoundedDrawable(layer));
                    }
                }

                return ld;
            } else {
                // Any other drawable is rasterised; if that fails, the original drawable is
                // returned unchanged.
                Bitmap bm = drawableToBitmap(drawable);
                if (bm != null) {
                    Drawable round = new RoundedBitmapDrawable(bm);
                    return round;
                }
            }
        }

        return drawable;
    }

    @Nullable
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable must be non-null; toRoundedDrawable only passes non-null values.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Intrinsic sizes are clamped to at least 2, so a drawable without one (intrinsic -1)
            // is rendered into a 2 x 2 bitmap.
            int width = Math.max(drawable.getIntrinsicWidth(), 2);
            int height = Math.max(drawable.getIntrinsicHeight(), 2);
            Bitmap bitmap = null;

            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // This overwrites the drawable's own bounds to match the bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (Throwable e) {
                e.printStackTrace();
                bitmap = null;
            }

            return bitmap;
        }
    }

    @Nullable
    public static RoundedBitmapDrawable fromBitmap(Bitmap bitmap) {
        return bitmap != null ? new RoundedBitmapDrawable(bitmap) : null;
    }

    public static Matrix.ScaleToFit toScaleToFit(ImageView.ScaleType scaleType) {
        // Only the FIT types have a Matrix equivalent. Every other type falls back to CENTER
        // fitting, including MATRIX, which reaches the default branch of updateMatrixAndRect.
        switch (scaleType) {
            case FIT_CENTER:
                return Matrix.ScaleToFit.CENTER;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }

    public final void buildPath() {
        // Reset first because the same path also holds the border outline.
        path.reset();
        path.addRoundRect(drawRect, radii, Path.Direction.CCW);
    }

    public final void buildBorderPath() {
        path.reset();
        path.addRoundRect(borderRect, radii, Path.Direction.CCW);
    }

    public final void updateBorderPaint() {
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void configure(ImageView.ScaleType scaleType, float borderWidth, int borderColor, boolean isCircle,
                          float cornerRadius, float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // A null scale type falls back to FIT_CENTER.
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
        }
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        updateBorderPaint();
        this.isCircle = isCircle;
        this.cornerRadius = cornerRadius;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        // Radii are refreshed before the rectangles, then invalidateSelf asks the owner to redraw
        // with the new layout.
        updateCornerRadii();
        updateMatrixAndRect();
        invalidateSelf();
    }


    public final void updateCornerRadii() {
        // For example, cornerRadius 12 sets all eight values to 12. With -1 and topLeftRadius 8,
        // radii[0] and radii[1] become 8 and the other corners come from their own fields.
        int i;
        //统一设置
        if (this.cornerRadius >= 0) {
            for (i = 0; i < radii.length; i++) {
                radii[i] = this.cornerRadius;
            }
        }
        //分别设置
        else if (this.cornerRadius < 0) {
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;
        }
    }

    public final void updateMatrixAndRect() {
        // Half the border width is used because a stroke is centred on its outline.
        final float borderWidthHalf = borderWidth / 2;
        viewRect.set(bounds);
        //计算 图片 及 border View
        switch (scaleType) {
            // Each branch insets by the full border width for circles and by half for other
            // shapes. A circle's border is then drawn just outside the image and still ends at the
            // view edge. A rounded rectangle's border overlaps the image edge by half a width.
            // FIT_XY stretches the whole bitmap over the inset view area, ignoring aspect ratio.
            case FIT_XY:
                //在控件范围内整个图填充
                //缩小border
                viewRect.inset(isCircle ? borderWidth : borderWidthHalf,
                        isCircle ? borderWidth : borderWidthHalf);

                //destRect 缩放图片范围到 view内
                destRect.set(viewRect);
                shaderMatrix.reset();
                shaderMatrix.setRectToRect(bitmapRect, destRect, Matrix.ScaleToFit.FILL);
                break;
            // CENTER never scales, and destRect is the visible part, no larger than the view. For
            // example, view 100 x 100 and bitmap 60 x 40 give offsets 20 and 30 and destRect (20,
            // 30, 80, 70). A bitmap larger than the view gives negative offsets, so destRect
            // starts at 0 and the translation shifts the bitmap to show its centre.
            case CENTER:
                // Center bitmap in view, no scaling.
                //不缩放并居中
                float height = Math.min(viewRect.height(), bitmapRect.height());
                float width = Math.min(viewRect.width(), bitmapRect.width());
                float offsetY = (viewRect.height() - bitmapRect.height()) / 2.0f;
                float offsetX = (viewRect.width() - bitmapRect.width()) / 2.0f;

                float top = offsetY > 0 ? offsetY : 0;
                float left = offsetX > 0 ? offsetX : 0;

                destRect = new RectF(left, top, width + left, height + top);
                destRect.inset(isCircle ? borderWidth : borderWidthHalf,
                        isCircle ? borderWidth : borderWidthHalf);
                shaderMatrix.reset();
                // Offsets are rounded by adding 0.5 and truncating to int, then moved by half the
                // border width.
                shaderMatrix.postTranslate((int) (offsetX + 0.5f) + borderWidthHalf,
                        (int) (offsetY + 0.5f) + borderWidthHalf);
                break;
            // CENTER_CROP scales so the inset area is fully covered and centres the overflow.
            case CENTER_CROP:
                float scale;
                float dx = 0;
                float dy = 0;
                //在控件范围内保持宽高比，且保证一边是填满的
                //缩小border
                destRect.set(viewRect);
                destRect.inset(isCircle ? borderWidth : borderWidthHalf,
                        isCircle ? borderWidth : borderWidthHalf);
                // Compares aspect ratios without dividing. A relatively wider bitmap is scaled to
                // the height and cropped left and right; otherwise it is scaled to the width and
                // cropped top and bottom. For example, a 400 x 200 bitmap in a 100 x 100 area
                // gives scale 0.5 and dx = (100 - 200) / 2 = -50.
                if (bitmapWidth * destRect.height() > destRect.width() * bitmapHeight) {
                    scale = destRect.height() / (float) bitmapHeight;
                    dx = (destRect.width() - bitmapWidth * scale) * 0.5f;
                } else {
                    scale = destRect.width() / (float) bitmapWidth;
                    dy = (destRect.height() - bitmapHeight * scale) * 0.5f;
                }
                shaderMatrix.reset();
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidthHalf,
                        (int) (dy + 0.5f) + borderWidthHalf);
                break;
            // CENTER_INSIDE keeps scale 1 when the bitmap fits, and otherwise shrinks by the
            // smaller of the two ratios so both sides fit.
            case CENTER_INSIDE:
                float cwidth = bitmapWidth;
                float cheight = bitmapHeight;
                float cscale = 1;
                float cdx;
                float cdy;
                //在控件范围内保持宽高比，若图片平铺完全则不按照控件缩小，否则按比列缩小
                if (cwidth <= viewRect.width() && cheight <= viewRect.height()) {
                    //完全平铺
                    cscale = 1.0f;
                } else {
                    //按 控件缩小图片
                    cscale = Math.min(viewRect.width() / cwidth, viewRect.height() / cheight);
                    // Both sides are scaled by cscale. For example, view 100 x 200 and bitmap 400
                    // x 200 give cscale 0.25, a 100 x 50 image, cdx 0 and cdy 75.
                    if (viewRect.height() < viewRect.width()) {
                        cheight *= cscale;
                        cwidth *= cscale;
                    } else if (viewRect.height() > viewRect.width()) {
                        cwidth *= cscale;
                        cheight *= cscale;
                    } else {
                        cheight *= cscale;
                        cwidth *= cscale;
                    }

                }

                // These offsets go straight into the translation, without the half-border shift
                // that CENTER and CENTER_CROP add.
                cdx = (int) ((viewRect.width() - bitmapWidth * cscale) * 0.5f + 0.5f);
                cdy = (int) ((viewRect.height() - bitmapHeight * cscale) * 0.5f + 0.5f);
                destRect = new RectF(cdx, cdy, cwidth + cdx, cheight + cdy);
                destRect.inset(isCircle ? borderWidth : borderWidthHalf,
                        isCircle ? borderWidth : borderWidthHalf);
                shaderMatrix.reset();
                shaderMatrix.setScale(cscale, cscale);
                shaderMatrix.postTranslate(cdx, cdy);
                break;
            // FIT_START, FIT_CENTER, FIT_END and MATRIX land here. The bitmap rectangle is mapped
            // with the fit mode to find where it lands, then the matrix is rebuilt as a plain fill
            // into that rectangle. For example, FIT_CENTER with a 100 x 100 area and a 200 x 100
            // bitmap gives destRect (0, 25, 100, 75).
            default:
                //FIT_START, FIT_END, FIT_CENTER,
                //缩小border
                viewRect.inset(isCircle ? borderWidth : borderWidthHalf,
                        isCircle ? borderWidth : borderWidthHalf);
                destRect.set(bitmapRect);
                shaderMatrix.setRectToRect(bitmapRect, viewRect, toScaleToFit(scaleType));
                shaderMatrix.mapRect(destRect);
                shaderMatrix.setRectToRect(bitmapRect, destRect, Matrix.ScaleToFit.FILL);
                break;
        }
        //根据是否设置圆形，将圆形矩形都放到 图片的圆形矩形缩小或放大相应的宽度，缩小到的画笔边框的中心点
        if (isCircle) {
            // Growing destRect by half a stroke puts the ring's inner edge exactly on the image
            // edge.
            borderRect.set(destRect.left - borderWidthHalf,
                    destRect.top - borderWidthHalf,
                    destRect.right + borderWidthHalf,
                    destRect.bottom + borderWidthHalf);
        } else {
            //非圆形，将边框矩形和图片矩形进行相应的收拢或放大，边框和图片边缘对齐
            borderRect.set(bounds);
            // Inset by half a stroke so the outer edge of the stroke meets the bounds.
            borderRect.inset(borderWidthHalf, borderWidthHalf);
        }

        drawRect.set(destRect);

        // The shader is rebuilt on the next draw rather than here.
        shaderDirty = true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.shaderDirty) {
            // CLAMP repeats the edge pixels wherever the clip shape reaches past the mapped
            // bitmap.
            BitmapShader shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(this.shaderMatrix);
            this.bitmapPaint.setShader(shader);
            this.shaderDirty = false;
        }

        if (isCircle) {
            // The circle is centred in drawRect with a radius of half its shorter side, so a
            // non-square area still shows a circle, not an oval.
            canvas.drawCircle(drawRect.width() / 2 + drawRect.left,
                    drawRect.height() / 2 + drawRect.top,
                    Math.min(drawRect.width() / 2, drawRect.height() / 2), bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawCircle(borderRect.width() / 2 + borderRect.left,
                        borderRect.height() / 2 + borderRect.top,
                        Math.min(borderRect.width() / 2, borderRect.height() / 2), borderPaint);
            }
        } else {
            // The fill path is built and drawn before the border path replaces it in the shared
            // Path.
            buildPath();
            canvas.drawPath(path, bitmapPaint);
            if (borderWidth > 0) {
                buildBorderPath();
                canvas.drawPath(path, borderPaint);
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds are stored before recomputing because updateMatrixAndRect reads them.
        this.bounds.set(bounds);
        updateMatrixAndRect();
        updateCornerRadii();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap paint changes; the border paint is left as it is.
        this.bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        this.bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
