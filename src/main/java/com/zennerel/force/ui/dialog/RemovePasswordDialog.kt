/*
 * Warns the user before the password is removed, shows the old password inside a fixed warning
 * text, and asks them to confirm or cancel. show() stores the old password in the arguments under
 * "content" and keeps the confirm callback on the instance. onViewCreated() builds the text from
 * that argument and wires the two buttons.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogRemovePasswordBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClickListener

public class RemovePasswordDialog : BindingDialogFragment<DialogRemovePasswordBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override val isDimEnabled = true

    override fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        val content = requireArguments().getCharSequence("content")
        binding.tvContent.text = "解除密码后，私密安全空间的安全不能得到保证！使用相关的功能时不再需要密码，旧密码为${content}，再次提醒，请慎重选择！"

        // Only confirm runs the callback before dismissing; cancel closes without calling it, so
        // the caller is told nothing.
        binding.tvSure.setThrottledClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setOnConfirmListener(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    companion object {

        fun show(fm: FragmentManager, content: String, onConfirm: (() -> Unit)? = null) {
            val dialog = RemovePasswordDialog()
            dialog.arguments = bundleOf("content" to content)
            dialog.onConfirm = onConfirm
            dialog.showDialog(fm)
        }
    }
}
