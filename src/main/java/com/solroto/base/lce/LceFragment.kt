/*
 * Base fragment for a paged list screen: loaded pages and load errors arrive through onDataLoaded
 * and onLoadError and are passed to one presenter, which updates the refresh view and the
 * RecyclerView. The presenter comes lazily from getDataDelegate, so subclasses can replace it, and
 * that one instance backs both controller and getListDelegate. Items are kept in a SparsePageList
 * sized by getPageSize and getStartPage and shown through a BaseBinderAdapter that subclasses fill
 * in setupAdapter.
 */
package com.solroto.base.lce

import app.loading.LoadParams
import app.loading.Outcome
import app.paging.PageDataHelper
import app.paging.SparsePageList
import app.pagination.ListHost
import app.pagination.PagedListPresenter
import app.pagination.DefaultPagedListPresenter
import app.loadmore2.LoadMoreAdapterWrapper
import app.loadmore.LoadMoreListener
import text.StringDecoder
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment

/**
 * Template for a fragment that shows a paged list.
 * Subclasses configure the list adapter in [setupAdapter].
 */
abstract class LceFragment<VM : LceViewModel, B : ViewBinding> : StatefulFragment<VM, B, List<@JvmSuppressWildcards Any>>(), ListHost<@JvmSuppressWildcards Any> {

  // Presenter created on first use by getDataDelegate().
  @JvmField
  val lazyPresenter = lazy {
    // Wrapping the overridable getDataDelegate call in lazy delays it until first access, after
    // subclass construction, and caches the result so every caller shares one presenter.
    getDataDelegate()
  }

  val controller: PagedListPresenter<Any>
    get() = lazyPresenter.value

  override fun createAdapter(): RecyclerView.Adapter<*> = buildAdapter {
    setupAdapter(this)
  }

  abstract fun setupAdapter(adapter: AppAdapter)

  override fun initView() {
    super.initView()
    viewModel.enableNotFixedSizePage(this, this@LceFragment)
  }

  /**
   * Assumes the presenter's adapter is a BaseBinderAdapter; any other adapter type makes this cast
   * throw ClassCastException.
   */
  override fun submitList(list: List<Any>) {
    (getListDelegate().adapter as BaseBinderAdapter).setList(list)
  }

  override fun createLoadMoreListener(): LoadMoreListener =
    LoadMoreAdapterWrapper(getListDelegate().adapter as BaseBinderAdapter)

  override fun getListDelegate(): PagedListPresenter<Any> = controller

  /**
   * Subclass could override it in order to create a special presenter.
   */
  override fun getDataDelegate(): PagedListPresenter<Any> {
    return DefaultPagedListPresenter(this)
  }

  override fun getItemSource(): PageDataHelper<Any> =
    SparsePageList<Any>(this, getPageSize(), getStartPage())

  override fun onLoadError(e: Throwable, params: LoadParams) {
    getListDelegate().handleError(e, params, stateHelper.getRefreshView())
  }

  override fun onDataLoaded(outcome: Outcome<List<Any>>) {
    getListDelegate().handleResult(outcome, stateHelper.getRefreshView())
  }

  /** [onDataChanged] is not supported here; calling it throws an exception. **/
  override fun onDataChanged(data: List<Any>?) {
    // The message ends with the concrete subclass's simple name, so the failing screen can be
    // identified.
    throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this::class.java.simpleName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after super.onViewCreated so the view hierarchy exists before the presenter sets up its
    // RecyclerView.
    getListDelegate().setupRecyclerView(requireContext())
  }
}
