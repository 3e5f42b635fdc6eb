/*
 * Shows a full-screen, dimmed confirmation with one app's icon and name, and runs a
 * caller-supplied callback when the add button is pressed. show() puts the AppInfo into the
 * arguments bundle under "appInfo" and stores the callback on the new instance. onViewCreated()
 * reads the AppInfo back, fills the icon and name, and wires the two buttons. Both buttons dismiss
 * the dialog, but only the add button invokes the callback first.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogHomeAddAppBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClickListener
import ilIIu4e28lilu4e28.AppInfo
import app.imagebackup.ToastUtils

public class HomeAddAppDialog : BindingDialogFragment<DialogHomeAddAppBinding>() {

    /**
     * This runs just before the add button dismisses the dialog; when it is null, pressing add
     * only closes it.
     */
    private var onConfirm: (() -> Unit)? = null

    override val isDimEnabled = true

    override fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        val appInfo = requireArguments().getSerializable("appInfo") as AppInfo
        binding.appAddIcon.setImageDrawable(ToastUtils.getAppIcon(appInfo.appPackageName))
        binding.appAddName.text = appInfo.appName

        binding.addClick.setThrottledClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        binding.close.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setOnConfirmListener(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    companion object {

        fun show(fm: FragmentManager, appInfo: AppInfo?, onConfirm: (() -> Unit)? = null) {
            val dialog = HomeAddAppDialog()
            dialog.arguments = bundleOf("appInfo" to appInfo)
            dialog.onConfirm = onConfirm
            dialog.showDialog(fm)
        }
    }


}
