/*
 * Gives a view model loading-state plumbing: the with… methods run a suspend block in the
 * implementer's scope and post start, end or error values into LiveData, while the enable… methods
 * observe that LiveData for a lifecycle owner and forward each value to a callback. Implementers
 * supply the three LiveData fields, viewModelScope() and loadData().
 */
package app.pagestate

import app.loading.LoadParams
import app.loading.Outcome
import app.refresh.RefreshCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface LoadableViewModel<M> {
    val dataLoading: MutableLiveData<TransitionMode>
    val data: MutableLiveData<Outcome<M>>
    val refreshLoading: MutableLiveData<TransitionFlags>

    fun enableDataLoading(lifecycleOwner: LifecycleOwner, callback: DataLoadingCallback?) {
        // A null callback still registers the observer, but every state is then dropped.
        dataLoading.observe(lifecycleOwner) { state ->
            // type 3 is the error state, carrying the error message
            when (state.code) {
                TransitionMode.STATE_START -> callback?.onLoading()
                TransitionMode.STATE_END -> callback?.onSuccess()
                TransitionMode.STATE_ERROR -> callback?.onError(state.label)
            }
        }
    }

    fun enableRefreshLoading(lifecycleOwner: LifecycleOwner, callback: RefreshCallback?) {
        refreshLoading.observe(lifecycleOwner) { state ->
            if (state.isRefreshing) {
                callback?.onRefreshing()
            } else {
                // The success flag comes from withRefreshLoading: true after the block completes,
                // false after it throws.
                callback?.onRefreshFinished(state.isSuccess)
            }
        }
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        withDataLoading(block, null)
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit,
            onError: ((Throwable) -> Unit)?) {
        // The LiveData values are set directly rather than posted, so the scope has to run on the
        // main thread.
        viewModelScope().launch {
            dataLoading.value = TransitionMode.START
            try {
                block()
                dataLoading.value = TransitionMode.END
            } catch (e: Throwable) {
                e.printStackTrace()
                dataLoading.value = TransitionMode(TransitionMode.STATE_ERROR, e.message)
                onError?.invoke(e)
            }
        }
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        withRefreshLoading(block, null)
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit,
            onError: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            refreshLoading.value = TransitionFlags.REFRESHING
            try {
                block()
                refreshLoading.value = TransitionFlags(false, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                refreshLoading.value = TransitionFlags(false, false)
                onError?.invoke(e)
            }
        }
    }

    fun viewModelScope(): CoroutineScope

    suspend fun load(params: LoadParams): Outcome<M> {
        // Any exception from loadData propagates to the caller, so this only builds success
        // outcomes.
        return Outcome.success(params, loadData(params))
    }

    suspend fun loadData(params: LoadParams): M
}
