/*
 * Reads AppState.application on every access, so it works only after that value has been set.
 */
package app

import android.app.Application

/**
 * The running Application, as UtilsContentProvider recorded it at start.
 */
object AppStateHelper {
    val application: Application
        get() = AppState.application
}
