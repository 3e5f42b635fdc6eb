/*
 * Adds a resume callback with an empty default body, so implementers override it only when they
 * need it.
 */
package analytics.event

import android.app.Activity

/** A foreground listener that also hears of each resumed activity (AppForegroundMonitor's tracker tells it). */
interface ForegroundListener : app.lifecycle.ForegroundListener {
    fun onActivityResumed(activity: Activity) {}
}
