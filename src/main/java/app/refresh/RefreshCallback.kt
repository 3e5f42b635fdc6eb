/*
 * onRefreshFinished reports whether the refresh succeeded.
 */
package app.refresh

/** Told when a pull-to-refresh starts and ends (see LoadableViewModel.enableRefreshLoading). */
interface RefreshCallback {
    fun onRefreshing()
    fun onRefreshFinished(success: Boolean)
}
