/*
 * Rounds and borders an ImageView's content by passing every bitmap, drawable or resource set on
 * the view through RoundedBitmapDrawable's fromBitmap or toRoundedDrawable, keeping the result in
 * sourceDrawable and then handing it to ImageView. Corner radii, circle flag, border and tint are
 * read from XML attributes in the constructor. refreshDrawable pushes them onto the wrapped
 * drawable, with applyRoundedCorners reaching into LayerDrawable layers recursively. A tint is
 * held as a PorterDuffColorFilter and set after the corner settings. While no image is set, each
 * draw installs the background, or an empty alpha bitmap, as a placeholder once the view has a
 * measured size.
 */
package com.tornenex.server.ctsbrush.function.weather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tornenex.server.ctsbrush.R;

public class RImageView extends AppCompatImageView {
    /**
     * Uniform radius in pixels, left at -1 when corner_radius is absent, while the four per-corner
     * fields default to 0; all five go to configure together.
     */
    public float corner;
    public float cornerTopLeft;
    public float cornerTopRight;
    public float cornerBottomLeft;
    public float cornerBottomRight;
    public float borderWidth;
    public int borderColor;
    public boolean isCircle;
    /**
     * Id of the last resource loaded by setImageResource. It is reset to 0 after a bitmap or
     * drawable is set or a load fails, so the next setImageResource is not skipped as a duplicate.
     */
    public int drawableResId;
    /**
     * The wrapped drawable actually given to ImageView and the target of the corner settings and
     * tint filter; while it is null, applyPlaceholder keeps trying on each draw.
     */
    public Drawable sourceDrawable;
    public ImageView.ScaleType scaleType;
    public PorterDuff.Mode tintMode;
    public ColorFilter tintFilter;

