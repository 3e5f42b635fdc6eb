/*
 * Shows a dialog whose title is a decoded prefix followed by the app name, and whose body text
 * comes from a fragment argument with two substrings made clickable to open pages through
 * PrivacyHelper. The yes and no buttons each dismiss the dialog first and then run their matching
 * callback. If a callback was not set, its button only dismisses.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import text.StringDecoder
import app.textinput.setClickableSubstring
import app.textinput.setTextWithLinks
import app.textinput.setThrottledClick

import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.PrivacyHelper
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding

class FirstDialogFragment : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    /**
     * Both callbacks are set by the caller and run after dismissAllowingStateLoss has been called.
     */
    var yesCallback: (() -> Unit)? = null
    var noCallback: (() -> Unit)? = null

    /**
     * Builds a SpannableString from s and colors the two decoded substrings with privacy_link.
     * Each substring gets a click handler that opens the about page or the SDK list with the given
     * context, and the result is passed to setTextWithLinks.
     */
    fun highlightProtocolLinks(
        context: Context,
        view: TextView,
        s: String
    ) {
        val aboutLinkText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sdkListLinkText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val linkColor = ContextCompat.getColor(context, R.color.privacy_link)
        val spannableString = SpannableString.valueOf(s)

        spannableString.setClickableSubstring(aboutLinkText, linkColor) {
            PrivacyHelper.openAboutPage(context)
        }

        spannableString.setClickableSubstring(sdkListLinkText, linkColor) {
            PrivacyHelper.openSdkList(context)
        }

        view.setTextWithLinks(spannableString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument value falls back to empty text, but requireArguments still throws if
        // no arguments bundle was set.
        val contentString = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val appName = requireContext().getString(R.string.app_name)

        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName

        highlightProtocolLinks(requireContext(), binding.tvContent, contentString)

        binding.yes.setThrottledClick {
            dismissAllowingStateLoss()
            yesCallback?.invoke()
        }
        binding.no.setThrottledClick {
            dismissAllowingStateLoss()
            noCallback?.invoke()
        }
    }

    /**
     * Returns true for every back key press, reporting the key to the base class as handled.
     */
    override fun handleBackKey(): Boolean {
        return true
    }
}
