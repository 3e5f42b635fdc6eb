package adapter.binder.activity

import android.app.Activity
import android.view.View
import app.ui.topinset.ThemeConfig

/**
 * 给Activity 设置ViewBinding的扩展类
 */

/**
 * 为目标view设置binding
 * @receiver Activity
 * @param binding ActivityBinding
 */
fun Activity.attachBinding(
    binding: ActivityBinding) {
    attachTheme(binder = binding.getBinder(), viewId = binding.getViewId(), targetView = binding.getTargetView())
}

/**
 * 使用binder处理目标view
 * @receiver Activity
 * @param binder ThemeConfig
 * @param viewId Int
 * @param targetView View?
 */
fun Activity.attachTheme(binder: ThemeConfig, viewId: Int, targetView: View?) {
    binder.inject(this, targetView, viewId)
}

/**
 * 通过函数获取目标view后调用[attachTheme]
 * @receiver Activity
 * @param binder ThemeConfig
 * @param getTargetView Function0<View>
 */
fun Activity.attachThemeLazy(binder: ThemeConfig, viewId: Int, getTargetView: () -> View) {
    this.attachTheme(binder = binder, viewId, getTargetView())
}
