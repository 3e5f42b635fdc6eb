/*
 * Adapts SwipeRefreshLayout to LoadCallback and keeps the listener, so a refresh started in code
 * runs it as well.
 */
package app.refresh

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** [LoadCallback] on a [SwipeRefreshLayout]: a pull (or [refresh]) runs the listener given to [setOnLoaded]. */
class SwipeLoadCallback(private val layout: SwipeRefreshLayout) : LoadCallback {
    private var listener: (() -> Unit)? = null

    override fun getView(): ViewGroup = layout

    override fun setEnabled(enabled: Boolean) {
        layout.isEnabled = enabled
    }

    override fun setOnLoaded(listener: () -> Unit) {
        this.listener = listener
        // The layout's listener fires only on a user pull, never when isRefreshing is set in code,
        // which is why refresh() calls the stored listener itself.
        layout.setOnRefreshListener { listener() }
    }

    override fun setRefreshing(refreshing: Boolean) {
        layout.isRefreshing = refreshing
    }

    override fun refresh() {
        // The spinner shows first and keeps spinning until setRefreshing(false) is called; before
        // any setOnLoaded, only the spinner appears.
        layout.isRefreshing = true
        listener?.invoke()
    }
}
