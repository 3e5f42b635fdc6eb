/*
 * Wraps a content view in page chrome: a frame holding a pull-to-refresh wrapper around the
 * content, with an error view and a loading view stacked over it, all filling the parent. Each
 * piece is requested from the delegate, and loading, error and success changes go to a controller
 * built lazily from those three views. createView must run before any state call, since the
 * lateinit views are only assigned there.
 */
package app.pagestate

import app.refresh.LoadCallback
import app.refresh.SwipeLoadCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loading.LoadMode
import app.loading.PageLoader
import app.loading.ResponseState
import app.pagination.ListHost
import app.loading2.InflatedLayout
import app.loading2.CenterMode
import com.obrato.vm_action.databinding.VmErrorViewBinding

class DefaultPageState(private val delegate: TransitionHost) : PageState {
    private lateinit var errorView: View
    private lateinit var loadingView: View
    private lateinit var refreshView: LoadCallback

    /**
     * Lazy so the controller is built only after createView has assigned the views; touching it
     * earlier throws for an uninitialized lateinit property.
     */
    private val controller: DataLoadingCallback by lazy {
        createController()
    }

    override fun createErrorView(context: Context): View {
        return VmErrorViewBinding.inflate(LayoutInflater.from(context))
            .root
            .apply {
                // A tap anywhere on the error view retries; it starts hidden until the controller
                // shows it.
                setOnClickListener(this@DefaultPageState::retry)
                visibility = View.GONE
            }
    }

    /**
     * Adapts the click listener signature; the tapped view is ignored.
     */
    private fun retry(view: View) {
        retry()
    }

    override fun createLoadingView(context: Context): View {
        return InflatedLayout(context).apply {
            inCenter=CenterMode.CENTER
            visibility = View.GONE
        }
    }

    override fun getErrorView(): View {
        return errorView
    }

    /**
     * Resetting means showing the loading state again.
     */
    override fun resetState() {
        controller.onLoading()
    }

    override fun createController(): DataLoadingCallback {
        return PageStateViews(loadingView, getRefreshRootView(), errorView)
    }

    override fun getLoadingView(): View {
        return loadingView
    }

    override fun createView(activity: Context, view: View): View {
        errorView = delegate.createErrorView(activity)
        loadingView = delegate.createLoadingView(activity)
        refreshView = delegate.createRefreshView(activity)
        return FrameLayout(activity).apply {
            // The content goes inside the refresh wrapper so pulling it can refresh, and the
            // wrapper is what gets added to the frame.
            refreshView.getView().apply {
                addView(view)
            }.let {
                addView(it, createMatchParams())
            }
            // Added after the wrapper so error and loading draw over the content, with loading
            // topmost.
            addView(errorView, createMatchParams())
            addView(loadingView, createMatchParams())
            refreshView.setEnabled(delegate.isRefreshEnabled)
            // A pull calls back into the delegate instead of reloading here.
            refreshView.setOnLoaded {
                delegate.onPullRefresh()
            }
        }
    }

    override fun getRefreshRootView(): View {
        return refreshView.getView()
    }

    override fun setRefreshing(refreshing: Boolean) {
        refreshView.setRefreshing(refreshing)
    }

    override fun refresh() {
        refreshView.refresh()
    }

    override fun createRefreshView(activity: Context): LoadCallback {
        return SwipeRefreshLayout(activity)
            .let(::SwipeLoadCallback)
    }

    private fun createMatchParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun setErrorText(message: String?) {
        controller.onError(message)
    }

    override fun clearState() {
        controller.onSuccess()
    }

    override fun getRefreshView(): LoadCallback {
        return refreshView
    }

    // a list loads pages: retry loads its first page again, showEmpty loads it quietly
    override fun retry() {
        (delegate as? ListHost<*>)?.reloadFirstPage() ?: (delegate as PageLoader<*>).load(LoadMode.LOADING)
    }

    /**
     * A list reloads from its start page with its own page size as a manual request; any other
     * delegate loads with LoadMode.NONE, and it must be a PageLoader or the cast throws.
     */
    override fun showEmpty() {
        val list = delegate as? ListHost<*>
        (delegate as PageLoader<*>).load(list?.let {
            ResponseState(it.getStartPage(), it.getPageSize(), it.getStartPage(), isManual = true)
        } ?: LoadMode.NONE)
    }

    override fun isEnabled() = true
}
