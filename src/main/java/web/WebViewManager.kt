/*
 * Lazily created singleton that builds WebViews inside an owner's container and records them per
 * owner in a map, so destroyWebViews can later detach and destroy every view that owner got. Each
 * new view has JavaScript and DOM storage enabled, uses a plain WebViewClient so pages open in the
 * view itself, and passes title and progress changes on to the owner. The map keeps strong
 * references to owners and their views until destroyWebViews is called for each owner.
 */
package web

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.WebViewOwner

/**
 * Makes web views for a [WebViewOwner] (settings set, put into its container, title and progress
 * passed on) and destroys them when the owner goes.
 */
class WebViewManager private constructor() {

    private val webViews = mutableMapOf<WebViewOwner, MutableList<WebView>>()

    @SuppressLint("SetJavaScriptEnabled")
    fun createConfiguredWebView(owner: WebViewOwner): WebView {
        val container = owner.getContainer()
        val webView = WebView(container.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) = owner.onReceivedTitle(title)

            override fun onProgressChanged(view: WebView?, newProgress: Int) = owner.onProgressChanged(newProgress)
        }
        // Added at full width and height, so the web view fills the owner's container.
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // One owner can have several views; getOrPut reuses the owner's list and keeps the views
        // in creation order.
        webViews.getOrPut(owner) { mutableListOf() }.add(webView)
        return webView
    }

    fun destroyWebViews(owner: WebViewOwner) {
        // remove returns null for an owner with no views or one already cleared, so a repeated
        // call does nothing.
        webViews.remove(owner)?.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            // The view is taken out of its parent first because a WebView must be out of the view
            // tree before destroy.
            it.destroy()
        }
    }

    companion object {
        val instance by lazy { WebViewManager() }
    }
}
