/*
 * Lets the single child be dragged around inside this layout, and on a slow release slides it
 * horizontally to the nearer side. The child's touch listener sends events to handleTouch, which
 * moves the child by changing its translation within the clamp bounds. On release, snapToEdge
 * starts the Scroller, and computeScroll copies the Scroller's position into the translation each
 * frame. downX, downY and downTime carry touch state between events.
 */
package app.effects

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import kotlin.math.max
import kotlin.math.min

// 可拖拽可滚动的布局
@SuppressLint("ClickableViewAccessibility")
class DragScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context, attrs,
    defStyleAttr, defStyleRes
) {
    // 目标可拖拽视图
    @JvmField
    var targetView: View? = null

    // 触摸起始时间
    @JvmField
    var downTime: Long = 0

    // 手指触摸的初始位置
    @JvmField
    var downX: Float = 0f
    @JvmField
    var downY: Float = 0f

    // 滚动方式的滚动对象
    @JvmField
    val scroller = Scroller(context)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Exactly one child is required; any other count throws on every layout pass.
        if (childCount != 1) throw IllegalArgumentException(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 获取需要拖拽的目标视图（DragScrollLayout中唯一的子view）并设置其触摸监听
        targetView = getChildAt(0)
        targetView!!.setOnTouchListener { view, event ->
            handleTouch(this, view, event)
        }
    }

    // 处理触摸逻辑的函数
    private fun handleTouch(scrollLayout: DragScrollLayout, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                // Raw screen coordinates, so the values don't shift as the child moves under the
                // finger.
                downX = event.rawX
                downY = event.rawY
                // A new touch stops any running snap, so the finger takes over from the current
                // position.
                if (!scrollLayout.scroller.isFinished) {
                    scrollLayout.scroller.abortAnimation()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val moveY = event.rawY
                val dx = moveX - scrollLayout.downX
                val dy = moveY - scrollLayout.downY
                val newX = scrollLayout.getTargetView().translationX + dx
                val newY = scrollLayout.getTargetView().translationY + dy
                scrollLayout.getTargetView().translationX = scrollLayout.clampX(newX)
                scrollLayout.getTargetView().translationY = scrollLayout.clampY(newY)
                // 更新起始位置
                scrollLayout.downX = moveX
                scrollLayout.downY = moveY
            }

            MotionEvent.ACTION_UP -> {
                // 判断是否是快速点击事件，如果是则触发点击事件，不是则根据位置设置并执行滚动
                val upTime = System.currentTimeMillis()
                // Down to up in under 100 ms counts as a tap, however far the finger moved.
                if (upTime - scrollLayout.downTime < 100) {
                    scrollLayout.getTargetView().performClick()
                } else {
                    scrollLayout.snapToEdge()
                }
            }
        }
        // Returning true consumes every event, so the child's own touch handling never runs and
        // clicks come only from performClick above.
        return true
    }

    // 按照目标view左边距离父容器左边的边距来获取可滚动距离的左边界
    private fun getTranslationXLeft(): Float {
        return (0 - getTargetView().left).toFloat()
    }

    // 按照目标view右边距离父容器右边的边距来获取可滚动距离的右边界
    private fun getTranslationXRight(): Float {
        // With parent width 1000, child left 100 and width 200, the range is -100 to 700, which
        // keeps the child fully inside.
        return (width - getTargetView().width - getTargetView().left).toFloat()
    }

    fun clampX(v: Float): Float {
        return min(max(getTranslationXLeft(), v), getTranslationXRight())
    }

    fun clampY(v: Float): Float {
        // The same bounds on the vertical axis, keeping the child between the parent's top and
        // bottom.
        return min(max((0 - getTargetView().top).toFloat(), v), (height - getTargetView().height - getTargetView().top).toFloat())
    }

    private fun getTargetView(): View {
        return targetView!!
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            getTargetView().translationX = scroller.currX.toFloat()
            getTargetView().translationY = scroller.currY.toFloat()
            // 触发重新计算绘制
            postInvalidate()
        }
    }

    // 松手后吸附到左右边缘的滚动处理
    fun snapToEdge() {
        val startX = getTargetView().translationX.toInt()
        val startY = getTargetView().translationY.toInt()
        // 目标视图中心点位于父容器左半边时，滚动到左边界
        val endX = if (getTargetView().left + getTargetView().width / 2 + startX < width / 2) {
            (getTranslationXLeft() - getTargetView().translationX).toInt()
        } else {
            // 否则滚动到右边界
            (getTranslationXRight() - getTargetView().translationX).toInt()
        }
        // The third argument is a distance, not a position. For example, take left 100, width 200
        // and translation 150 in a 1000-wide parent. The centre at 350 is left of 500, so endX is
        // -250, and the child slides to translation -100 over 1000 ms while Y stays put.
        scroller.startScroll(startX, startY, endX, 0, 1000)
        postInvalidate()
    }
}
