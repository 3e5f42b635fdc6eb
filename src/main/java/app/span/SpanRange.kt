/*
 * A ReplacementSpan that reserves the text width plus padding on both sides and draws an outlined
 * rounded rectangle around the text with the same paint.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the text from [start] to [end] inside a rounded frame of corner [radius], [padding] wide on each side,
 * in the text's own colour (see [markRange]).
 */
class SpanRange(val start: Int, val end: Int, val padding: Int, val radius: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        // The width is the measured text plus padding twice: 40px of text with padding 6 takes
        // 52px. fm is not touched, so the line keeps the font's own height.
        return (paint.measureText(text, start, end) + 2 * padding).toInt()
    }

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
        if (text == null) return
        // The right edge matches getSize, so the frame fills exactly the width reserved for it.
        val right = x + paint.measureText(text, start, end) + 2 * padding
        // The paint is shared with the surrounding text, so its style is restored before the text
        // is drawn, keeping the glyphs filled.
        val style = paint.style
        paint.style = Paint.Style.STROKE
        // The frame spans the line from top to bottom, not just the glyphs.
        canvas.drawRoundRect(x, top.toFloat(), right, bottom.toFloat(), radius.toFloat(), radius.toFloat(), paint)
        paint.style = style
        // The text starts padding in from the left edge, on the line's original baseline y.
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
