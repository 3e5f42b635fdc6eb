/*
 * Holds the shared application instance, the foreground flag and the listeners that Entry reads,
 * registers and removes.
 */
package app

import android.app.Application
import app.lifecycle.ForegroundListener

internal object AppState {
    /**
     * Must be assigned before Entry.application is read, or access throws.
     */
    internal lateinit var application: Application
    var foreground: Boolean = false
        set(value)  {
            field = value
            listeners.forEach {
                it.onForegroundChanged(value)
            }
        }
    val listeners: MutableList<ForegroundListener> = mutableListOf()
}
