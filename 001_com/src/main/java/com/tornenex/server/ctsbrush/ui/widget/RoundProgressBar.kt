/*
 * Custom view that draws a progress value as either a pill-shaped horizontal bar or a ring, chosen
 * once from the rpb_circle XML attribute. initAttributes reads progress, max, the colors and the
 * shape, sets up the two paints and picks a Drawer, and onDraw then delegates to that drawer.
 * Setting progress, max or the padding calls invalidate, so the next frame redraws with the new
 * values.
 */
package com.tornenex.server.ctsbrush.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.tornenex.server.ctsbrush.R

class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Strategy used by onDraw; it stays BarDrawer unless initAttributes finds rpb_circle set to
     * true.
     */
    private var drawer: Drawer = BarDrawer()

    /**
     * 进度条颜色
     */
    private var color: Int = 0

    /**
     * 背景颜色
     */
    private var backgroundColor: Int = 0

    /**
     * 进度条的 padding
     */
    private var progressPadding: Int = 0

    /**
     * 进度条当前的位置
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 进度条最大值
     */
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    init {
        initAttributes(context, attrs)
    }

    /**
     * Inset applied on every side of the filled bar; CircleDrawer does not use it.
     */
    fun setProgressPadding(padding: Int) {
        progressPadding = padding
        invalidate()
    }

    /**
     * Any exception while reading is swallowed, so fields read before it keep their values and
     * later ones keep their defaults, with the colors left at 0. The paint colors are applied
     * after the try block, so they are set on every path.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        try {
            progress = typedArray.getInt(R.styleable.RoundProgressBar_android_progress, 0)
            max = typedArray.getInt(R.styleable.RoundProgressBar_android_max, 100)
            color = typedArray.getColor(
                R.styleable.RoundProgressBar_rpb_color, resources.getColor(R.color.white)
            )
            backgroundColor = typedArray.getColor(
                R.styleable.RoundProgressBar_rpb_bg_color, resources.getColor(R.color.black_alpha_10)
            )
            // 是否是圆形
            val isCircle = typedArray.getBoolean(R.styleable.RoundProgressBar_rpb_circle, false)
            // Ring mode draws outlines instead of fills and gives the progress arc a rounded cap;
            // bar mode keeps the default fill style.
            if (isCircle) {
                drawer = CircleDrawer()
                progressPaint.style = Paint.Style.STROKE
                backgroundPaint.style = Paint.Style.STROKE
                progressPaint.strokeWidth = resources.getDimension(R.dimen.dp_4)
                backgroundPaint.strokeWidth = resources.getDimension(R.dimen.dp_4)
                progressPaint.isDither = true
                progressPaint.strokeCap = Paint.Cap.ROUND
            }
        } catch (e: Exception) {
            // ignore
        } finally {
            typedArray.recycle()
        }
        progressPaint.color = color
        backgroundPaint.color = backgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
    }

    interface Drawer {
        fun draw(canvas: Canvas)
    }

    private inner class CircleDrawer : Drawer {
        /**
         * Allocated at the first draw and reset to the current view size on every draw.
         */
        private var arcRect: RectF? = null

        /**
         * The radius comes from the width alone, as half the width minus a dp_4 inset, around the
         * view centre. The arc starts at 270 degrees, the top, and runs clockwise: progress 25 of
         * max 100 sweeps 90 degrees, from 12 to 3 o'clock.
         */
        override fun draw(canvas: Canvas) {
            val outPadding = resources.getDimension(R.dimen.dp_4)
            val outRadius = (width / 2).toFloat() - outPadding
            // 画背景圆
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                outRadius,
                backgroundPaint
            )

            // 圆弧角度
            val sweepAngle: Float = progress * 1.0f / max * 360

            // 使用RectF类，来指定圆弧的范围
            if (arcRect == null) {
                arcRect = RectF()
            }
            arcRect!!.set(
                width / 2 - outRadius,
                height / 2 - outRadius,
                width / 2 + outRadius,
                height / 2 + outRadius
            )

            // drawArc 方法 第一个参数RectF：要创建的弧的边界，boolean类型：true则描绘弧形和中心，false描绘弧形
            // 第二个参数 startAngle：开始的角度 第三个参数 sweepAngle：经过的角度(顺时针画，单位：度)
            canvas.drawArc(
                arcRect!!, 270.0f, sweepAngle, false, progressPaint
            )
        }
    }

    private inner class BarDrawer : Drawer {
        /**
         * A corner radius of half the height makes both ends of the track and of the bar fully
         * round.
         */
        override fun draw(canvas: Canvas) {
            // 画背景
            val radius: Int = (height * 0.5f).toInt()
            canvas.drawRoundRect(
                0.0f,
                0.0f,
                width.toFloat(),
                height.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                backgroundPaint
            )

            // With no progress, only the background track is drawn.
            if (progress == 0) {
                return
            }
            // Clamps through the property setter, so the stored progress becomes max and
            // invalidate is called again.
            if (progress > max) {
                progress = max
            }
            // For example, width 200 with progress 30 of max 100 gives percent 0.3 and
            // progressWidth 60.
            val percent: Float = progress * 1.0f / max * 1.0f
            // The right edge uses at least the height, so a small value still draws a full round
            // cap: with height 20, a width of 5 becomes 20, then progressPadding is subtracted.
            val progressWidth: Int = (width * percent).toInt()
            // 画进度条
            canvas.drawRoundRect(
                progressPadding.toFloat(),
                progressPadding.toFloat(),
                (progressWidth.coerceAtLeast(height) - progressPadding).toFloat(),
                (height - progressPadding).toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                progressPaint
            )
        }
    }
}
