package app.loading

import app.pagestate.LoadableViewModel
import kotlinx.coroutines.launch

object LoadDispatcher {


    fun dispatch(
        loadState: SdkSwitch,
        viewModel: LoadableViewModel<*>
    ) {

        when {
            !loadState.isLoading && !loadState.isRefresh -> {
                viewModel.viewModelScope().launch {
                    val data = viewModel.getData()
                    data.value = try {
                        viewModel.load(loadState)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Outcome.fromError(loadState, throwable)
                    }
                }
            }

            loadState.isLoading && !loadState.isRefresh -> {
                viewModel.withDataLoading(
                    success = {
                        val data = viewModel.getData()
                        data.value = viewModel.load(loadState)
                    },
                    error = { throwable ->
                        throwable.printStackTrace()
                        viewModel.getData().value =
                            Outcome.fromError(loadState, throwable)
                    })

            }

            !loadState.isLoading && loadState.isRefresh -> {
                viewModel.withRefreshLoading(
                    success = {
                        val data = viewModel.getData()
                        data.value = viewModel.load(loadState)
                    },
                    error = { throwable ->
                        throwable.printStackTrace()
                        viewModel.getData().value =
                            Outcome.fromError(loadState, throwable)
                    })

            }
        }
    }
}
