/*
 * Keeps one shared ActivityTracker2 for the whole process and gives Java callers static methods
 * for asking whether the app is in the foreground, adding and removing foreground listeners, and
 * reaching the top activity or the activity stack. The tracker only gets lifecycle callbacks once
 * register has hooked it into the Application.
 */
package analytics.event

import android.app.Activity
import android.app.Application
import app.lifecycle.ActivityTracker2

object AppForegroundMonitor {

    @JvmField
    val tracker = ActivityTracker2()

    @JvmStatic
    fun isInBackground(): Boolean = !tracker.isForeground

    @JvmStatic
    fun addListener(immediateCallback: Boolean, listener: ForegroundListener) {
        // Optionally notify the new listener of the current state right away
        if (immediateCallback) {
            listener.onForegroundChanged(!isInBackground())
        }
        tracker.addListener(listener)
    }

    @JvmStatic
    fun removeListener(listener: ForegroundListener) {
        tracker.removeListener(listener)
    }

    @JvmStatic
    fun isForeground(): Boolean = tracker.isForeground

    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(tracker)
    }

    @JvmStatic
    fun finishAllActivities() {
        // Finishes the activities from the end of the stack back to its start, walking a reversed
        // view of the list.
        tracker.activityStack.asReversed().forEach { activity ->
            activity.finish()
        }
    }

    @JvmStatic
    fun getTopActivity(): Activity? = tracker.topActivity
}
