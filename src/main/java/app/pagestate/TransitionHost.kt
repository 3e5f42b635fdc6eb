package app.pagestate

import android.content.Context
import android.view.View
import app.loading.LoadMode
import app.loading.PageLoader
import app.refresh.LoadCallback
import app.refresh.RefreshCallback

/**
 * Host interface whose members forward to [stateHelper] by default.
 */
interface TransitionHost : DataLoadingCallback, RefreshCallback {

    /** The delegate that the other members forward to. */
    val stateHelper: PageState

    /** Callbacks of the delegate. */
    val callbacks: DataLoadingCallback
        get() = stateHelper.createController()

    /** Whether pull-to-refresh is enabled. */
    val isRefreshEnabled: Boolean
        get() = stateHelper.isEnabled()

    override fun onLoading() = stateHelper.resetState()
    override fun onSuccess() = stateHelper.clearState()
    override fun onError(message: String?) = stateHelper.setErrorText(message)
    override fun onRefreshing() = stateHelper.setRefreshing(true)
    override fun onRefreshFinished(success: Boolean) = stateHelper.setRefreshing(false)

    /** Set the header label. */
    fun setLabel(label: String?) = stateHelper.setErrorText(label)

    /** Pull-to-refresh was pulled: load again as a refresh. */
    fun onPullRefresh() = (this as PageLoader<*>).load(LoadMode.REFRESH)

    /** Trigger refresh. */
    fun refresh() = stateHelper.refresh()

    /** The content view. */
    val contentView: View
        get() = stateHelper.getRefreshRootView()

    /** Create the loading view. */
    fun createLoadingView(context: Context): View = stateHelper.createLoadingView(context)

    /** Create the pull-to-refresh view. */
    fun createRefreshView(context: Context): LoadCallback = stateHelper.createRefreshView(context)

    /** Create the delegate instance. */
    fun createDelegate(): PageState = DefaultPageState(this)

    /** Create the error view. */
    fun createErrorView(context: Context): View = stateHelper.createErrorView(context)

    /** Inflate the state chrome around content. */
    fun inflateView(context: Context, contentView: View): View = stateHelper.createView(context, contentView)
}
