/*
 * Hosts one child view in a RelativeLayout, pinned to the top and centered horizontally, and hands
 * its vertical placement to a VerticalCenterHelper before every draw. The layout always measures
 * to the size carried by its specs, and the child is added during construction.
 */
package app.loading2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

@SuppressLint("ViewConstructor")
abstract class Entry @JvmOverloads constructor(
    val child: View,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var inCenter: CenterMode = CenterMode.DEFAULT
    private val centerHelper: VerticalCenterHelper

    init {
        centerHelper = VerticalCenterHelper(context)
        addCenteredChild()
        // Returning true lets each frame draw, and the alignment reruns before every frame.
        viewTreeObserver.addOnPreDrawListener {
            centerHelper.alignChildVertically(this)
            true
        }
    }

    private fun addCenteredChild() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(CENTER_HORIZONTAL)
        }
        addView(child, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Spec sizes are used whatever the mode, so WRAP_CONTENT still takes the whole space
        // offered.
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun isFocused(): Boolean {
        // Always reports itself as not focused
        return false
    }
}
