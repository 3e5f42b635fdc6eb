/*
 * Detects the soft keyboard from the global layout passes of hostView and scrolls hostView up so
 * that focusView stays visible. attach sets focusView and registers the listener, and detach
 * unregisters it and clears focusView. On each layout pass the root view height is compared with
 * the visible window frame. When that difference crosses the 300-pixel threshold, onKeyboardShown
 * or onKeyboardHidden runs and animates a vertical scroll over 200 ms.
 */
package app.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import text.StringDecoder
import kotlin.math.max

open class KeyboardAdjuster(val hostView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    open var focusView: View? = null
    open var keyboardShown: Boolean = false
    open var keyboardHeight: Int = 0

    override fun onGlobalLayout() {
        val r = Rect()
        hostView.getWindowVisibleDisplayFrame(r)
        // This is the height hidden from the window. For example, a root of 2000 and a visible
        // frame of 0..1200 give 800, which counts as shown. A diff of exactly 300 changes neither
        // state.
        val diff = hostView.rootView.height - (r.bottom - r.top)
        if (!keyboardShown && diff > 300) {
            keyboardShown = true
            onKeyboardShown(diff)
        } else if (keyboardShown && diff < 300) {
            keyboardShown = false
            onKeyboardHidden()
        }
    }

    open fun onKeyboardShown(shownHeight: Int) {
        val context = hostView.context
        val r = Rect()
        focusView?.getGlobalVisibleRect(r)
        // With no focusView, r stays empty, so bottomGap is the whole display height.
        val bottomGap = Resources.getSystem().displayMetrics.heightPixels - r.bottom// 输入框距离底部的高度
        // Subtracts the space already below the input plus both system heights, and only a
        // positive result is animated.
        keyboardHeight = shownHeight - bottomGap - getSystemResourceHeight(context) - getNavigationBarHeight(context)//实际上键盘的高度
        if (keyboardHeight > 0) {
            val animator = ValueAnimator.ofInt(0, keyboardHeight)
            animator.duration = 200
            animator.addUpdateListener { animation ->
                onShowAnimationUpdate(this, animation)
            }
            animator.start()
        }
    }

    open fun onKeyboardHidden() {
        // Starts from the keyboardHeight stored by the last show and scrolls back to 0.
        val animator = ValueAnimator.ofInt(keyboardHeight, 0)
        animator.duration = 200
        animator.addUpdateListener { animation ->
            onHideAnimationUpdate(this, animation)
        }
        animator.start()
    }

    fun detach() {
        hostView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        focusView = null
    }

    fun getSystemResourceHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when nothing matches, so the height then stays 0.
        val resourceId = context.resources.getIdentifier(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getNavigationBarHeight(context: Context): Int {
        val usableHeight = Resources.getSystem().displayMetrics.heightPixels //应用的高度
        //获取屏幕的真实高度
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val realHeight = size.y
        // For example, a real height of 2400 and a usable height of 2280 give 120, and a negative
        // difference is clamped to 0.
        val navigationBarHeight = realHeight - usableHeight // 这个是导航栏的高度
        return max(navigationBarHeight, 0)
    }

    fun attach(view: View) {
        focusView = view
        hostView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    companion object {
        private fun onShowAnimationUpdate(adjuster: KeyboardAdjuster, animation: ValueAnimator) {
            adjuster.hostView.scrollTo(0, animation.animatedValue as? Int ?: 0)
        }

        private fun onHideAnimationUpdate(adjuster: KeyboardAdjuster, animation: ValueAnimator) {
            adjuster.hostView.scrollTo(0, animation.animatedValue as? Int ?: 0)
        }
    }
}
