/*
 * Implementers define both visibility callbacks. The default parent hook passes its flag straight
 * to setLazyVisible, so implementing setLazyVisible covers parent changes too.
 */
package visibility

/**
 * Told by VisibilityHelper when a fragment becomes visible or hidden to the user.
 */
interface VisibilityListener {

    fun onVisibilityChanged(visible: Boolean)

    fun setLazyVisible(visible: Boolean)

    // a child follows its parent fragment's visibility
    fun onParentVisibilityChanged(visible: Boolean) = setLazyVisible(visible)
}
