/*
 * Connects a host's RecyclerView to paged loading and routes load results and errors into a page
 * data helper and a load-more footer. setupRecyclerView must run first, because it fills the
 * lateinit fields that every other method reads. The refresh, loadMore and requestLoad methods
 * each build a ResponseState and pass it to the requester's load. The outcome comes back through
 * handleResult or handleError, which branch on whether the load was manual.
 */
package app.pagination

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.loadmore.LoadMoreListener
import app.loading.LoadParams
import app.loading.Outcome
import app.loading.PageLoader
import app.loading.PageResponseStatus
import app.loading.ResponseState
import app.paging.PageDataHelper
import app.paging.SparsePageList
import app.refresh.LoadCallback
import text.StringDecoder

/**
 * The requester must also implement PageLoader, because every load call casts it to one and the
 * cast throws otherwise.
 */
class DefaultPagedListPresenter<M>(private val requester: ListHost<M>) : PagedListPresenter<M> {

    companion object {
        const val DEBUG = false
        const val START_PAGE = 1
        const val PAGE_SIZE = 20
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Logging stays off while DEBUG is false
        fun log(content: String) {
            // DEBUG is a compile-time false, so log never writes anything.
            if (DEBUG) {
                Log.d(LOG_TAG, content)
            }
        }
    }

    lateinit var recyclerView: RecyclerView
    override lateinit var adapter: RecyclerView.Adapter<*>
    override lateinit var layoutManager: LayoutManager
    override var itemDecoration: ItemDecoration? = null
    override lateinit var footerView: LoadMoreListener
    override val isFooterEnabled: Boolean
        get() = false
    override lateinit var helper: PageDataHelper<M>
    override val isRefreshOnError: Boolean
        get() = false
    override val currentPage: Int
        get() = helper.currentPage
    override val startPage: Int
        get() {
            return START_PAGE
        }
    override val pageSize: Int
        get() {
            return PAGE_SIZE
        }

    override fun createHelper(): PageDataHelper<M> {
        // Page size and start page come from the requester, not from the PAGE_SIZE and START_PAGE
        // constants.
        return SparsePageList<M>(requester, requester.getPageSize(), requester.getStartPage())
    }

    override fun createItemDecoration(context: Context): ItemDecoration? {
        return null
    }

    override fun createLayoutManager(context: Context): LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun handleError(err: Throwable, status: LoadParams, callback: LoadCallback) {
        log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${status}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${err.message}")
        // Manual loads recompute the footer's enabled state, while automatic loads re-enable the
        // refresh control that requestLoad turned off; both cases then show the failure footer.
        if ((status as PageResponseStatus).isManual) {
            footerView.setEnableLoadMore(requester.hasNextPage())
        } else {
            callback.setEnabled(requester.isRefreshEnabled)
        }
        footerView.showLoadMoreFail()
    }

    override fun handleResult(result: Outcome<List<M>>, callback: LoadCallback) {
        // The origin must be a non-null PageResponseStatus; a null origin throws at the !! and any
        // other type fails the cast.
        val pageState = result.origin!! as PageResponseStatus
        log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${pageState}")
        if (pageState.isManual) {
            // A refresh replaces all items, while a manual load-more stores the page under its
            // page number.
            if (pageState.isRefresh) {
                helper.resetItems(result.value)
            } else {
                helper.setPageItems(result.value, pageState.page)
            }
            footerView.setEnableLoadMore(requester.hasNextPage())
            // When there is no next page, this path neither shows more nor shows no-more and only
            // disables the footer.
            if (requester.hasNextPage()) {
                if (helper.canLoad(result)) {
                    footerView.showMore()
                } else footerView.showNoMore()
            }
        } else {
            helper.setPageItems(result.value, pageState.page)
            if (helper.canLoad(result)) {
                footerView.showMore()
            } else {
                footerView.showNoMore()
            }
            // This re-enables the refresh control that requestLoad disabled before an automatic
            // load.
            callback.setEnabled(requester.isRefreshEnabled)
        }
    }

    override fun loadMore() {
        // This uses the fixed pageSize of 20 and start page 1, so if helper.nextPage is 3 it
        // requests page 3 with 20 items.
        val params = ResponseState(helper.nextPage, pageSize, startPage, isLoadMore = true, isManual = true)
        log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${params}")
        (requester as PageLoader<*>).load(params)
    }

    override fun refresh() {
        // A refresh always requests the start page, whatever page is currently loaded.
        val params = ResponseState(startPage, pageSize, startPage, isRefresh = true, isManual = true)
        log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${params}")
        (requester as PageLoader<*>).load(params)
    }

    override fun requestLoad(callback: LoadCallback) {
        // Refresh is turned off while an automatic load runs and is restored in handleResult or
        // handleError.
        callback.setEnabled(false)
        val params = ResponseState(helper.nextPage, helper.pageSize, helper.initialPage)
        log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$params")
        (requester as PageLoader<*>).load(params)
    }

    override fun setupRecyclerView(context: Context) {
        recyclerView = requester.getRecyclerView()
        this.layoutManager = requester.createLayoutManager(context)
        this.adapter = requester.createAdapter()
        this.itemDecoration = requester.createItemDecoration(context)
        this.footerView = requester.createLoadMoreListener()
        // The helper comes from the requester's getItemSource, not from createHelper.
        this.helper = requester.getItemSource()
        footerView.setEnableLoadMore(requester.hasNextPage())
        footerView.setOnLoadMore {
            loadMore()
        }
        this.recyclerView.adapter = this.adapter
        this.recyclerView.layoutManager = this.layoutManager
        this.itemDecoration?.let {
            this.recyclerView.addItemDecoration(it)
        }
    }
}
