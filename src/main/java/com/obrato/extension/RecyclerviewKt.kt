/*
 * smoothScrollTo builds a LinearSmoothScroller that uses one snap preference on both axes and runs
 * a callback when it stops. isAtTop and isAtBottom check whether vertical scrolling is still
 * possible.
 */
package com.obrato.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollTo(
    position: Int,
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START,
    onStopped: (() -> Unit)? = null,
) {
    object : LinearSmoothScroller(this@smoothScrollTo.context) {
        override fun getHorizontalSnapPreference() = snapPreference

        override fun getVerticalSnapPreference() = snapPreference

        override fun onStop() {
            super.onStop()
            onStopped?.invoke()
        }
    }.also {
        it.targetPosition = position
        // With no layout manager the scroll is skipped and onStopped never runs.
        this.layoutManager?.startSmoothScroll(it)
    }
}

fun RecyclerView.isAtBottom(): Boolean = !canScrollVertically(1)

fun RecyclerView.isAtTop(): Boolean = !canScrollVertically(-1)