    public RImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        corner = -1f;
        cornerTopLeft = 0f;
        cornerTopRight = 0f;
        cornerBottomLeft = 0f;
        cornerBottomRight = 0f;
        borderWidth = 0f;
        borderColor = 0xFF000000;
        isCircle = false;
        tintMode = PorterDuff.Mode.SRC_ATOP;
        // ImageView's own constructor can route android:src through the overridden
        // setImageDrawable while these fields are still zero. loadAttributes ends with
        // refreshDrawable, so that drawable picks up the loaded settings.
        loadAttributes(attrs);
    }

    public final void applyPlaceholder() {
        if (sourceDrawable != null) {
            return;
        }
        // This runs on every draw, so it waits until layout has given the view a non-zero size,
        // such as after the first measure; Bitmap.createBitmap throws for a zero dimension.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        // The background is preferred. Passing it through the overridden setImageDrawable stores
        // it in sourceDrawable, which stops further placeholder work while that result is
        // non-null.
        Drawable drawable = getBackground();
        if (drawable != null) {
            // 占位符也添加边框
            drawable.setBounds(0, 0, width, height);
            setImageDrawable(drawable);
            return;
        }

        // Without a background, an empty ALPHA_8 bitmap of the view's own size becomes the image.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        setImageBitmap(bitmap);
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.RImageView);

        // 加载圆角属性
        isCircle = styledAttrs.getBoolean(R.styleable.RImageView_is_circle, false);
        // getDimensionPixelSize yields whole pixels, so fractional dimensions are rounded before
        // being stored as floats.
        corner = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_corner_radius, -1);
        cornerTopLeft = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_corner_radius_top_left, 0);
        cornerTopRight = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_corner_radius_top_right, 0);
        cornerBottomLeft = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_corner_radius_bottom_left, 0);
        cornerBottomRight = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_corner_radius_bottom_right, 0);

        // 加载边框属性
        borderWidth = styledAttrs.getDimensionPixelSize(R.styleable.RImageView_border_width, 0);
        borderColor = styledAttrs.getColor(R.styleable.RImageView_border_color, 0xFF000000);

        // 加载色调属性
        int tintValue = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "tint", 0);
        if (tintValue != 0) {
            tintFilter = new PorterDuffColorFilter(getResources().getColor(tintValue), tintMode);
        }

        // tintMode arrives as the attribute's integer value; an absent attribute reads as 0 and
        // keeps the SRC_ATOP default.
        int tintModeValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "tintMode", 0);
        if (tintModeValue != 0) {
            tintMode = parseTintMode(tintModeValue);
        }

        styledAttrs.recycle();
        refreshDrawable();
    }

    public final Drawable loadDrawableResource() {
        Resources resources = getResources();
        if (resources == null) {
            return null;
        } else {
            Drawable drawable = null;
            // A zero id loads nothing. A failed lookup resets drawableResId to 0 so a later
            // setImageResource with the same id retries. In both cases null is passed to
            // toRoundedDrawable.
            if (drawableResId != 0) {
                try {
                    drawable = resources.getDrawable(drawableResId);
                } catch (Exception unused) {
                    drawableResId = 0;
                }
            }
            return RoundedBitmapDrawable.toRoundedDrawable(drawable);
        }
    }

    public void applyColorFilter() {
        if (tintFilter != null && sourceDrawable != null) {
            sourceDrawable.setColorFilter(tintFilter);
        }
    }

    /**
     * 刷新当前配置
     *
     */
    public final void refreshDrawable() {
        // Corner settings are applied first, then the tint. applyColorFilter only ever sets a
        // filter, never clears one.
        applyRoundedCorners(sourceDrawable, scaleType);
        applyColorFilter();
    }

    public final void applyRoundedCorners(Drawable drawable, ScaleType scaleType) {
        if (drawable == null) {
            return;
        }

        // Only RoundedBitmapDrawable receives the settings and any other drawable type is left
        // unchanged. For example, a two-layer LayerDrawable whose second layer is a
        // RoundedBitmapDrawable gets only that layer configured.
        if (drawable instanceof RoundedBitmapDrawable) {
            ((RoundedBitmapDrawable) drawable).configure(scaleType, borderWidth, borderColor, isCircle, corner, cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int layerCount = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < layerCount; i++) {
                applyRoundedCorners(layerDrawable.getDrawable(i), scaleType);
            }
        }
    }

    /**
     * Tint mode integers not matched below fall back to SRC_ATOP, the same mode the constructor
     * starts with.
     */
    public final PorterDuff.Mode parseTintMode(int tintMode) {
        switch (tintMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return PorterDuff.Mode.SRC_ATOP;
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws after a state change, so onDraw and its placeholder check run again.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The placeholder check runs after the normal draw, so a placeholder installed here
        // appears from the following draw.
        applyPlaceholder();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Resetting the id lets a later setImageResource with the previously loaded id load again
        // instead of being skipped.
        drawableResId = 0;
        this.sourceDrawable = RoundedBitmapDrawable.fromBitmap(bitmap);
        // The settings are applied before ImageView receives the drawable.
        refreshDrawable();
        super.setImageDrawable(sourceDrawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        drawableResId = 0;
        sourceDrawable = RoundedBitmapDrawable.toRoundedDrawable(drawable);
        refreshDrawable();
        super.setImageDrawable(sourceDrawable);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        // A repeated id returns without work; for example, two calls with the same id load the
        // resource once.
        if (drawableResId != resId) {
            drawableResId = resId;
            sourceDrawable = loadDrawableResource();
            refreshDrawable();
            super.setImageDrawable(sourceDrawable);
        }
    }

    @Override
    public void setImageTintList(@Nullable ColorStateList tint) {
        super.setImageTintList(tint);
        // A null tint clears the filter. Only a tint's default color is used, so state-specific
        // colors do not apply.
        tintFilter = tint == null ? null : new PorterDuffColorFilter(tint.getDefaultColor(), tintMode);
        // The old filter would otherwise stay on the drawable, because applyColorFilter does
        // nothing when tintFilter is null.
        if (tintFilter == null && sourceDrawable != null) {
            sourceDrawable.setColorFilter(null);
        }
        applyColorFilter();
    }

    @Override
    public void setImageTintMode(@Nullable PorterDuff.Mode tintMode) {
        super.setImageTintMode(tintMode);
        // Only the stored mode changes here; the existing tintFilter keeps the mode it was built
        // with until setImageTintList builds a new one.
        this.tintMode = tintMode;
        applyColorFilter();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
        // The drawable is reconfigured only when the type changes; the field starts null, so the
        // first call always counts as a change.
        if (this.scaleType != scaleType){
            this.scaleType = scaleType;
            refreshDrawable();
            invalidate();
        }
    }

    /**
     * The getters report stored values. Writing the public fields directly changes nothing on
     * screen until refreshDrawable runs.
     */
    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float getCorner() {
        return corner;
    }

    public float getCornerBottomLeft() {
        return cornerBottomLeft;
    }

    public float getCornerBottomRight() {
        return cornerBottomRight;
    }

    public float getCornerTopLeft() {
        return cornerTopLeft;
    }

    public float getCornerTopRight() {
        return cornerTopRight;
    }


}
