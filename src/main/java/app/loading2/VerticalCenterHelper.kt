/*
 * Shifts an Entry's child vertically through translationY, according to the parent's CenterMode.
 * alignChildVertically reads the child's height, so it gives sensible values only after layout. It
 * reuses the Rect and IntArray fields across calls.
 */
package app.loading2

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.ui.util.DisplayUtils

class VerticalCenterHelper(private val context: Context) {
    private val visibleRect = Rect()
    private val screenLocation = IntArray(2)
    private var needsLayout = false

    // Computed once for CACHED_VISIBLE_CENTER and reused afterwards
    private var cachedOffset: Float? = null

    fun alignChildVertically(parent: Entry) {
        // Detached or non-VISIBLE parents are skipped, leaving the previous translation in place.
        if (!parent.isAttachedToWindow || parent.visibility != View.VISIBLE) return

        val child = parent.child

        val offsetY = when (parent.inCenter) {
            CenterMode.VISIBLE_CENTER -> getVisibleCenterOffset(parent, child)
            CenterMode.SCREEN_CENTER -> getScreenCenterOffset(parent, child)
            CenterMode.CACHED_VISIBLE_CENTER -> {
                // The cache is never cleared, so later size or position changes do not alter the
                // offset for this mode.
                cachedOffset ?: run {
                    val offset = getVisibleCenterOffset(parent, child)
                    cachedOffset = offset
                    offset
                }
            }
            // For example, a 600 px parent and a 200 px child give 200.
            CenterMode.PARENT_CENTER -> (parent.height - child.height) / 2f
        }

        child.translationY = offsetY
    }

    // Centers the child within the part of the parent that is visible on screen
    private fun getVisibleCenterOffset(parent: Entry, child: View): Float {
        parent.getGlobalVisibleRect(visibleRect)
        val visibleHeight = visibleRect.height()

        // For example, 400 px visible and a 100 px child give 150; a child as tall as the visible
        // area or taller stays at 0.
        return if (visibleHeight > child.height) {
            (visibleHeight - child.height) / 2f
        } else {
            0f
        }
    }

    // Centers the child on the screen, relative to the parent's top
    private fun getScreenCenterOffset(parent: Entry, child: View): Float {
        parent.getLocationOnScreen(screenLocation)
        val screenHeight = DisplayUtils.getScreenHeight(context)
        val childScreenTop = (screenHeight - child.height) / 2f
        // For example, screen 2000, child 200 and parent top at 300 give 900 - 300 = 600.
        return childScreenTop - screenLocation[1]
    }
}
