/*
 * Click helpers keep their state in view tags. Throttling stores the time of the last accepted
 * click and drops later clicks that come within delay ms. Debouncing stores one DebounceRunnable
 * per view and reposts it on each click, so only the last click of a burst runs. The listener
 * factories wrap these two functions, and the skin helpers fill or reset the QMUI skin value.
 */
package app.ui.dimen

import android.os.SystemClock
import android.view.View
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

/**
 * 用 block 配置构建器并应用到 view；copy 为 true 时先载入 view 上已有的值
 */
inline fun View.applySkinValue(
    copy: Boolean = false,
    noinline block: (QMUISkinValueBuilder.() -> Unit)
) {
    // The pooled builder is handed back by release once it has been applied, so block should not
    // keep a reference to it.
    val builder = QMUISkinValueBuilder.acquire()
    if (copy) {
        val skinValue = getTag(R.id.qmui_skin_value)
        (skinValue as? String)?.let(builder::convertFrom)
    }
    builder.block()
    QMUISkinHelper.setSkinValue(this, builder)
    builder.release()
}

/**
 * 节流点击
 */
fun throttledClick(
    delay: Long,
    block: (View) -> Unit,
    view: View
) {
    val now = SystemClock.uptimeMillis()
    val lastTime = view.getTag(R.id.qmui_click_timestamp) as? Long
    // The first click has no tag and is compared against 0. With delay 200 and the last accepted
    // click at 1000, a click at 1150 is dropped and one at 1201 runs. The timestamp only moves on
    // accepted clicks.
    if (now - (lastTime ?: 0L) > delay) {
        view.setTag(R.id.qmui_click_timestamp, now)
        block(view)
    }
}

/**
 * 防抖点击
 */
fun debouncedClick(
    block: (View) -> Unit,
    delay: Long,
    view: View
) {
    var action = view.getTag(R.id.qmui_click_debounce_action) as? DebounceRunnable
    if (action == null) {
        action = DebounceRunnable(view, block)
        view.setTag(R.id.qmui_click_debounce_action, action)
    } else {
        // Reusing the same runnable lets removeCallbacks cancel the pending post. With delay 200
        // and clicks at 0 and 100, the newest block runs once, at 300.
        action.block = block
    }
    view.removeCallbacks(action)
    view.postDelayed(action, delay)
}

/**
 * 以空字符串设置 view 的值
 */
fun View.clearSkinValue() {
    QMUISkinHelper.setSkinValue(this, "")
}

fun View.setThrottleClickListener(delay: Long = 200L, block: (View) -> Unit) {
    setOnClickListener(throttleClickListener(delay, block))
}

fun View.setDebounceClickListener(delay: Long = 200L, block: (View) -> Unit) {
    setOnClickListener(debounceClickListener(delay, block))
}

fun throttleClickListener(
    delay: Long = 200L,
    block: (View) -> Unit
): View.OnClickListener = View.OnClickListener { view ->
    throttledClick(delay, block, view)
}

fun debounceClickListener(
    delay: Long = 200L,
    block: (View) -> Unit
): View.OnClickListener = View.OnClickListener { view ->
    debouncedClick(block, delay, view)
}
