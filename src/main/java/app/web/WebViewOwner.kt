/*
 * Three callbacks a host implements; title is nullable, so hosts must handle a page with no title.
 */
package app.web

import android.view.ViewGroup

/**
 * A screen hosting web views made by [web.WebViewManager]: gives the container they go into and
 * hears the page's title and loading progress.
 */
interface WebViewOwner {
    fun getContainer(): ViewGroup

    fun onReceivedTitle(title: String?)

    fun onProgressChanged(progress: Int)
}
