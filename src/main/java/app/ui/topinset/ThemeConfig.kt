/*
 * Contract for placing a top view on an activity; the companion offers one shared FrameTopInserter
 * under three names.
 */
package app.ui.topinset

import android.app.Activity
import android.view.View

/**
 * Puts an activity's top view (e.g. its toolbar) above the content, [topMargin] below the top.
 */
interface ThemeConfig {

    fun inject(activity: Activity, view: View?, topMargin: Int)

    companion object {
        // the top view laid over the content, as the screens' own paddings expect
        @JvmField
        val defaultInserter = FrameTopInserter()

        // DEFAULT and topInserter are the same object as defaultInserter; @JvmField exposes all
        // three to Java as static fields.
        @JvmField
        val DEFAULT: ThemeConfig = defaultInserter

        @JvmField
        val topInserter = defaultInserter
    }
}
