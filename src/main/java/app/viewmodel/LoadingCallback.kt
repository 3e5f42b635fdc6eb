/*
 * Hooks that enableActionLoading calls as the loading state changes.
 */
package app.viewmodel

interface LoadingCallback {
    fun show()
    fun hide()
}
