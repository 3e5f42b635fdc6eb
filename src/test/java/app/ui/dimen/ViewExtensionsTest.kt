/*
 * Checks View extensions. setThrottleClickListener lets one click through per interval, and
 * setDebounceClickListener fires once after the clicks stop. applySkinValue with copy = true
 * merges into the existing skin tag. Each generated binding is inflated to prove its layout and
 * views resolve. The idle helper advances main-looper time, which the click timing depends on.
 */
package app.ui.dimen

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.obrato.app.databinding.SplashContentBinding
import com.qmuiteam.qmui.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.obrato.app.databinding.ItemTabBinding as AppItemTab
import com.obrato.app.databinding.WallpaperOverlayBinding as AppOverlay
import com.obrato.common_app.databinding.ItemTabBinding as CommonItemTab
import com.obrato.common_app.databinding.WallpaperOverlayBinding as CommonOverlay

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun throttledClicksPassOncePerIntervalAndDebouncedOnesOnceAfterTheLast() {
        val view = View(activity)
        activity.setContentView(view)
        // The looper clock is advanced before the first click.
        idle(300)
        var throttled = 0
        view.setThrottleClickListener(200) { throttled++ }
        view.performClick()
        view.performClick()
        // Two clicks inside the 200 ms interval pass only once.
        assertEquals(1, throttled)
        idle(250)
        view.performClick()
        // After 250 ms, which is more than the interval, the next click passes.
        assertEquals(2, throttled)

        var debounced = 0
        view.setDebounceClickListener(200) { debounced++ }
        // Each click comes 100 ms after the one before, so the 200 ms wait keeps restarting and
        // nothing fires yet.
        repeat(3) { view.performClick(); idle(100) }
        assertEquals(0, debounced)
        idle(200)
        // The last click is now 300 ms old, past the 200 ms delay, so the listener fires once.
        assertEquals(1, debounced)
    }

    @Test
    fun copiedValuesKeepWhatTheViewHadAndUnusedBindingsInflate() {
        val view = View(activity)
        view.applySkinValue { background(1) }
        // copy = true keeps the background entry set just before and adds textColor beside it.
        view.applySkinValue(copy = true) { textColor(2) }
        val value = view.getTag(R.id.qmui_skin_value) as String
        assertTrue(value, value.contains("background") && value.contains("textColor"))

        val inflater = LayoutInflater.from(activity)
        // Setting a view's text also proves the binding found its child view by id.
        AppItemTab.inflate(inflater).tabLabel.text = "tab"
        CommonItemTab.inflate(inflater).tabLabel.text = "tab"
        AppOverlay.inflate(inflater)
        CommonOverlay.inflate(inflater)
        SplashContentBinding.inflate(inflater).title1Tv.text = "title"
    }
}
