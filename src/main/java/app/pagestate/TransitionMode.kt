package app.pagestate

import java.io.Serializable

/**
 * Transition operation mode.
 *
 * @property code one of [STATE_NONE]/[STATE_START]/[STATE_END]/[STATE_ERROR]
 * @property label optional label
 */
data class TransitionMode(
    val code: Int,
    val label: String? = null,
) : Serializable {
    companion object {
        const val STATE_NONE = 0
        const val STATE_START = 1
        const val STATE_END = 2
        const val STATE_ERROR = 3

        val NONE = TransitionMode(STATE_NONE)

        val START = TransitionMode(STATE_START)

        val END = TransitionMode(STATE_END)

        val ERROR = TransitionMode(STATE_ERROR)
    }
}
