/*
 * Scales its first child so that a view laid out at full screen width fits the child's own
 * measured width. onMeasure remeasures the child at exactly screen width and reports a height
 * scaled by childWidth / screenWidth. For example, a 540px child on a 1080px screen gets scale
 * 0.5, so a 400px height is reported as 200.
 */
package com.quatatec.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

class NativeAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val screenWidth = resources.displayMetrics.widthPixels

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        child.measure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = child.measuredWidth
        val scale = childWidth.toFloat() / screenWidth
        if (scale != 1f) {
            // The top-left pivot keeps the shrunken child anchored to the container's origin.
            child.pivotX = 0f
            child.pivotY = 0f
            child.scaleX = scale
            child.scaleY = scale
            child.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec)
        }
        setMeasuredDimension(childWidth, (child.measuredHeight * scale).roundToInt())
    }
}
