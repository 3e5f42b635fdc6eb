/*
 * Draws a run of text over a filled rounded rectangle, with optional horizontal padding on both
 * sides. The text width is measured in getSize and stored, and draw reuses that stored width, so
 * draw relies on getSize having run first for the same range.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    val fillColor: Int,
    val cornerRadius: Int,
    val padding: Int = 0
) : ReplacementSpan() {

    /**
     * This paint is kept separate from the text paint so the fill colour does not change the
     * colour of the glyphs.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    /**
     * Written by getSize and read by draw, which gives the two calls shared state.
     */
    var measuredWidth = 0f

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Null text gets zero width.
        if (text == null) return 0
        measuredWidth = paint.measureText(text.toString(), start, end)
        // For example, a measured width of 40.6 with padding 4 gives 48.6, which is truncated to
        // 48.
        return (measuredWidth + 2 * padding).toInt()
    }

    /**
     * The background fills the full line height from top to bottom. The text is shifted right by
     * the padding and drawn with the caller's paint. The font metrics are left unchanged, so the
     * line height stays the same.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Draw rounded rect background
        canvas.drawRoundRect(
            x,
            top.toFloat(),
            x + measuredWidth + 2 * padding,
            bottom.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            this.paint
        )

        // Draw text itself
        canvas.drawText(text.toString(), start, end, x + padding, y.toFloat(), paint)
    }
}
