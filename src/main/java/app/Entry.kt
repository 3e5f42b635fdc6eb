/*
 * Gives other code one place to read the top activity, the application and the foreground state,
 * and to add or remove foreground listeners, all backed by AppState and ActivityTracker.
 */
package app

import android.app.Activity
import android.app.Application
import app.lifecycle.ActivityTracker
import app.lifecycle.ForegroundListener

object Entry {

    val topActivity: Activity?
        get() = ActivityTracker.getTopActivity()

    /**
     * Throws if AppState.application has not been set yet.
     */
    val application: Application
        get() = AppState.application

    val isForeground: Boolean
        get() = AppState.foreground


    fun removeListener(listener: ForegroundListener) {
        AppState.listeners.remove(listener)
    }

    /**
     * When initStatusSync is true, the listener gets the current state before it is registered.
     * The same listener added twice is notified twice.
     */
    fun addListener(initStatusSync: Boolean, listener: ForegroundListener) {
        if (initStatusSync) {
            listener.onForegroundChanged(isForeground)
        }
        AppState.listeners.add(listener)
    }
}
