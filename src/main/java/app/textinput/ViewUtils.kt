/*
 * Helpers for bulk visibility changes, rounded outline clipping, child traversal and throttled
 * clicks. Throttled listeners store last-run times in a shared map keyed by each view's hash code,
 * and every click goes through throttleClick.
 */
package app.textinput

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

fun allGone(vararg views: View?) {
    for (view in views) {
        if (view != null) {
            view.visibility = View.GONE
        }
    }
}

const val CLICK_INTERVAL_MS = 500L
/**
 * Shared by all views and never pruned.
 */
val lastClickTimes = mutableMapOf<Int, Long>()

// Runs the block only when at least intervalMs passed since the last click for this key,
// or when the clock went backwards.
fun <T : View> throttleClick(key: Int, intervalMs: Long, block: (T) -> Unit, view: View?) {
    val currentTime = System.currentTimeMillis()
    // A missing key reads as 0, so a view's first click runs.
    val lastClick = lastClickTimes[key] ?: 0L

    // Example: last 1000, now 1400, interval 500 gives 400, so the click is dropped.
    if (currentTime - lastClick >= intervalMs || currentTime < lastClick) {
        block(view as T)
        // Only accepted clicks update the time, so dropped clicks don't extend the wait.
        lastClickTimes[key] = currentTime
    }
}

@RequiresApi(21)
fun View.clipRoundCorners(radiusDp: Float) {
    with(this) {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is converted from dp on every outline request, and the rectangle uses
                // the view's current size.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    radiusDp.dpToPxFloat().toFloat()
                )
            }
        }
    }
}

fun List<View>.setDebouncedClickListeners(onClick: (View) -> Unit) {
    forEach { it.setThrottledClick(CLICK_INTERVAL_MS, onClick) }
}

fun List<View>.setThrottledClickListeners(interval: Long = 10L, onClick: (View) -> Unit) {
    forEach { it.setThrottledClick(interval, onClick) }
}

object ViewUtils {
    fun setDebouncedClickListeners(views: List<View>, onClick: (View) -> Unit) = views.setDebouncedClickListeners(onClick)
    /**
     * This variant takes the 10 ms list default, not CLICK_INTERVAL_MS.
     */
    fun setThrottledClickListeners(views: List<View>, onClick: (View) -> Unit) = views.setThrottledClickListeners(onClick = onClick)
}

fun <T : View> T.setThrottledClickListener(block: (T) -> Unit) = setThrottledClick(block = block)

fun <T : View> T.setThrottledClick(interval: Long = CLICK_INTERVAL_MS, block: (T) -> Unit) {
    // Views with equal hash codes would share one throttle entry.
    val viewId = this.hashCode()
    setOnClickListener { view: View -> throttleClick(viewId, interval, block, view) }
}

fun allVisible(vararg views: View?) {
    for (view in views) {
        if (view != null) {
            view.visibility = View.VISIBLE
        }
    }
}

fun allInvisible(vararg views: View?) {
    for (view in views) {
        if (view != null) {
            view.visibility = View.INVISIBLE
        }
    }
}

fun View.getAllChildren(): List<View> {
    val result = mutableListOf<View>()

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            result.add(child)
            // Each child is added before its descendants, giving depth-first preorder.
            result.addAll(child.getAllChildren())
        }
    }
    return result
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Returns the first child of the content frame and throws if it has none.
 */
fun Activity.contentView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)!!
