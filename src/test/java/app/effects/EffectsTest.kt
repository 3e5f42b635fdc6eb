/*
 * Tests touch and animation effects. DragScrollLayout drags its child within bounds, snaps the
 * child to a side on release, and lets a tap still click. ShakeAnimator2 and ShakeAnimator move
 * their views and put them back when stopped. Touches are sent straight to the child with a fixed
 * y of 50, and looper time advances through idle.
 */
package app.effects

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EffectsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, x: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 50f, 0))

    @Test
    fun dragStaysInsideTheParentAReleaseSnapsToTheNearerSideAndATapClicks() {
        val layout = DragScrollLayout(activity)
        val child = View(activity)
        layout.addView(child, FrameLayout.LayoutParams(100, 100))
        // The parent is 400 wide and the child 100, so horizontal translation can range from 0 to
        // 300.
        activity.setContentView(layout, FrameLayout.LayoutParams(400, 800))
        idle(10)
        var clicks = 0
        child.setOnClickListener { clicks++ }

        touch(child, MotionEvent.ACTION_DOWN, 50f)
        // A move of 4950 pixels to the right is clamped to the largest offset, 300.
        touch(child, MotionEvent.ACTION_MOVE, 5000f)
        assertEquals(300f, child.translationX)
        // The move is measured from the last pointer position. Going back 180 pixels, from 5000 to
        // 4820, gives 300 - 180 = 120.
        touch(child, MotionEvent.ACTION_MOVE, 4820f)
        assertEquals(120f, child.translationX)
        // Real time passes between the last move and the release.
        Thread.sleep(150)
        touch(child, MotionEvent.ACTION_UP, 4820f)
        // The snap animation runs during idle, and computeScroll applies its final position.
        idle(1100)
        layout.computeScroll()
        // At 120, the child's centre is 170, left of the parent's centre 200, so it snaps to the
        // left side at 0.
        assertEquals(0f, child.translationX)
        // A drag does not count as a click.
        assertEquals(0, clicks)

        touch(child, MotionEvent.ACTION_DOWN, 50f)
        touch(child, MotionEvent.ACTION_UP, 50f)
        assertEquals(1, clicks)
    }

    @Test
    fun shakeAndWobbleMoveTheirViewsAndStopPutsThemBack() {
        val shaken = View(activity)
        val wobbled = View(activity)
        // Setting currentPlayTime places each animator at a fixed point in time without waiting.
        ShakeAnimator2.shake(shaken).currentPlayTime = 400
        ShakeAnimator.startWobble(wobbled).currentPlayTime = 100
        // At 400 ms, the shake stands at a translationY of 10.
        assertEquals(10f, shaken.translationY, 0.01f)
        assertNotEquals(0f, wobbled.rotation)

        ShakeAnimator2.reset(shaken)
        ShakeAnimator.stopWobble(wobbled)
        // Two seconds of looper time let any return animation finish before the rest values are
        // checked.
        idle(2000)
        assertEquals(0f, shaken.translationY)
        assertEquals(0f, wobbled.rotation)
    }
}
