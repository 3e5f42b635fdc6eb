/*
 * Adapts the load-more module of a BaseQuickAdapter to the LoadMoreListener interface. Each
 * interface method maps onto one loadMoreModule call. The callback set by setOnLoadMore receives
 * this wrapper, so it can report its outcome through showMore, showNoMore or showLoadMoreFail.
 */
package app.loadmore2

import app.loadmore.LoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreAdapterWrapper(var adapter: BaseQuickAdapter<*, *>) : LoadMoreListener {

    override fun setOnLoadMore(listener: ((LoadMoreListener) -> Unit)?) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // A listener is always registered on the module; with a null argument it does nothing
            // when loading is triggered.
            listener?.invoke(this)
        }
    }

    override fun setEnableLoadMore(enable: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = enable
    }

    override fun loadMore() {
        // This starts the loading state on request, rather than waiting for the user to scroll to
        // the end of the list.
        adapter.loadMoreModule.loadMoreToLoading()
    }

    override fun showLoadMoreFail() {
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun setAutoLoadMore(autoLoadMore: Boolean) {
        adapter.loadMoreModule.isAutoLoadMore = autoLoadMore
    }

    override fun showMore() {
        // This ends the current loading state so that a later scroll can trigger another load.
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun showNoMore() {
        // This marks the end of the data, after which the module stops requesting more.
        adapter.loadMoreModule.loadMoreEnd()
    }

}
