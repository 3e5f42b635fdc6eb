/*
 * Checks custom spans and the wave path. markRange wraps a target substring in SpanRange, and a
 * text view then draws it as a stroked rounded frame. DrawableSpan's width includes its two extra
 * amounts. WavePath's height depends on the fade-in flag.
 */
package app.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.widget.TextView
import app.text.span.DrawableSpan
import app.ui.wave.WavePath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SpansTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markRangeCoversTheTargetOnlyAndPaddedSpansWidenByTheirPadding() {
        val text = SpannableString("pay 9.99 now")
        // Here 6 is the span's padding and 8 its corner radius, as the assertion below shows.
        markRange(text, "9.99", 6, 8)
        val span = text.getSpans(0, text.length, SpanRange::class.java).single()
        // "9.99" starts at index 4 of "pay 9.99 now", so the span covers 4 to 8, and its own
        // fields hold the same range plus the padding and radius.
        assertEquals(listOf(4, 8, 4, 8, 6, 8), listOf(text.getSpanStart(span), text.getSpanEnd(span), span.start, span.end, span.padding, span.radius))
        // a text view draws the marked range inside a frame in the text's colour, padding wide on each side
        val view = TextView(RuntimeEnvironment.getApplication()).apply { setTextColor(Color.RED); setText(text) }
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val frames = mutableListOf<List<Any>>()
        // The recording canvas replaces drawRoundRect, so it records the frame's width, radius,
        // style and colour without drawing anything.
        view.draw(object : Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, paint: Paint) {
                frames += listOf(r - l, rx, paint.style, paint.color)
            }
        })
        // The frame is the text's width plus 6 of padding on each side, so 12 in all, with radius
        // 8, drawn in the text colour as a stroke.
        assertEquals(listOf(listOf(view.paint.measureText("9.99") + 12, 8f, Paint.Style.STROKE, Color.RED)), frames)
        val absent = SpannableString("pay now")
        markRange(absent, "9.99", 6, 8)
        // No span of any kind is added when the target is absent.
        assertEquals(0, absent.getSpans(0, absent.length, Any::class.java).size)

        val icon = GradientDrawable().apply { setSize(20, 20); setBounds(0, 0, 20, 20) }
        val drawableSpan = DrawableSpan(icon, DrawableSpan.ALIGN_MIDDLE, 3, 5)
        // The width 28 is the 20-pixel drawable plus 3 and 5.
        assertEquals(28, drawableSpan.getSize(Paint(), "x", 0, 1, null))
    }

    @Test
    fun fadingInWaveIsNoHigherThanTheUnfilledPart() {
        val wave = WavePath(100, 50, 0, 1f, 0.5f, 100)
        // With fade-in set and 0.5 as the last argument, the height becomes 25, half of the
        // 50-pixel height.
        wave.updateSize(100, 50, 100, true, 0.5f)
        assertEquals(25, wave.waveHeight)
        // Without fade-in, the full height of 50 is kept.
        wave.updateSize(100, 50, 100, false, 0.5f)
        assertEquals(50, wave.waveHeight)
    }
}
