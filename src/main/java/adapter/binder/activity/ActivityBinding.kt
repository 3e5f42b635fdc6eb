package adapter.binder.activity

import android.app.Activity
import android.view.View
import app.ui.topinset.ThemeConfig

/**
 * 给Activity 设置viewBinding
 */
interface ActivityBinding {

    /**
     * 返回用于处理目标view的binder
     */
    fun getBinder(): ThemeConfig

    /**
     * @return Int
     */
    fun getViewId(): Int

    /**
     * 返回目标view，可为null
     * @return View?
     */
    fun getTargetView(): View?

    /**
     * 触发Activity为目标view设置binding
     * @param activity Activity
     */
    fun onAttach(activity: Activity) {
        activity.attachBinding(this)
    }
}
