/*
 * Draws its child drawables as square tiles in a two-column grid over a rounded translucent
 * background, then lays a second rounded translucent layer over the whole area. setDrawables
 * replaces the list and requests a redraw, and draw does nothing while the list is empty. Redraw
 * and scheduling requests that reach this drawable as a callback are passed to its own callback
 * under its own identity.
 */
package memory.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.core.AppConfig
import com.tornenex.server.ctsbrush.R

/**
 * 在圆角深色背景上按两列网格绘制图标
 */
class GridBackgroundDrawable : Drawable(), Drawable.Callback {
    private val drawables = mutableListOf<Drawable>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The corner radius comes from the dp_8 dimension of the application resources and is read
     * once, when the drawable is created.
     */
    private val cornerRadius =
        AppConfig.app.resources.getDimension(R.dimen.dp_8)

    companion object {}

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    fun setDrawables(list: List<Drawable>) {
        drawables.clear()
        drawables.addAll(list)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (drawables.isEmpty()) return

        // 绘制圆角背景
        paint.color = Color.parseColor("#C2000000")
        canvas.drawRoundRect(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(),
            cornerRadius, cornerRadius, paint
        )

        // 绘制网格中的图标
        val halfWidth = bounds.width() / 2
        // Each tile is halfWidth on each side. For a width of 100, tiles 0 and 1 fill
        // (0,0)-(50,50) and (50,0)-(100,50), and tile 2 starts a new row at (0,50).
        var left = 0
        var top = 0

        drawables.forEachIndexed { index, drawable ->
            val right = left + halfWidth
            val bottom = top + halfWidth
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
            // An odd index closes a row, so the next tile returns to the left column one tile
            // lower.
            if (index % 2 != 0) {
                left = 0
                top = bottom
            } else {
                left = right
            }
        }

        // 添加半透明覆盖
        paint.color = Color.parseColor("#99000000")
        canvas.drawRoundRect(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(),
            cornerRadius, cornerRadius, paint
        )
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getIntrinsicHeight(): Int {
        // Reports the current bounds once they are set, and the base Drawable value before that.
        return if (bounds.height() != 0) bounds.height() else super.getIntrinsicHeight()
    }

    override fun getIntrinsicWidth(): Int {
        return if (bounds.width() != 0) bounds.width() else super.getIntrinsicWidth()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun invalidateDrawable(who: Drawable) {
        // Passes itself rather than the child, so the host redraws the whole grid.
        callback?.invalidateDrawable(this)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, l: Long) {
        callback?.scheduleDrawable(this, what, l)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        callback?.unscheduleDrawable(this, what)
    }
}
