/*
 * Mixin for view models that run coroutine work in viewModelScope() and publish the results into
 * LiveData, with an option to wrap the work in a shared loading flag. The withActionLoading calls
 * set actionLoading to loading before the block and back to idle afterwards. enableActionLoading
 * turns those changes into show or hide calls on a LoadingCallback tied to a lifecycle owner.
 * Errors are printed and passed to the optional handler rather than rethrown.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 支持进度条状态监听的viewmodel工具
 */
interface LoadingViewModel2 {
    val actionLoading: MutableLiveData<LoadingState>

    fun viewModelScope(): CoroutineScope

    fun enableActionLoading(owner: LifecycleOwner, callback: LoadingCallback?) {
        val function: (LoadingState) -> Unit = {state:LoadingState ->
            if (state.isLoading()){
                callback?.show()
            }else{
                callback?.hide()
            }
        }
        actionLoading.observe(owner, Observer(function))
    }


    fun <T> MutableLiveData<T>.update(block: suspend CoroutineScope.() -> T): MutableLiveData<T> {
        return update(block, null)
    }


    /**
     * On failure the LiveData keeps its previous value; the call returns at once, before block
     * completes, so the result arrives asynchronously.
     */
    fun <T> MutableLiveData<T>.update(block: suspend CoroutineScope.() -> T, onError: ((Throwable) -> Unit)?): MutableLiveData<T> {
        viewModelScope().launch {
            try {
                value = block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }
        return this
    }

    fun <T : Any?> MutableLiveData<T>.updateWithActionLoading(
        block: suspend CoroutineScope.() -> T
    ):MutableLiveData<T>{
        return updateWithActionLoading(block, null)
    }

    fun <T : Any?> MutableLiveData<T>.updateWithActionLoading(
        block: suspend CoroutineScope.() -> T,
        catch: ((Throwable) -> Unit)?
    ):MutableLiveData<T>{
        withActionLoading({ value = block() },catch)
       return this
    }

    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit
    ) {
        withActionLoading(block, null)
    }

    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit,
        catch: ((Throwable) -> Unit)?
    ) {
        viewModelScope().launch {
            actionLoading.value = LoadingState.loading()
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                catch?.invoke(e)
            } finally {
                // Runs on success and failure alike; overlapping calls share one flag, so the
                // first to finish marks it idle.
                actionLoading.value = LoadingState.idle()
            }
        }
    }

}
