package app.ui.topinset

import android.app.Activity
import android.view.View

/**
 * Ignores every inject call and leaves the activity's views untouched; noTopInsert is one shared
 * instance.
 */
class NoOpTopInserter : ThemeConfig {
    override fun inject(activity: Activity, view: View?, topMargin: Int) = Unit

    companion object {
        @JvmField
        val noTopInsert = NoOpTopInserter()
    }
}
