/*
 * Tracks the order of activities and whether the app is in the foreground, using the lifecycle
 * callbacks it receives. activityStack keeps activities in order with the top one last. Created,
 * started and resumed activities are moved to the end, and destroyed ones are removed.
 * startedCount and configChangeCount decide when the app goes to the background, and listeners are
 * told of each switch in the order they were added.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import text.StringDecoder
import java.util.LinkedList

class ActivityTracker2 : Application.ActivityLifecycleCallbacks {
    val activityStack = LinkedList<Activity>()
    var startedCount = 0
    var inBackground = false
    /**
     * Goes negative when an activity stops for a configuration change, and the next start pays it
     * back, so a rotation never touches startedCount. For example, with startedCount 1, the stop
     * gives configChangeCount -1, and the restart gives 0 with startedCount still 1.
     */
    var configChangeCount = 0
    val topActivity
        get() = activityStack.lastOrNull()
    val isForeground
        get() = !inBackground
    val listeners = arrayListOf<ForegroundListener>()

    /**
     * Moves an existing activity to the end or appends a new one, so the list never holds
     * duplicates.
     */
    fun moveToTop(activity: Activity) {
        if (activityStack.contains(activity)) {
            if (activityStack.last() != activity) {
                activityStack.remove(activity)
                activityStack.addLast(activity)
            }
        } else {
            activityStack.addLast(activity)
        }
    }

    fun notifyForegroundChanged(foreground: Boolean) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + foreground)
        listeners.forEach {
            it.onForegroundChanged(foreground)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        moveToTop(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        // While the app is in the background, a start does not reorder the stack; the following
        // resume does.
        if (!inBackground) {
            moveToTop(activity)
        }
        if (configChangeCount < 0) {
            ++configChangeCount
        } else {
            ++startedCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        moveToTop(activity)
        if (inBackground) {
            inBackground = false
            notifyForegroundChanged(true)
        }
        // Only listeners that are also analytics.event.ForegroundListener receive the resumed
        // activity.
        listeners.forEach { (it as? analytics.event.ForegroundListener)?.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        if (activity.isChangingConfigurations) {
            --configChangeCount
        } else {
            --startedCount
            if (startedCount <= 0) {
                inBackground = true
                notifyForegroundChanged(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.localClassName)
        activityStack.remove(activity)
    }

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }
}
