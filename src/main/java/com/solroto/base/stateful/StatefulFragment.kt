package com.solroto.base.stateful

import app.loading.LoadDispatcher
import app.loading.LoadParams
import app.loading.LoadState
import app.loading.Outcome
import app.loading.PageLoader
import pagestate.DefaultPageState
import app.pagestate.PageState
import app.pagestate.TransitionHost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.solroto.base.databinding.BaseErrorViewBinding
import com.solroto.base.loading.LoadingFragment

abstract class StatefulFragment<VM: StatefulViewModel<M>, B: ViewBinding, M>: LoadingFragment<VM, B>(), TransitionHost, PageLoader<M> {
    private val stateHelper: PageState by lazy { createDelegate() }
    override fun getDelegate(): PageState = stateHelper
    override fun createDelegate(): PageState = DefaultPageState(this)

    // Error view with a reload button, hidden until needed
    override fun createView(context: Context): View {
        return BaseErrorViewBinding.inflate(layoutInflater).run {
            tvReload.setOnClickListener { refresh() }
            root.visibility = View.GONE
            root
        }
    }

    override fun applyState(params: LoadParams) {
        LoadDispatcher.dispatch(params as LoadState, viewModel)
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = super.createContentView(inflater, group)
        return inflateView(requireContext(), view)
    }

    override fun initView() {
        super.initView()
        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)
        observeData(viewModel.data) {
            if (it.isSuccess) onDataLoaded(it) else onLoadError(it.error!!, it.origin!!)
        }
    }

    override fun onDataLoaded(outcome: Outcome<M>) {
        onDataChanged(outcome.value)
    }
    abstract fun onDataChanged(data: M?)

    override fun onLoadError(e: Throwable, params: LoadParams) {
        e.printStackTrace()
    }
}
