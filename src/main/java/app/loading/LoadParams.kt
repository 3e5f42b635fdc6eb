/*
 * PageResponseStatus implements this and derives isLoading from isManual.
 */
package app.loading

/** How a load runs: with the loading indicator, as a refresh, or quietly (see [LoadMode], [LoadDispatcher]). */
interface LoadParams {
    val isLoading: Boolean
    val isRefresh: Boolean
}
