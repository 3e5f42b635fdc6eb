/*
 * Callback told whether the app has moved into or out of the foreground.
 */
package app.lifecycle

interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean)
}
