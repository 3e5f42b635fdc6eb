/*
 * Only the two factory methods create instances, so a state is either loading or idle and never
 * changes after creation.
 */
package app.viewmodel

/** State of an action's progress indicator (see [LoadingViewModel2.withActionLoading]). */
class LoadingState private constructor(private val loading: Boolean) {
    fun isLoading() = loading

    companion object {
        fun loading() = LoadingState(true)
        fun idle() = LoadingState(false)
    }
}
