/*
 * Tests edge cases of custom views under Robolectric: slider drags at both ends, the progress
 * circle's scale, span sizing and drawing, rounded-corner outlines, tutorial overlay placement and
 * danmaku shutdown. Host gives every test a vertical column, and add() lays the column out on a
 * fixed 1080×4000 frame so each view has real bounds before it is touched or drawn. The xhdpi
 * qualifier fixes the density at 2, which the outline radius check depends on.
 */
package com.obrato.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.effects.CircularProgressView
import app.effects.DanmakuView
import app.effects.TutorialOverlay
import app.span.RoundedBackgroundSpan
import app.textinput.clipRoundCorners
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class WidgetEdgeCasesTest {

    /**
     * The AppCompat theme is set before super.onCreate because AppCompatActivity checks for it
     * while it is created.
     */
    class Host : AppCompatActivity() {
        val column by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
            super.onCreate(savedInstanceState)
            setContentView(column)
        }
        /**
         * measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then gives the requested
         * width and height; the view is returned so a test can chain on it.
         */
        fun <T : View> add(view: T, w: Int, h: Int): T = view.also { column.addView(it, w, h); column.measure(0, 0); column.layout(0, 0, 1080, 4000) }
    }

    private val controller = Robolectric.buildActivity(Host::class.java).setup()
    private val host = controller.get()

    /**
     * The event has down and event time 0 and no meta state; the slider keeps the last position
     * between calls, so each MOVE is measured from the previous event.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun fastDragsReachTheSliderEndsAndAnimatedProgressUsesThePercentScale() {
        val bar = host.add(SliderBar(host), 200, 20)
        // From 99, the +20 px move would step up by two, but progress stays capped at 100.
        bar.setProgress(99)
        touch(bar, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(bar, MotionEvent.ACTION_MOVE, 30f, 10f)
        assertEquals(100, bar.getProgress())
        // The move back from x 30 to 10 is −20 px; starting at 1, the step is clamped at 0.
        bar.setProgress(1)
        touch(bar, MotionEvent.ACTION_MOVE, 10f, 10f)
        assertEquals(0, bar.getProgress())

        val circle = host.add(CircularProgressView(host), 100, 100)
        // The value is read straight after the call with no looper time, so it is set at once; 50
        // percent maps to 50 × 360 / 100 = 180.
        circle.animateTo(50f, false)
        assertEquals(180f, circle.progress)
    }

    @Test
    fun paddedSpanRoundedCornersAndOverlaySitWhereAsked() {
        // With padding 6 on each side, getSize is the text width plus 12.
        val span = RoundedBackgroundSpan(0xFF00FF00.toInt(), 4, padding = 6)
        val paint = Paint().apply { textSize = 30f }
        val width = paint.measureText("abc")
        assertEquals((width + 12).toInt(), span.getSize(paint, "abc", 0, 3, null))
        val drawn = mutableListOf<Float>()
        // The recording Canvas stores the rounded rect's left and right edges and the text's x, in
        // drawing order.
        span.draw(object : Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, p: Paint) { drawn += listOf(l, r) }
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, p: Paint) { drawn += x }
        }, "abc", 0, 3, 50f, 0, 40, 60, paint)
        // Starting at x 50, the background runs from 50 to 50 + width + 12, and the text starts
        // one padding in, at 56.
        assertEquals(listOf(50f, 50f + width + 12, 56f), drawn)

        val card = host.add(View(host), 100, 100)
        // 8 dp at density 2 gives an outline radius of 16 px.
        card.clipRoundCorners(8f)
        val outline = Outline()
        card.outlineProvider.getOutline(card, outline)
        assertEquals(16f, outline.radius)

        val target = host.add(TextView(host).apply { id = 77; text = "Tap" }, 200, 50)
        val overlay = TutorialOverlay("tip", 77, "Tap", android.R.layout.simple_list_item_1)
        overlay.show(host)
        val content = host.findViewById<View>(android.R.id.content)!!
        // The content view is measured and laid out again at its own size so the views the overlay
        // added get positions before they are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(content.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(content.height, View.MeasureSpec.EXACTLY))
        content.layout(content.left, content.top, content.right, content.bottom)
        val tip = content.findViewWithTag<View>("tip")!!
        val targetAt = IntArray(2).also { target.getLocationOnScreen(it) }
        val tipAt = IntArray(2).also { tip.getLocationOnScreen(it) }
        assertTrue(targetAt[1] > 0)
        // targetAt[1] > 0 makes sure the target is not at the very top; the tip's bottom edge must
        // then meet the target's top edge.
        assertEquals(targetAt[1], tipAt[1] + tip.height)
    }

    @Test
    fun destroyedDanmakuStopsTicking() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock, so the comment ticks do not chase them
        val danmaku = host.add(DanmakuView(host), 1000, 300)
        danmaku.start(object : DanmakuView.ViewProvider {
            override fun createView(position: Int) = TextView(host).apply { text = "c$position" }
        }, commentDiff = 40, commentDuration = 30)
        // Runs 100 ms of ticks before destroying so the view is active when destroy happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A zero time for the next task means nothing is left on the main looper after a further
        // 100 ms.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
