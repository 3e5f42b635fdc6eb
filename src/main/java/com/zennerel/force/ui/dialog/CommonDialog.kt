/*
 * Shows a reusable prompt with a title, a message and up to two buttons, each of which runs its
 * optional callback and then dismisses. show() packs the texts and visibility flags into the
 * fragment arguments and stores the two callbacks as plain fields. onViewCreated reads the
 * arguments back and wires the buttons. Because only the arguments are restored when the system
 * recreates a fragment, a rebuilt dialog keeps its texts but loses its callbacks, so its buttons
 * then only dismiss.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogCommonBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClick as clickWithDebounce

class CommonDialog : BindingDialogFragment<DialogCommonBinding>() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: CharSequence = "温馨提示",
            content: CharSequence,
            cancelText: CharSequence = "取消",
            confirmText: CharSequence = "确定",
            showCancel: Boolean = true,
            showConfirm: Boolean = true,
            cancelCb: (() -> Unit)? = null,
            cb: (() -> Unit)? = null
        ) {
            val dialog = CommonDialog()
            // These keys must match the ones read in onViewCreated; a boolean key that is missing
            // there reads as false and hides its button.
            dialog.arguments = bundleOf(
                "title" to title,
                "content" to content,
                "cancelBtn" to cancelText,
                "confirmBtn" to confirmText,
                "showCancel" to showCancel,
                "showConfirm" to showConfirm,
            )
            dialog.confirmCallback = cb
            dialog.cancelCallback = cancelCb
            dialog.showDialog(fragmentManager)
        }
    }

    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        // requireArguments throws if the dialog was created without going through show(), since
        // that is the only place that sets arguments.
        val title = requireArguments().getCharSequence("title")
        val content = requireArguments().getCharSequence("content")
        val cancelBtn = requireArguments().getCharSequence("cancelBtn")
        val confirmBtn = requireArguments().getCharSequence("confirmBtn")
        val showCancel = requireArguments().getBoolean("showCancel")
        val showConfirm = requireArguments().getBoolean("showConfirm")
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        binding.tvCancel.text = cancelBtn
        // Setting isVisible to false makes the view GONE, so with showCancel false the cancel
        // button takes no layout space.
        binding.tvCancel.isVisible = showCancel
        binding.tvOk.text = confirmBtn
        binding.tvOk.isVisible = showConfirm
        binding.tvOk.clickWithDebounce {
            // The callback runs before the dismiss call, so the dialog is still attached while it
            // runs.
            confirmCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.clickWithDebounce {
            cancelCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun handleBackKey(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
