/*
 * Tells the user which password was just set, showing it inside a fixed explanatory message with
 * the password text given a foreground colour. show() stores the password in the arguments under
 * "content" and keeps the confirm callback on the instance. onViewCreated() rebuilds the message
 * from that argument. The dialog has three buttons: only confirm runs the callback, while reset
 * and close simply dismiss.
 */
package com.zennerel.force.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogPasswordSetSuccessBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setForegroundColor
import app.textinput.setThrottledClickListener

public class PasswordSetSuccessDialog : BindingDialogFragment<DialogPasswordSetSuccessBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override val isDimEnabled = true

    override fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        val content = requireArguments().getCharSequence("content")
        val message = "您的密码是：${content}，务必牢记您的密码。私密安全空间内的应用和数据与手机是完全隔绝的，为了保证空间的安全私密性，我们需要在应用启动时验证此密码"
        // The message is wrapped as a SpannableString so a colour span can be attached to the part
        // that matches the password string.
        val spannableStr = SpannableString.valueOf(message)

        // Highlight the password inside the message
        binding.tvContent.text = setForegroundColor(spannableStr,
            content.toString(),
            Color.parseColor("#FF00BFA5"))

        // Confirm invokes the callback, if one was given, and then dismisses. Reset and close
        // never call it, so the caller receives no signal when the user picks reset.
        binding.tvSure.setThrottledClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvReset.setThrottledClickListener {
            dismissAllowingStateLoss()
        }

        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setOnConfirmListener(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    companion object {

        fun show(fm: FragmentManager, content: String, onConfirm: (() -> Unit)? = null) {
            val dialog = PasswordSetSuccessDialog()
            dialog.arguments = bundleOf("content" to content)
            dialog.onConfirm = onConfirm
            dialog.showDialog(fm)
        }
    }
}
