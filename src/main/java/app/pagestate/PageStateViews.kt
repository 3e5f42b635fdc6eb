package app.pagestate

import android.view.View
import app.ui.util.MainThread

/**
 * 在主线程上切换三个状态视图
 */
class PageStateViews(var firstView: View, var secondView: View, var thirdView: View) : DataLoadingCallback {
    override fun onLoading() {
        MainThread.runOnMainThread {
            ViewTransitioner.toggleSlide(secondView, firstView, thirdView)
        }
    }

    override fun onError(msg: String?) {
        MainThread.runOnMainThread {
            ViewTransitioner.crossfade(secondView, firstView, thirdView)
        }
    }

    override fun onSuccess() {
        MainThread.runOnMainThread {
            ViewTransitioner.showOnly(secondView, firstView, thirdView)
        }
    }
}
