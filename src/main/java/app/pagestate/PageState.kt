/*
 * Contract for a page's state views. The create methods build the loading, error and refresh
 * views, the get methods return views already built, and the remaining methods switch the page
 * between states.
 */
package app.pagestate

import android.content.Context
import android.view.View
import app.refresh.LoadCallback

/** The state views around a page's content: loading, error, pull-to-refresh (see [DefaultPageState], [TransitionHost]). */
interface PageState {
    fun createErrorView(context: Context): View
    fun createLoadingView(context: Context): View
    fun createRefreshView(activity: Context): LoadCallback
    fun createView(activity: Context, view: View): View
    fun createController(): DataLoadingCallback
    fun getErrorView(): View
    fun getLoadingView(): View
    fun getRefreshRootView(): View
    fun getRefreshView(): LoadCallback
    fun setRefreshing(refreshing: Boolean)
    fun refresh()
    fun resetState()
    fun setErrorText(message: String?)
    fun clearState()
    fun retry()
    fun showEmpty()
    fun isEnabled(): Boolean
}
