/*
 * Fills a wedge shape in a theme-supplied colour: a straight right edge, with lines from both
 * right corners running to a rounded tip at mid-height on the left. The fill colour is read once
 * when the view is built. The path is rebuilt from the current width and height whenever the size
 * changes or layout runs. onDraw only fills that cached path.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ArcEdgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val path = Path()

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcEdgeView, defStyleAttr, 0)
        paint.style = Paint.Style.FILL
        // With no fillColor attribute the colour is 0, which is fully transparent, so nothing
        // visible is drawn.
        paint.color = ta.getColor(R.styleable.ArcEdgeView_fillColor, 0)
        ta.recycle()
    }

    // Straight right edge; the left side narrows into a rounded tip centred vertically.
    private fun buildPath() {
        val top = 0f
        val bottom = height.toFloat()
        val right = width.toFloat()

        // Integer division gives the tip radius as a quarter of the width, e.g. width 100 gives
        // 25, and width 10 gives 2.
        val bulgeDepth = width / 4

        path.reset()

        path.moveTo(right, top)
        path.lineTo(right, bottom)

        // These are the offsets of the point at 45° on a circle centred at (bulgeDepth, height/2).
        // With bulgeDepth 25 the x inset is about 7.32 and the y offset about 17.68, so on a
        // 200-tall view the lower join sits at (7.32, 117.68).
        val topCapInsetDispl = (1 - cos(PI / 4)) * bulgeDepth
        val capInsetDispl = sin(PI / 4) * bulgeDepth

        path.lineTo(topCapInsetDispl.toFloat(), height / 2f + capInsetDispl.toFloat())

        // The sweep runs 90° clockwise from 135° to 225°, passing the leftmost point (0, height/2)
        // and ending at the upper join.
        path.arcTo(
            0f,
            height / 2f - bulgeDepth.toFloat(),
            0f + bulgeDepth * 2,
            height / 2f + bulgeDepth.toFloat(),
            135f,
            90f,
            false
        )
        // The arc already ends at this point, and close() then draws the upper edge back to the
        // top-right corner.
        path.lineTo(topCapInsetDispl.toFloat(), height / 2f - capInsetDispl.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        buildPath()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        buildPath()
    }
}
