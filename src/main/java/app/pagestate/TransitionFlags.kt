package app.pagestate

import java.io.Serializable

/**
 * State of a pull-to-refresh.
 *
 * @property isRefreshing whether a refresh is running
 * @property isSuccess whether the finished refresh succeeded
 */
data class TransitionFlags(
    val isRefreshing: Boolean,
    val isSuccess: Boolean = true,
) : Serializable {
    companion object {
        /** A refresh that finished successfully. */
        val FINISHED = TransitionFlags(isRefreshing = false)

        /** A refresh in progress. */
        val REFRESHING = TransitionFlags(isRefreshing = true)
    }
}
