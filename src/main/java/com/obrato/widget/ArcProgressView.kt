/*
 * Draws a gauge-style arc: a full-length background arc, then a progress arc from the same start
 * angle, both stroked with one shared Paint whose color is switched before each draw. Colors come
 * from styled attributes at construction. The view is forced square from the measured width, and
 * onSizeChanged insets the arc bounds by half the stroke. setProgress clamps its input to 0–100,
 * turns it into a sweep and requests a redraw.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val strokeWidth = 24f
    
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var progressSweep = 0f
    private val arcStartAngle: Float
    private val arcSweep = 220f
    
    private var backgroundColor = 0x66FFFFFF
    private var progressColor = 0XffffffFF.toInt()
    
    private val arcBounds = RectF()
    
    init {
        // Centers the arc on the top of the circle: with a 220-degree sweep the start is 180 +
        // (180 - 220) / 2 = 160 degrees, so the arc runs from 160 to 380 degrees and leaves its
        // gap at the bottom.
        arcStartAngle = 180 + (180 - arcSweep) / 2
        loadAttributes(attrs, context, defStyleAttr)
    }
    
    private fun loadAttributes(attrs: AttributeSet?, context: Context, defStyleAttr: Int) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView, defStyleAttr, -1)
            backgroundColor = ta.getColor(R.styleable.ArcProgressView_arcBackgroundColor, 0x66FFFFFF)
            progressColor = ta.getColor(R.styleable.ArcProgressView_arcProgressColor, 0XffffffFF.toInt())
            ta.recycle()
        }
        invalidate()
    }
    
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        paint.apply {
            this.strokeWidth = this@ArcProgressView.strokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        drawArc(canvas, backgroundColor, arcSweep)
        drawArc(canvas, progressColor, progressSweep)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height copies the width spec's size, so the oval bounds form a circle; the height spec
        // is ignored.
        setMeasuredDimension(screenWidth, screenWidth)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centered on its path, so insetting by half of it (12px) keeps the stroke and
        // its round caps inside the view.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2)
    }
    
    fun setProgress(progress: Int) {
        // 要在0-100之间
        val newProgress = if (progress < 0) {
            0
        } else if (progress > 100) {
            100
        } else {
            progress
        }
        
        // Example: progress 50 gives 50 / 100 * 220 = 110 degrees of sweep.
        progressSweep = newProgress * 1f / 100 * arcSweep
        
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate()
    }
    
    private fun drawArc(canvas: Canvas, color: Int, sweep: Float) {
        paint.color = color
        canvas.drawArc(arcBounds, arcStartAngle, sweep, false, paint)
    }
}
