package app.pagestate

import java.io.Serializable

/**
 * Combined check flags.
 *
 * @property isEnabled whether transitions are active
 * @property isAnimated whether animations should be used
 */
data class TransitionFlags(
    val isEnabled: Boolean,
    val isAnimated: Boolean = true,
) : Serializable {
    companion object {
        /** Transitions disabled. */
        val DISABLED = TransitionFlags(isEnabled = false)

        /** Transitions enabled. */
        val ENABLED = TransitionFlags(isEnabled = true)
    }
}
