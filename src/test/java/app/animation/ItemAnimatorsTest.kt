/*
 * Runs each AnimatorFactory on one laid-out 100 by 60 view. Each case checks the start value right
 * after starting and the rest state after 500 ms of looper time. The same view is reused, so each
 * case begins from the rest state the previous case left behind.
 */
package app.animation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemAnimatorsTest {

    @Test
    fun eachItemAnimatorStartsFromItsOffsetAndEndsAtTheRestState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val view = View(activity)
        root.addView(view, FrameLayout.LayoutParams(100, 60))
        activity.setContentView(root)
        // Idling completes layout, so the root width used by the slide cases is known.
        shadowOf(Looper.getMainLooper()).idle()
        val rootWidth = view.rootView.width.toFloat()

        // Each triple holds a factory, the property it animates, and that property's expected
        // start value. Slide-in from the bottom starts at the view's height 60, and sideways
        // slides start one root width off screen.
        val cases = listOf<Triple<AnimatorFactory, (View) -> Float, Float>>(
            Triple(FadeAnimator(), { it.alpha }, 0f),
            Triple(ScaleAnimator(), { it.scaleY }, 0.5f),
            Triple(SlideInBottomAnimator(), { it.translationY }, 60f),
            Triple(SlideInLeftAnimator(), { it.translationX }, -rootWidth),
            Triple(SlideInRightAnimator(), { it.translationX }, rootWidth),
        )
        for ((factory, value, start) in cases) {
            // Starting an animator applies its start value at once, which the next line reads
            // before any looper time passes.
            factory.createAnimators(view).forEach { it.start() }
            assertEquals(factory.javaClass.simpleName, start, value(view), 0.01f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Every property is checked at rest, not just the animated one, so no factory may
            // leave another property changed.
            listOf(view.alpha, view.scaleX, view.scaleY).forEach { assertEquals(1f, it, 0.001f) }
            listOf(view.translationX, view.translationY).forEach { assertEquals(0f, it, 0.001f) }
        }
    }
}
