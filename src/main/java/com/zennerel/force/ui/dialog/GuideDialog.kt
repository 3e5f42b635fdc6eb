/*
 * Shows a guide prompt whose single action opens SettingNewPwdActivity with the "guide" argument
 * and then dismisses itself; show() builds it and adds it to the given fragment manager.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogGuideBinding
import com.zennerel.force.ui.pwd.SettingNewPwdActivity
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClick as clickWithDebounce

class GuideDialog : BindingDialogFragment<DialogGuideBinding>() {

    companion object {
        fun show(fm: FragmentManager) {
            GuideDialog().showDialog(fm)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        binding.tvSetting.clickWithDebounce {
            // requireContext throws if the fragment is detached, so the activity is started while
            // the dialog is still showing, before the dismiss call.
            SettingNewPwdActivity.start(requireContext(), "guide")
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
