/*
 * Shows a dialog whose text comes from its arguments, with yes and no buttons. Each button
 * dismisses the dialog first and then calls its own callback.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding
import text.StringDecoder
import app.textinput.setThrottledClick

class SecondDialogFragment : BindingDialogFragment<PrivacyDialogProtocolSorryBinding>() {

    override fun handleBackKey(): Boolean = true

    /**
     * These are plain fields, not arguments, so a recreated dialog has both as null and its
     * buttons only dismiss.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument shows empty text.
        val dialogContent = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        binding.dialogContent.text = dialogContent
        binding.yes.setThrottledClick {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding.no.setThrottledClick {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }
}
