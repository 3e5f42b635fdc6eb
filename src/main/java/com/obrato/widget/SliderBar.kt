/*
 * A pill-shaped slider that fills from the left when orientation is 0 and from the bottom
 * otherwise, the fill being progress percent of the view's length on that axis. Dragging moves
 * progress by small steps based on how far the finger moved since the previous move event, and
 * each change made this way reaches the listener with isFromUser true, while setProgress reports
 * false. radius is half the short side. When the fill is shorter than one cap diameter, onDraw
 * draws a circular segment of the end cap so the fill stays inside the rounded end.
 */
package com.obrato.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.acos
import kotlin.math.sqrt

class SliderBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {
    
    private var touchX = 0f
    private var touchY = 0f
    // 背景颜色
    var progressBackgroundColor = 0x66000000
        set(value) {
            field = value
            invalidate()
        }
    // 进度颜色
    var progressColor = 0xFFFFC690.toInt()
        set(value) {
            field = value
            invalidate()
        }
    // 进度
    private var progress = 0
    // 进度的像素值
    private var progressPx = 0f
    // 方向
    var orientation = 0
        set(value) {
            field = value
            // Uses the current size, which is 0 before layout; onSizeChanged recomputes radius
            // once real dimensions exist.
            radius = if (value == 0) height / 2f else width / 2f
            applyProgress(progress)
        }
    // 是否起用
    var enable = true
    
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var radius = 0f
    private val backgroundRect = RectF()
    private val progressRect = RectF()
    private val capRect = RectF()
    private val path = Path()
    
    // 用于通知回调
    private var progressListener: ((progress: Int,isFromUser: Boolean) -> Unit)? = null
    
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SliderBar, defStyleAttr, 0).apply {
            progressBackgroundColor = getColor(R.styleable.SliderBar_progressBackgroundColor, 0x66000000)
            progressColor = getColor(R.styleable.SliderBar_progressColor, 0xFFFFC690.toInt())
            orientation = getInt(R.styleable.SliderBar_orientation, 0)
            enable = getBoolean(R.styleable.SliderBar_enable, true)
            recycle()
        }
        paint.style = Paint.Style.FILL
    }
    
    private fun applyProgress(newProgress: Int) {
        progress = newProgress
        progressPx = // 计算尺寸
            if (orientation == 0) {
                // Example: progress 25 on a 400px-wide bar gives 100px of fill.
                progress / 100f * width
            } else {
                progress / 100f * height
            }
        invalidate()
    }
    
    private fun adjustProgress(delta: Float) {
        // 计算需要处理的变化
        val change = when {
            // Each move event's pixel delta becomes a step: magnitudes up to 1 are ignored as
            // jitter, up to 2 give ±1 and larger give ±2. Example: 1.5 gives 1, 30 gives 2,
            // exactly -2 gives -1.
            delta in -1f..1f -> 0
            delta in 1f..2f -> 1
            delta > 2f -> 2
            delta >= -2f && delta < -1f -> -1
            else -> -2
        }
        if (change == 0) {
            return
        }
        
        // 确保进度，在范围内
        val newProgress = (progress + change).coerceIn(0, 100)
        // At either end of the range the clamp leaves progress unchanged, so no redraw or callback
        // happens.
        if (newProgress == progress) return
        // 调整进度
        applyProgress(newProgress)
        
        progressListener?.invoke(progress,true)
    }
    
    override fun onDraw(canvas: Canvas) {
        paint.color = progressBackgroundColor
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // A corner radius of half the short side makes the ends full semicircles.
        canvas.drawRoundRect(backgroundRect, radius, radius, paint)
        
        paint.color = progressColor
        if (orientation == 0) {
            // 当进度像素值小于 radius * 2 时，需要处理 cap 的显示
            if (progressPx < radius * 2) {
                path.reset()
                // 计算一些必要的数值
                val yp = (radius - progressPx) / radius
                val xp = sqrt(1 - yp * yp).toFloat()
                val y = radius - xp * radius
                val px = progressPx
                
                // 绘制左半
                path.moveTo(px, y)
                path.lineTo(px, radius + xp * radius)
                val rd = Math.toDegrees(acos(yp).toDouble()).toFloat()
                capRect.set(0f, 0f, radius * 2, radius * 2)
                // The arc spans 2 * rd degrees centered on 180, the cap's leftmost point, and
                // close() joins it back to the chord.
                path.addArc(capRect, 180 - rd, 2 * rd)
                path.close()
                
                canvas.drawPath(path, paint)
            } else {
                progressRect.set(0f, 0f, progressPx, height.toFloat())
                canvas.drawRoundRect(progressRect, radius, radius, paint)
            }
        } else {
            // 当进度像素值小于 radius * 2 时，需要处理 cap 的显示
            if (progressPx < radius * 2) {
                path.reset()
                // 计算一些必要的数值
                val yp = (radius - progressPx) / radius
                val xp = sqrt(1 - yp * yp).toFloat()
                // Same geometry with the cap circle at the bottom, centered at (radius, height -
                // radius), and the chord horizontal at height - progressPx.
                path.moveTo(radius - xp * radius, height - progressPx)
                path.lineTo(radius + xp * radius, height - progressPx)
                val rd = Math.toDegrees(acos(yp).toDouble()).toFloat()
                capRect.set(0f, height - radius * 2, radius * 2, height.toFloat())
                // The arc is centered on 90 degrees, the cap's bottom point.
                path.addArc(capRect, 90 - rd, 2 * rd)
                path.close()
                
                canvas.drawPath(path, paint)
            } else {
                progressRect.set(0f, height - progressPx, width.toFloat(), height.toFloat())
                canvas.drawRoundRect(progressRect, radius, radius, paint)
            }
        }
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (orientation == 0) {
            radius = h / 2f
            // Recomputes the same values as the orientation setter, since the setter may have run
            // before the view had a size.
            progressPx = progress / 100f * w
        } else {
            radius = w / 2f
            progressPx = progress / 100f * h
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enable.not()) {
            // A disabled bar still consumes every event and changes nothing.
            return true
        }
        
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                
                val dx = x - touchX
                val dy = y - touchY
                // The reference point moves on every event, so each delta is only the movement
                // since the last event.
                touchX = x
                touchY = y
                
                if (orientation == 0) {
                    adjustProgress(dx)
                } else {
                    // Screen y grows downward while the vertical fill grows upward, so upward
                    // drags must give positive deltas.
                    adjustProgress(-dy)
                }
            }
        }
        
        return true
    }
    
    fun setProgress(progress: Int) {
        applyProgress(progress)
        // Fires even when the value did not change, reporting the value as stored, since
        // applyProgress does not clamp it.
        progressListener?.invoke(this.progress,false)
    }
    
    fun getProgress(): Int {
        return progress
    }
    
    fun setOnProgressChangeListener(listener: (progress: Int, isFromUser: Boolean) -> Unit) {
        progressListener = listener
    }
}
