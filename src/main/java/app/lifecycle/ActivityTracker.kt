/*
 * Wraps one shared ActivityTracker2 instance behind static methods. These report foreground or
 * background state, expose the top activity, manage listeners and finish tracked activities. The
 * state shown here stays stale until init registers the tracker with the Application.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application

/**
 * Activity跟踪工具类
 */
object ActivityTracker {

    /**
     * Activity跟踪器
     */
    @JvmField
    val tracker = ActivityTracker2()

    /**
     * 是应用程序背景
     */
    @JvmStatic
    fun isAppBackground(): Boolean {
        // Background is defined only as the negation of the tracker's foreground flag, so the two
        // queries can never disagree.
        return !tracker.isForeground
    }

    /**
     * 完成所有Activities
     */
    @JvmStatic
    fun finishAllActivities() {
        // The log text is decoded at run time from the two byte arrays rather than written as a
        // literal.
        val message = text.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        AppLog.log(message)
        val activities = tracker.activityStack
        // Walks from the last index down to zero. An empty stack skips the loop.
        var index = activities.size - 1
        while (index >= 0) {
            activities[index].finish()
            index--
        }
    }

    /**
     * 是应用程序前台
     */
    @JvmStatic
    fun isAppForeground(): Boolean {
        return tracker.isForeground
    }

    /**
     * 增加应用程式状态监听器
     */
    @JvmStatic
    fun addAppStateListener(listener: ForegroundListener) {
        tracker.addListener(listener)
    }

    /**
     * 初始化
     */
    @JvmStatic
    fun init(application: Application) {
        // This must run before the other methods can reflect live activity state, because the
        // tracker learns of activities only through these callbacks.
        application.registerActivityLifecycleCallbacks(tracker)
    }

    /**
     * 删除应用程式状态监听器
     */
    @JvmStatic
    fun removeAppStateListener(listener: ForegroundListener) {
        tracker.removeListener(listener)
    }

    /**
     * 获取顶部活动
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return tracker.topActivity
    }
}
