/*
 * Ties a StatefulViewModel's loading results to page states for an activity. It wraps the content
 * view through inflateView and supplies a hidden error view whose tap retries through stateHelper.
 * Each outcome from viewModel.data goes to onDataChanged or onLoadError, and applyState hands load
 * parameters to LoadDispatcher for the view model.
 */
package com.solroto.base.stateful

import app.loading.LoadDispatcher
import app.loading.LoadParams
import app.loading.Outcome
import app.loading.PageLoader
import app.pagestate.DefaultPageState
import app.pagestate.PageState
import app.pagestate.TransitionHost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.obrato.vm_action.databinding.VmErrorViewBinding
import com.solroto.base.loading.LoadingActivity

abstract class StatefulActivity<VM: StatefulViewModel<M>, B: ViewBinding, M> :
    LoadingActivity<VM, B>(), TransitionHost, PageLoader<M> {
    /**
     * Built on first access, so a subclass override of createDelegate decides which PageState
     * serves retry and the other state calls.
     */
    override val stateHelper: PageState by lazy { createDelegate() }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = super.createContentView(inflater, group)
        // The activity itself serves as the context when wrapping the inflated content.
        return inflateView(this, view)
    }

    override fun onDataLoaded(outcome: Outcome<M>) {
        // outcome.value can be null, which is why onDataChanged takes M?.
        onDataChanged(outcome.value)
    }

    abstract fun onDataChanged(data: M?)

    override fun createDelegate(): PageState = DefaultPageState(this)

    // Error view with a reload button, hidden until needed
    override fun createErrorView(context: Context): View {
        return VmErrorViewBinding.inflate(layoutInflater).run {
            tvError.setOnClickListener { stateHelper.retry() }
            root.visibility = View.GONE
            root
        }
    }

    override fun onLoadError(e: Throwable, params: LoadParams) {
        e.printStackTrace()
    }

    override fun initialize() {
        super.initialize()
        // The activity fills both arguments, here for data loading and next for refresh loading.
        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)
        observeData(viewModel.data) {
            // A failed outcome must carry both error and origin, or the non-null assertions throw
            // NullPointerException.
            if (it.isSuccess) onDataLoaded(it) else onLoadError(it.error!!, it.origin!!)
        }
    }

    override fun applyState(params: LoadParams) {
        LoadDispatcher.dispatch(params, viewModel)
    }
}
