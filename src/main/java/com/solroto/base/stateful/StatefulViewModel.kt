/*
 * Backs the three LoadableViewModel properties with lazily created MutableLiveData holders for the
 * load outcome, the first-load transition mode and the refresh flags; none is created until first
 * read.
 */
package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel
import app.loading.Outcome
import app.pagestate.LoadableViewModel
import app.pagestate.TransitionFlags
import app.pagestate.TransitionMode

/**
 * 持有数据与加载状态 LiveData 的基础 ViewModel。
 *
 * 加载相关的入口由 [LoadableViewModel] 的默认实现提供。
 */
abstract class StatefulViewModel<M> : LoadingViewModel(), LoadableViewModel<M> {

    /** 首屏加载的状态。 */
    private val _dataLoading by lazy { MutableLiveData<TransitionMode>() }

    /** 下拉刷新的状态。 */
    private val _refreshLoading by lazy { MutableLiveData<TransitionFlags>() }

    /** 加载结果的承载容器。 */
    private val _data by lazy { MutableLiveData<Outcome<M>>() }

    /**
     * Each read returns the same lazy instance, so whoever sets it and whoever observes it share
     * one holder.
     */
    override val data: MutableLiveData<Outcome<M>>
        get() = _data

    override val dataLoading: MutableLiveData<TransitionMode>
        get() = _dataLoading

    override val refreshLoading: MutableLiveData<TransitionFlags>
        get() = _refreshLoading

}
