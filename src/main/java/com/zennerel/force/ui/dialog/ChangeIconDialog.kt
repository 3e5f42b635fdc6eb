/*
 * Shows a four-column grid of the icons from Entry.getIcons(), lets the user tap one, and on
 * confirm reports that icon's position in the same list through onSelected before dismissing.
 * show() is the entry point: it builds the dialog, stores the callback on it and hands it to the
 * fragment manager. The item tap listener and the confirm button share selectedIcon, so confirm
 * only reports a result after at least one tap.
 */
package com.zennerel.force.ui.dialog

import icons.Entry
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.imagebackup.ToastUtils
import app.lifecycle.PackageUtils
import app.textinput.setThrottledClick as clickWithDebounce
import app.textinput.dpToPx
import com.zennerel.force.databinding.DialogChangeIconBinding
import com.zennerel.force.ui.home.adapter.ChangeIconAdapter
import com.obrato.widget.R
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.binding.BindingDialogFragment

class ChangeIconDialog : BindingDialogFragment<DialogChangeIconBinding>() {

    companion object {
        fun show(fm: FragmentManager, onSelected: ((Int) -> Unit)? = null) {
            val dialog = ChangeIconDialog()
            dialog.onSelected = onSelected
            dialog.showDialog(fm)
        }
    }

    /**
     * Kept only as a field and not in the arguments, so a dialog that the system recreates starts
     * with this as null.
     */
    var onSelected: ((Int) -> Unit)? = null
    private val adapter by lazy { ChangeIconAdapter() }

    // -1 while no icon has been picked
    private var selectedIcon = -1

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        binding.tvSetTxt.text = StringBuilder("您可以对")
            .append(PackageUtils.getAppName(requireContext()))
            .append("的桌面图标进行选择和设置").toString()
        binding.tvSure.clickWithDebounce {
            if (selectedIcon == -1) {
                ToastUtils.show("请选择一个需要替换的图标")
                return@clickWithDebounce
            }
            // selectedIcon holds a list value rather than the tapped position, so indexOf maps it
            // back; with icons [a, b, c] and a tap at position 2, selectedIcon is c and 2 is
            // reported, while a value listed twice reports its first index.
            onSelected?.invoke(Entry.getIcons().indexOf(selectedIcon))
            dismissAllowingStateLoss()
        }
        binding.ivClose.clickWithDebounce { dismissAllowingStateLoss() }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.addItemDecoration(
            GridDecoration(
                dpToPx(10),
                dpToPx(0)
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selectedIcon = Entry.getIcons()[position]
            adapter.setSelectedIcon(selectedIcon)
        }
        adapter.setList(Entry.getIcons())
    }

    override fun handleBackKey(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
