package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding
import app.effects.createToolbar
import app.extras.extraDelegate
import text.StringDecoder
import web.WebViewManager
import app.web.WebViewOwner

class PrivacyWebViewActivity : BindingActivity<PrivacyActivityPrivacyWebViewBinding>(),
    WebViewOwner {

    val pageTitle by extraDelegate<String?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val pageUrl by extraDelegate<String?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val webView by lazy {
        WebViewManager.instance.createConfiguredWebView(this)
    }

    override fun getTargetView(): View =
        createToolbar(pageTitle ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title's and the URL's extra keys are hidden strings that may be equal; the URL also rides as the data.
        webView.loadUrl(intent.dataString ?: pageUrl ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewManager.instance.destroyWebViews(this)
    }

    override fun getContainer(): ViewGroup = binding.root

    override fun onReceivedTitle(title: String?) {}

    override fun onProgressChanged(progress: Int) {}

    // Step back through the page history before leaving the screen.
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
