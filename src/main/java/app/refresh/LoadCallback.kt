/*
 * Abstracts the pull-to-refresh layout, so pages can toggle it and its spinner without knowing the
 * widget class.
 */
package app.refresh

import android.view.ViewGroup

/** The pull-to-refresh view around a page's content (see [SwipeLoadCallback], app.pagestate.DefaultPageState). */
interface LoadCallback {
    fun getView(): ViewGroup
    fun setEnabled(enabled: Boolean)
    fun setOnLoaded(listener: () -> Unit)
    fun setRefreshing(refreshing: Boolean)
    fun refresh()
}
