/*
 * Writes debug-level log lines tagged with the simple name "AppLog".
 */
package app.lifecycle

import android.util.Log

/** Debug log of the activity tracking. */
object AppLog {
    fun log(message: String) {
        Log.d(AppLog::class.java.simpleName, message)
    }
}
