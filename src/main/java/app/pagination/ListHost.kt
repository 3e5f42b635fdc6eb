/*
 * Declares what a paged list screen must supply, such as the adapter, RecyclerView, list
 * submission and load-more listener. Layout, decoration, paging numbers and refresh default to
 * forwarding to the presenter from getListDelegate.
 */
package app.pagination

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreListener
import app.pagestate.TransitionHost
import app.paging.PageDataHelper

/**
 * 列表宿主接口，将外部需要实现的能力集中声明。
 */
interface ListHost<M> : TransitionHost {

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        getListDelegate().createLayoutManager(context)

    fun createAdapter(): RecyclerView.Adapter<*>

    fun getRecyclerView(): RecyclerView

    fun submitList(list: List<M>)

    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        getListDelegate().createItemDecoration(context)

    fun createLoadMoreListener(): LoadMoreListener

    /**
     * Defaults to true, so a host that does not override it always reports another page.
     */
    fun hasNextPage(): Boolean = true

    fun getPageSize(): Int = getListDelegate().pageSize

    fun getStartPage(): Int = getListDelegate().startPage

    fun getCurrentPage(): Int = getListDelegate().currentPage

    fun getItemSource(): PageDataHelper<M>

    fun getListDelegate(): PagedListPresenter<M>

    /**
     * Each call builds a new DefaultPagedListPresenter around this host instead of returning a
     * shared one.
     */
    fun getDataDelegate(): PagedListPresenter<M> = DefaultPagedListPresenter(this)

    fun reloadFirstPage() {
        getListDelegate().requestLoad(stateHelper.getRefreshView())
    }

    override fun refresh() {
        getListDelegate().refresh()
    }

    /**
     * Pull-to-refresh takes the same delegate path as refresh.
     */
    override fun onPullRefresh() {
        getListDelegate().refresh()
    }
}
