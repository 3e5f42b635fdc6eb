/*
 * Routes a load request by the two flags of its LoadParams, storing either the result of the view
 * model's load or a failure Outcome in its data. The case with neither flag set launches directly
 * in the view model's scope. The other two cases run the same work through withDataLoading or
 * withRefreshLoading.
 */
package app.loading

import app.pagestate.LoadableViewModel
import kotlinx.coroutines.launch

object LoadDispatcher {


    fun <M> dispatch(
        loadState: LoadParams,
        viewModel: LoadableViewModel<M>
    ) {

        // If both flags are true, no branch matches and nothing is loaded.
        when {
            // With no wrapper here, a thrown error is caught by try/catch and becomes a failure
            // Outcome.
            !loadState.isLoading && !loadState.isRefresh -> {
                viewModel.viewModelScope().launch {
                    viewModel.data.value = try {
                        viewModel.load(loadState)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Outcome.failure(loadState, throwable)
                    }
                }
            }

            loadState.isLoading && !loadState.isRefresh -> {
                viewModel.withDataLoading(
                    block = {
                        viewModel.data.value = viewModel.load(loadState)
                    },
                    onError = { throwable ->
                        throwable.printStackTrace()
                        viewModel.data.value =
                            Outcome.failure(loadState, throwable)
                    })

            }

            !loadState.isLoading && loadState.isRefresh -> {
                viewModel.withRefreshLoading(
                    block = {
                        viewModel.data.value = viewModel.load(loadState)
                    },
                    onError = { throwable ->
                        throwable.printStackTrace()
                        viewModel.data.value =
                            Outcome.failure(loadState, throwable)
                    })

            }
        }
    }
}
