/*
 * Implements the data-loading callback by posting each state change to the main thread, where
 * ViewTransitioner rearranges the content, loading and error views with a different transition per
 * state.
 */
package app.pagestate

import android.view.View
import app.ui.util.MainThread

/**
 * 在主线程上切换三个状态视图
 */
class PageStateViews(var loadingView: View, var contentView: View, var errorView: View) : DataLoadingCallback {
    override fun onLoading() {
        // Posting through MainThread lets callers report state from any thread, since Android
        // views may only be changed on the UI thread.
        MainThread.runOnMainThread {
            ViewTransitioner.toggleSlide(contentView, loadingView, errorView)
        }
    }

    override fun onError(msg: String?) {
        MainThread.runOnMainThread {
            ViewTransitioner.crossfade(contentView, loadingView, errorView)
        }
    }

    override fun onSuccess() {
        MainThread.runOnMainThread {
            ViewTransitioner.showOnly(contentView, loadingView, errorView)
        }
    }
}
