/*
 * Contract for a screen's load cycle. By default, load only forwards the params to applyState.
 */
package app.loading

/** A screen that loads its data with [LoadParams] and receives the [Outcome] (see com.solroto.base.stateful). */
interface PageLoader<M> {
    fun load(params: LoadParams) = applyState(params)
    fun applyState(params: LoadParams)
    fun onDataLoaded(outcome: Outcome<M>)
    fun onLoadError(e: Throwable, params: LoadParams)
}
