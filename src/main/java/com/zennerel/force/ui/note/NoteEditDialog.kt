/*
 * A full-screen dialog that either creates a note or edits the one it is given. show() stores the
 * note under the "data" argument, and onViewCreated reads it back into note and fills both inputs
 * with it. Saving checks the inputs, then either adds a new record or updates a copy with a fresh
 * date through AppCache. After that it calls mOnDismiss and closes the dialog.
 */
package com.zennerel.force.ui.note

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zennerel.force.databinding.DialogNoteEditBinding
import com.solroto.base.binding.BindingDialogFragment
import app.textinput.setThrottledClick
import java.util.Date
import kotlinx.coroutines.launch
import app.model.NoteBean as Note
import app.repository.AppCache
import app.imagebackup.ToastUtils

class NoteEditDialog : BindingDialogFragment<DialogNoteEditBinding>() {

    /**
     * A null value means create mode. onViewCreated overwrites this from the arguments, replacing
     * any earlier assignment.
     */
    var note: Note? = null

    var mOnDismiss: () -> Unit = {}

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun handleBackKey(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because of the nullable cast, a null "data" entry opens an empty form in create mode.
        note = requireArguments().getSerializable("data") as Note?
        bindViews()
    }

    fun bindViews() {
        binding.closeIv.setThrottledClick {
            dismissAllowingStateLoss()
        }
        binding.saveTv.setThrottledClick {
            saveNote()
        }
        note?.let {
            binding.titleInput.setInputText(note!!.title)
            binding.contentInput.setInputText(note!!.content)
        }
    }

    private fun saveNote() {
        val title = binding.titleInput.getInputText()
        val content = binding.contentInput.getInputText()
        // Both fields must be non-empty. The first empty one shows a toast and ends the save
        // without writing anything.
        if (title.isEmpty()) {
            ToastUtils.show("请输入标题")
            return
        }
        if (content.isEmpty()) {
            ToastUtils.show("请输入正文")
            return
        }
        lifecycleScope.launch {
            if (note == null) {
                AppCache.addRecord(title, content)
            } else {
                // copy keeps every other field of the note and only replaces the title, content
                // and date, with the date set to now.
                val updatedRecord = note!!.copy(
                    title = title,
                    content = content,
                    date = Date()
                )
                AppCache.updateRecord(updatedRecord)
            }
            // The callback runs only after the cache call returns, so the caller can reload and
            // see the saved note.
            mOnDismiss.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(
            fm: FragmentManager,
            record: Note? = null,
            onDismiss: () -> Unit
        ): DialogFragment? {
            return NoteEditDialog().apply {
                // A null record is stored as a null "data" entry, which makes the dialog open in
                // create mode.
                arguments = bundleOf("data" to record)
                // show() assigns this; a dialog restored after recreation keeps the empty default.
                this.mOnDismiss = onDismiss
            }.showDialog(fm)
        }
    }
}
