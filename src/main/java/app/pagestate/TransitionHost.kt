package app.pagestate

import android.content.Context
import android.view.View
import app.loading.LoadCallback
import app.loading.RefreshCallback

/**
 * Host interface whose members forward to [delegate] by default.
 */
interface TransitionHost : DataLoadingCallback, RefreshCallback, LifecycleCallbacks {

    /** The delegate that the other members forward to. */
    val delegate: PageState

    /** The managed view instance. */
    val view: View
        get() = delegate.view

    /** Callbacks of the delegate. */
    val callbacks: DataLoadingCallback
        get() = delegate.callbacks

    /** The underlying data loader. */
    val controller: LoadCallback
        get() = delegate.controller

    /** Whether currently visible. */
    override var visible: Boolean
        get() = delegate.visible
        set(value) {
            delegate.visible = value
        }

    /** Show content. */
    override fun show() = delegate.show()

    /** Hide all state views. */
    override fun hide() = delegate.hide()

    /** Set the header label. */
    override fun setLabel(label: String?) = delegate.setLabel(label)

    /** Dismiss this state. */
    override fun dismiss() = delegate.dismiss()

    /** Trigger refresh. */
    override fun refresh() = delegate.refresh()

    /** The content view. */
    val contentView: View
        get() = delegate.contentView

    /** Create a new view instance. */
    fun createView(context: Context): View = delegate.createView(context)

    /** Create the internal controller. */
    fun createController(context: Context): LoadCallback = delegate.createController(context)

    /** Create the delegate instance. */
    fun createDelegate(): PageState = DataLoadingDelegate(this)

    /** Build the state view hierarchy. */
    fun buildView(context: Context): View = delegate.buildView(context)

    /** Callback for release. */
    override fun onDetach() = delegate.onDetach()

    /** The header view. */
    val headerView: View
        get() = delegate.headerView

    /** Inflate the state chrome around content. */
    fun inflateView(context: Context, contentView: View): View = delegate.inflateView(context, contentView)
}
