/*
 * Runs a paged list screen on top of StatefulActivity: it acts as its own ListHost and routes list
 * work to a PagedListPresenter created lazily from getDataDelegate. onCreate has the presenter set
 * up the RecyclerView, and initialize turns on non-fixed-size paging in the view model. Load
 * results and errors go to the presenter together with the refresh view from stateHelper. Several
 * ListHost defaults are re-exposed with super<ListHost>, as Kotlin requires when more than one
 * supertype supplies the same member.
 */
package com.solroto.base.lce

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loadmore.LoadMoreListener
import app.loadmore2.LoadMoreAdapterWrapper
import app.loading.LoadParams
import app.loading.Outcome
import app.pagination.DefaultPagedListPresenter
import app.pagination.ListHost
import app.pagination.PagedListPresenter
import app.paging.PageDataHelper
import app.paging.SparsePageList
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulActivity
import text.StringDecoder

abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : StatefulActivity<VM, B, List<Any>>(), ListHost<Any> {

    /**
     * Lazy, so getDataDelegate, which receives this activity, runs only on first access, and
     * getListDelegate always returns that one instance.
     */
    @JvmField
    val presenterLazy: Lazy<PagedListPresenter<Any>> = lazy {
        getDataDelegate()
    }

    val presenter: PagedListPresenter<Any>
        get() = presenterLazy.value

    override fun getListDelegate(): PagedListPresenter<Any> {
        return presenter
    }

    override fun getDataDelegate(): PagedListPresenter<Any> {
        return DefaultPagedListPresenter(this)
    }

    /**
     * Each call builds a new SparsePageList from getPageSize and getStartPage.
     */
    override fun getItemSource(): PageDataHelper<Any> {
        return SparsePageList(this, getPageSize(), getStartPage())
    }

    abstract fun setupAdapter(adapter: AppAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getListDelegate().setupRecyclerView(this)
    }

    /**
     * The explicit super<ListHost> picks the interface default over any inherited version.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        super<ListHost>.createLayoutManager(context)

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        super<ListHost>.createItemDecoration(context)

    override fun initialize() {
        super.initialize()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onDataLoaded(outcome: Outcome<List<Any>>) {
        getListDelegate().handleResult(outcome, stateHelper.getRefreshView())
    }

    /**
     * Whole-list delivery is not used here, because data arrives through onDataLoaded and
     * submitList, so this throws.
     */
    override fun onDataChanged(data: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    override fun submitList(data: List<Any>) {
        // Assumes the presenter's adapter is a BaseBinderAdapter; any other adapter type makes
        // this cast throw ClassCastException.
        val adapter = getListDelegate().adapter as BaseBinderAdapter
        adapter.setList(data)
    }

    override fun onLoadError(e: Throwable, config: LoadParams) {
        getListDelegate().handleError(e, config, stateHelper.getRefreshView())
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return buildAdapter {
            setupAdapter(it)
        }
    }

    override fun hasNextPage(): Boolean {
        return super<ListHost>.hasNextPage()
    }

    override fun reloadFirstPage() {
        super<ListHost>.reloadFirstPage()
    }

    override fun refresh() {
        super<ListHost>.refresh()
    }

    override fun createLoadMoreListener(): LoadMoreListener {
        return LoadMoreAdapterWrapper(getListDelegate().adapter as BaseBinderAdapter)
    }

    override fun onPullRefresh() {
        super<ListHost>.onPullRefresh()
    }

    override fun getPageSize(): Int {
        return super<ListHost>.getPageSize()
    }

    override fun getCurrentPage(): Int {
        return super<ListHost>.getCurrentPage()
    }


}
