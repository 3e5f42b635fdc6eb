/*
 * Shows a dialog with a title and description from its arguments and reports the user's choice to
 * its host. The companion show puts both texts in the argument bundle and passes the dialog to
 * showDialog, which tags it with the class name. onViewCreated reads the same keys back. Each
 * button finds a ResultListener, first in the parent fragment and then in the activity, and calls
 * onResult with true for OK or false for Cancel before dismissing. If no listener is found, the
 * click throws.
 */
package com.obrato.widget

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrato.widget.databinding.WidgetDialogPermissionUsageBinding

class PermissionUsageDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: WidgetDialogPermissionUsageBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WidgetDialogPermissionUsageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key is consumed so the dialog can only be closed through its buttons
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        // requireArguments throws if the dialog has no bundle, so build it through the companion
        // show.
        val title = requireArguments().getCharSequence(titleKey)
        val desc = requireArguments().getCharSequence(descKey)
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        // The listener is looked up at click time, so a host attached after the view was created
        // still gets the result.
        binding.tvOk.setOnClickListener { view ->
            val target: ResultListener = findHost() ?: throw Exception(PermissionUsageDialog::class.java.toString() + text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ResultListener::class.java.toString())
            // The result goes out first; dismissAllowingStateLoss then closes the dialog even if
            // the host's state has already been saved.
            target.onResult(true)
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener { view ->
            val target: ResultListener = findHost() ?: throw Exception(PermissionUsageDialog::class.java.toString() + text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ResultListener::class.java.toString())
            target.onResult(false)
            dismissAllowingStateLoss()
        }
    }

    /** The parent fragment if it is a [T], otherwise the activity if it is a [T]. */
    inline fun <reified T> findHost(): T? = parentFragment as? T ?: requireActivity() as? T

    /**
     * Uses the same lookup order as findHost but throws when neither host is a T. requireActivity
     * also throws when the dialog is not attached.
     */
    inline fun <reified T> requireHostOrThrow(): T {
        val host = parentFragment as? T ?: requireActivity() as? T
        val target: T = host ?: throw Exception(PermissionUsageDialog::class.java.toString() + text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
        return target
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Any Throwable from the normal show is printed and swallowed, so the caller gets no error and
     * the dialog just does not appear.
     */
    override fun show(manager: FragmentManager, mTag: String?) {
        try {
            super.show(manager, mTag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    interface ResultListener {
        fun onResult(confirmed: Boolean)
    }

    companion object {
        // The argument keys are hidden strings: while they read empty, the views' names keep them apart
        private val titleKey = text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { WidgetDialogPermissionUsageBinding::tvTitle.name }
        private val descKey = text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { WidgetDialogPermissionUsageBinding::tvDesc.name }

        fun show(
            manager: FragmentManager,
            title: CharSequence,
            desc: CharSequence,
        ) {
            val dialog = PermissionUsageDialog()
            // Uses the same companion keys that onViewCreated reads.
            dialog.arguments = bundleOf(titleKey to title, descKey to desc)
            dialog.showDialog(manager)
        }
    }

    fun showDialog(manager: FragmentManager?) {
        // A null manager returns quietly, with nothing shown and no error.
        if (manager == null) return
        show(manager, PermissionUsageDialog::class.java.name)
    }
}
