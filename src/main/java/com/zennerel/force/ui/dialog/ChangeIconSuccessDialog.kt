/*
 * Shows a one-button confirmation screen that closes itself when its confirm view is clicked;
 * show() builds it and adds it to the given fragment manager.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClick as clickWithDebounce
import com.zennerel.force.databinding.DialogChangeIconSuccessBinding

class ChangeIconSuccessDialog : BindingDialogFragment<DialogChangeIconSuccessBinding>() {

    companion object {
        fun show(fm: FragmentManager) {
            ChangeIconSuccessDialog().showDialog(fm)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        binding.tvSure.clickWithDebounce {
            // Dismissing with state loss allowed means a click that arrives after the host has
            // saved its state still closes the dialog instead of throwing.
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
