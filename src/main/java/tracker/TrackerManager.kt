/*
 * Shared instance that needs init before trackTab. trackTab reads the lateinit app, so calling it
 * first throws UninitializedPropertyAccessException. After init it passes the tab name to
 * MainActivity's local broadcast, with a null extra.
 */
package tracker

import android.app.Application
import app.bridge.AdTrackerImpl
import com.obrato.common_app.ui.main.MainActivity

/**
 * Tracks the user's way through the app; trackTab switches the main screen to a tab.
 */
class TrackerManager {

    private lateinit var app: Application
    private lateinit var adTracker: AdTrackerImpl

    fun init(adTracker: AdTrackerImpl, app: Application) {
        this.adTracker = adTracker
        this.app = app
    }

    fun trackTab(tab: String) = MainActivity.sendLocalBroadcast(app, tab, null)

    companion object {
        val instance = TrackerManager()
    }
}
