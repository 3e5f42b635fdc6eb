/*
 * TutorialOverlay puts a hint layout above one TextView, found by its id and exact text, inside
 * the activity's content container. Each overlay carries this instance's tag. show() adds nothing
 * while a view with that tag exists, and removeOverlays() removes every such view. Subclasses can
 * override computeLayoutParams to place the hint elsewhere.
 */
package app.effects

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

open class TutorialOverlay(
    private val tag: String,
    private val targetId: Int,
    private val targetText: String,
    private val layoutResId: Int
) {
    private val overlayId = View.generateViewId()
    fun show(activity: Activity) {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = container.findAllViews()
        if (views.isEmpty()) return
        // Allows at most one overlay per tag.
        if (views.any { it.tag == tag }) return

        views.find { it.id == targetId && it is TextView && it.text == targetText }?.let { targetTextView ->
            val location = IntArray(2)
            targetTextView.getLocationOnScreen(location)
            val origin = IntArray(2)
            container.getLocationOnScreen(origin)
            // Screen coordinates minus the container's origin give the target's offset inside the
            // container.
            val targetX = (location[0] - origin[0]).toFloat()
            val targetY = (location[1] - origin[1]).toFloat()

            LayoutInflater.from(activity).inflate(layoutResId, null, false).apply {
                id = overlayId
                // Measuring with UNSPECIFIED gives the overlay's natural size before it is
                // attached, so it can be positioned.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                this@apply.tag = this@TutorialOverlay.tag

                container.addView(
                    this, computeLayoutParams(
                        targetX, targetY, targetTextView.measuredWidth,
                        targetTextView.measuredHeight, measuredWidth, measuredHeight
                    )
                )
            }
        }
    }

    fun removeOverlays(activity: Activity){
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = container.findAllViews()
        if (views.isEmpty()) return
        // The list is a separate copy, so removing views from their parents does not disturb this
        // loop.
        views.forEach {
            if (it.tag == tag) {
                it.removeSelf()
            }
        }
    }

    protected open fun computeLayoutParams(
        targetX: Float,
        targetY: Float,
        targetWidth: Int,
        targetHeight: Int,
        overlayWidth: Int,
        overlayHeight: Int
    ): FrameLayout.LayoutParams {
        // Example: targetX 100, target width 200 and overlay width 80 give leftMargin 160. targetY
        // 300 and overlay height 50 give topMargin 250.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 计算提示框位置：水平居中，垂直在目标上方
            leftMargin = (targetX + (targetWidth - overlayWidth) / 2f).toInt()
            topMargin = (targetY - overlayHeight).toInt()
        }
    }

    private fun View.removeSelf() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Depth-first, parent before its children, and the starting view itself is left out.
     */
    private fun View.findAllViews(): List<View> {
        val view = this
        val views = mutableListOf<View>()
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                views.add(child)
                views.addAll(child.findAllViews())
            }
        }
        return views
    }
}
