/*
 * The crop rectangle lives in bitmap pixels. Every draw and every touch first recomputes where the
 * bitmap sits in the view (shown) and the scale between the two. Touches are converted into bitmap
 * pixels, and the rectangle is converted back to view pixels for drawing. Every change to the
 * rectangle goes through changed, which redraws and calls the optional listener. Edge drags are
 * clamped to the picture and to a minimum size. In aspect mode the sides across the dragged one
 * are rebuilt to keep the ratio.
 */
package com.elvalia.croppylib.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.elvalia.croppylib.util.model.Edge;

/**
 * Shows a picture with a crop rectangle over it. Dragging an edge moves that edge, dragging inside
 * moves the rectangle; with an aspect ratio set the rectangle keeps that ratio. The rectangle is
 * kept in the picture's own pixels, and getCroppedBitmap cuts it out.
 */
public class CropView extends View {

    /**
     * The smallest side, in bitmap pixels, that a single edge drag leaves.
     */
    private static final float MIN_SIZE = 16f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF crop = new RectF();
    /**
     * Where the bitmap is drawn, in view pixels. layoutPicture recomputes it before each draw and
     * touch.
     */
    private final RectF shown = new RectF();
    private final float touchSlop;
    @Nullable
    private Bitmap bitmap;
    private AspectMode aspectMode = AspectMode.FREE;
    /**
     * The last ratio given, which setBitmap reapplies to each new picture.
     */
    private float ratio;
    private Edge dragEdge = Edge.NONE;
    private boolean moving;
    private float lastX;
    private float lastY;
    @Nullable
    private Runnable onCropRectChangeListener;

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Edges can be grabbed within twice the system touch slop, in view pixels. onTouchEvent
        // divides it by the scale.
        touchSlop = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the picture with the whole of it selected, then the current aspect ratio applied. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The whole picture is selected first, so a free crop starts at full size. setAspectRatio
        // then narrows it when a ratio is set.
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setAspectRatio(ratio);
    }

    /**
     * Width to height ratio the rectangle keeps, or 0 for a free crop. A ratio selects the largest
     * rectangle of that ratio centred on the picture.
     */
    public void setAspectRatio(float ratio) {
        this.ratio = ratio;
        // Zero or any negative ratio means a free crop. Switching to free keeps the current
        // rectangle.
        aspectMode = ratio > 0f ? AspectMode.ASPECT : AspectMode.FREE;
        if (bitmap != null && aspectMode == AspectMode.ASPECT) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            // For example, a 400x300 picture with ratio 1 gives cw = 300 and ch = 300, so the
            // rectangle is 50,0 to 350,300. With ratio 16/9 the picture is relatively narrower, so
            // cw = 400 and ch = 225, from 0,37.5 to 400,262.5.
            float cw = w / h > ratio ? h * ratio : w;
            float ch = cw / ratio;
            crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        changed();
    }

    public void setOnCropRectChangeListener(@Nullable Runnable listener) {
        onCropRectChangeListener = listener;
    }

    /** The selected rectangle in the picture's pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        // Rounded to whole pixels, so it can differ from the float rectangle by a fraction of a
        // pixel.
        crop.round(rect);
        return rect;
    }

    /** The selected part of the picture, or null before a picture is set. */
    @Nullable
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = getCropRect();
        // Cuts out the rounded rectangle, so the result matches getCropRect.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        layoutPicture();
        canvas.drawBitmap(bitmap, null, shown, bitmapPaint);
        float scale = scale();
        // Crop corners mapped into view pixels. The four dim bands above, below, left and right of
        // the crop do not overlap, and the frame is stroked last, on top of them.
        float l = shown.left + crop.left * scale;
        float t = shown.top + crop.top * scale;
        float r = shown.left + crop.right * scale;
        float b = shown.top + crop.bottom * scale;
        canvas.drawRect(shown.left, shown.top, shown.right, t, dimPaint);
        canvas.drawRect(shown.left, b, shown.right, shown.bottom, dimPaint);
        canvas.drawRect(shown.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, shown.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        layoutPicture();
        float scale = scale();
        // The touch position in bitmap pixels, which may lie outside the picture.
        float x = (event.getX() - shown.left) / scale;
        float y = (event.getY() - shown.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The slop is converted to bitmap pixels, so the grab zone keeps its size on
                // screen at any scale. A touch near an edge drags that edge, a touch elsewhere
                // inside moves the rectangle, and one outside does nothing until the next down.
                dragEdge = edgeAt(x, y, touchSlop / scale);
                moving = dragEdge == Edge.NONE && crop.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEdge != Edge.NONE) {
                    moveEdge(dragEdge, x, y);
                } else if (moving) {
                    // The move is clamped so the rectangle stops at the picture's border without
                    // changing size. For example, with left at 10, a drag of -25 moves it by only
                    // -10.
                    float dx = clamp(x - lastX, -crop.left, bitmap.getWidth() - crop.right);
                    float dy = clamp(y - lastY, -crop.top, bitmap.getHeight() - crop.bottom);
                    crop.offset(dx, dy);
                    changed();
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragEdge = Edge.NONE;
                moving = false;
                break;
        }
        // Stored for every event, the down included, so each move's delta is measured from the
        // previous event.
        lastX = x;
        lastY = y;
        // Returning true keeps the gesture's later events coming to this view once a picture is
        // set.
        return true;
    }

    /**
     * Left and right are tested before top and bottom, so near a corner the vertical edge wins.
     * The range checks stop a touch far along an edge's line from grabbing it.
     */
    private Edge edgeAt(float x, float y, float slop) {
        boolean inX = x > crop.left - slop && x < crop.right + slop;
        boolean inY = y > crop.top - slop && y < crop.bottom + slop;
        if (inY && Math.abs(x - crop.left) < slop) {
            return Edge.LEFT;
        }
        if (inY && Math.abs(x - crop.right) < slop) {
            return Edge.RIGHT;
        }
        if (inX && Math.abs(y - crop.top) < slop) {
            return Edge.TOP;
        }
        if (inX && Math.abs(y - crop.bottom) < slop) {
            return Edge.BOTTOM;
        }
        return Edge.NONE;
    }

    private void moveEdge(Edge edge, float x, float y) {
        RectF r = new RectF(crop);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        switch (edge) {
            // Each edge is clamped to the picture and kept MIN_SIZE from the opposite edge. For
            // example, with right at 200, left can go no further than 184.
            case LEFT: r.left = clamp(x, 0, r.right - MIN_SIZE); break;
            case RIGHT: r.right = clamp(x, r.left + MIN_SIZE, w); break;
            case TOP: r.top = clamp(y, 0, r.bottom - MIN_SIZE); break;
            default: r.bottom = clamp(y, r.top + MIN_SIZE, h); break;
        }
        if (aspectMode == AspectMode.ASPECT) {
            // The other side follows around its centre, as far as the picture allows.
            if (edge == Edge.LEFT || edge == Edge.RIGHT) {
                float cy = r.centerY();
                // The height follows the new width but is capped to fit around the centre, and
                // when it is capped the dragged side is pulled back to match. For example, ratio
                // 1, width 200 and centre y 60 in a 300-high picture give ch = min(200, 120) =
                // 120, so the width drops to 120.
                float ch = Math.min(r.width() / ratio, 2 * Math.min(cy, h - cy));
                if (edge == Edge.LEFT) r.left = r.right - ch * ratio; else r.right = r.left + ch * ratio;
                r.top = cy - ch / 2;
                r.bottom = cy + ch / 2;
            } else {
                float cx = r.centerX();
                float cw = Math.min(r.height() * ratio, 2 * Math.min(cx, w - cx));
                if (edge == Edge.TOP) r.top = r.bottom - cw / ratio; else r.bottom = r.top + cw / ratio;
                r.left = cx - cw / 2;
                r.right = cx + cw / 2;
            }
        }
        crop.set(r);
        changed();
    }

    /** Fits the picture, centred, inside the padding. */
    private void layoutPicture() {
        // s is the smaller of the two scales, so the whole picture fits. For example, a 1000x500
        // picture in a 500x500 area gets s = 0.5 and is shown 500x250, with 125 above it.
        float aw = getWidth() - getPaddingLeft() - getPaddingRight();
        float ah = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(aw / bitmap.getWidth(), ah / bitmap.getHeight());
        float sw = bitmap.getWidth() * s;
        float sh = bitmap.getHeight() * s;
        float l = getPaddingLeft() + (aw - sw) / 2;
        float t = getPaddingTop() + (ah - sh) / 2;
        shown.set(l, t, l + sw, t + sh);
    }

    private float scale() {
        // Falls back to 1 when nothing is shown yet, so the touch conversion never divides by
        // zero.
        return shown.width() > 0 ? shown.width() / bitmap.getWidth() : 1f;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private void changed() {
        // Every rectangle change redraws and then notifies the listener, including the changes
        // made by setBitmap and setAspectRatio.
        invalidate();
        if (onCropRectChangeListener != null) {
            onCropRectChangeListener.run();
        }
    }
}
