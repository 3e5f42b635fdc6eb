/*
 * The listener set by setOnLoadMore receives the footer itself; the show methods switch the footer
 * between more, no-more and failed states.
 */
package app.loadmore

/** The load-more footer of a list, as LoadMoreAdapterWrapper drives it. */
interface LoadMoreListener {
    fun setOnLoadMore(listener: ((LoadMoreListener) -> Unit)?)
    fun setEnableLoadMore(enable: Boolean)
    fun loadMore()
    fun showLoadMoreFail()
    fun setAutoLoadMore(autoLoadMore: Boolean)
    fun showMore()
    fun showNoMore()
}
