/*
 * Three state callbacks; onError's message may be null.
 */
package app.pagestate

/** Told of the first-load states (see [LoadableViewModel.enableDataLoading]). */
interface DataLoadingCallback {
    fun onLoading()
    fun onSuccess()
    fun onError(message: String?)
}
