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

abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : StatefulActivity(), ListHost<Any> {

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

    override fun getItemSource(): PageDataHelper<Any> {
        return SparsePageList(this, getCurrentPage(), getColumnCount())
    }

    abstract fun setupAdapter(adapter: AppAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getListDelegate().attach(this)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        super<ListHost>.createLayoutManager(context)

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        super<ListHost>.createItemDecoration(context)

    override fun initialize() {
        super.initialize()
        (resolveViewModel<VM>() as LceViewModel).enableNotFixedSizePage(this, this)
    }

    override fun onLoadResult(events: Outcome) {
        getListDelegate().handleResult(events, stateLayout.getController())
    }

    override fun onDataLoaded(data: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun submitList(data: List<Any>) {
        val adapter = getListDelegate().adapter as BaseBinderAdapter
        adapter.setList(data as List<Nothing>?)
    }

    override fun onLoadError(e: Throwable, config: LoadParams) {
        getListDelegate().handleError(e, config, stateLayout.getController())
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

    override fun loadmoreHelper(): LoadMoreListener {
        return LoadMoreAdapterWrapper(getListDelegate().adapter as BaseBinderAdapter)
    }

    override fun dismiss() {
        super<ListHost>.dismiss()
    }

    override fun getPageSize(): Int {
        return super<ListHost>.getPageSize()
    }

    override fun getCurrentPage(): Int {
        return super<ListHost>.getCurrentPage()
    }

    override fun getColumnCount(): Int {
        return super<ListHost>.getColumnCount()
    }

    override fun isRefreshing(): Boolean {
        return super<ListHost>.isRefreshing()
    }


}
