/*
 * Shows a full-screen image preview without dimming. Glide loads the file path passed to show()
 * into the image view, scaled with centre-crop. show() stores the path in the arguments under
 * "filePath", and onViewCreated() reads it back from there. The close button is the only control.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.zennerel.force.databinding.DialogPreviewImageBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClickListener

public class PreviewImageDialog : BindingDialogFragment<DialogPreviewImageBinding>() {

    override val isDimEnabled = false

    override fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        val filePath = requireArguments().getCharSequence("filePath")
        // Centre-crop fills the whole view and cuts off whatever overflows, so the edges of an
        // image with another aspect ratio are hidden.
        Glide.with(requireContext()).load(filePath).centerCrop().into(binding.iv)

        binding.closeIv.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun show(fm: FragmentManager, filePath: String) {
            val dialog = PreviewImageDialog()
            dialog.arguments = bundleOf("filePath" to filePath)
            dialog.showDialog(fm)
        }
    }
}
