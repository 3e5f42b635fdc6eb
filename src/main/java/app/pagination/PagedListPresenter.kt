/*
 * Groups the RecyclerView parts of a list: adapter, layout manager, optional decoration and
 * load-more footer. Paging positions are exposed as read-only values, and helper holds the pages.
 * requestLoad takes a refresh callback, and the same callback is passed back to handleResult or
 * handleError with the outcome.
 */
package app.pagination

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadParams
import app.loading.Outcome
import app.loadmore.LoadMoreListener
import app.paging.PageDataHelper
import app.refresh.LoadCallback

/** Drives a paged list for a [ListHost] (see [DefaultPagedListPresenter]). */
interface PagedListPresenter<M> {
    var adapter: RecyclerView.Adapter<*>
    var layoutManager: RecyclerView.LayoutManager
    /**
     * Nullable, because a list may have no decoration and createItemDecoration may return null.
     */
    var itemDecoration: RecyclerView.ItemDecoration?
    var footerView: LoadMoreListener
    val isFooterEnabled: Boolean
    var helper: PageDataHelper<M>
    val isRefreshOnError: Boolean
    val currentPage: Int
    val startPage: Int
    val pageSize: Int
    fun createHelper(): PageDataHelper<M>
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration?
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager
    fun handleError(err: Throwable, status: LoadParams, callback: LoadCallback)
    /**
     * Each successful outcome carries one page as a list of M.
     */
    fun handleResult(result: Outcome<List<M>>, callback: LoadCallback)
    fun loadMore()
    fun refresh()
    fun requestLoad(callback: LoadCallback)
    fun setupRecyclerView(context: Context)
}
