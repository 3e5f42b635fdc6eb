/*
 * Draws a ring-style progress indicator: a filled oval in the track colour, with a stroked arc in
 * the progress colour drawn on top of it. The arc sweeps clockwise from the top. setProgress and
 * animateTo turn a percentage into a sweep angle and request a redraw. onSizeChanged sizes the
 * shared arcRect that onDraw paints into.
 */
package app.effects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

// 用于绘制圆形进度的自定义View
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    // 进度条的色值、宽度
    @JvmField
    val trackColor = -0x66cccccd
    @JvmField
    val progressColor = -0x3400
    @JvmField
    val strokeWidth = dp(4).toFloat()

    @JvmField
    val arcRect = RectF()

    // 当前进度的角度值（0-360）
    @JvmField
    var progress = 0f

    @JvmField
    val startAngle = 270f
    @JvmField
    val maxSweep = 360f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke so the stroke stays inside the view; e.g. an 8px stroke on a
        // 200x200 view gives the rect 4,4,196,196.
        val inset = strokeWidth / 2f
        arcRect.set(inset, inset, w - inset, h - inset)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Forces a square from the width spec size, so the oval is a circle.
        setMeasuredDimension(size, size)
    }

    fun setProgress(value: Float) {
        // Clamps to 0–100, then scales to degrees: 25 becomes 90.
        progress = (value.coerceIn(0f, 100f) / 100 * maxSweep)
        postInvalidate()
    }

    fun animateTo(value: Float, animate: Boolean) {
        val target = value.coerceIn(0f, 100f) / 100 * maxSweep
        if (animate) {
            // Starts from the currently drawn angle, so the animation continues from wherever the
            // ring is now.
            val va = ValueAnimator.ofFloat(progress, target).apply {
                addUpdateListener { animator ->
                    progress = animator.animatedValue as Float
                    postInvalidate()
                }
            }
            va.start()
        } else {
            progress = target
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        paint.apply {
            strokeWidth = this@CircularProgressView.strokeWidth
            // The track is painted as a filled oval; the style switches to STROKE only before the
            // arc.
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }
        drawTrack(canvas)
        paint.style = Paint.Style.STROKE
        drawProgress(canvas, progressColor, progress)
    }

    fun drawTrack(canvas: Canvas) {
        paint.color = trackColor
        canvas.drawOval(arcRect, paint)
    }

    fun drawProgress(canvas: Canvas, progressColor: Int, progress: Float) {
        paint.color = progressColor
        // Android angles run clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock.
        canvas.drawArc(arcRect, startAngle, progress, false, paint)
    }

    fun dp(dp: Int): Int {
        // The result is truncated: 4 dp at density 2.625 gives 10.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
