/*
 * Binds each note to an item_note row, filling in its title, content and formatted date. Delete
 * and edit taps on the row go to callbacks that the owner assigns.
 */
package com.zennerel.force.ui.note

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import app.textinput.setThrottledClick
import app.model.NoteBean as Note
import model.TimeFormatter

class NoteAdapter : BaseQuickAdapter<Note, BaseViewHolder>(R.layout.item_note) {
    /**
     * Both callbacks must be assigned before a row's button is tapped, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var onDelete: (Note) -> Unit
    lateinit var onEdit: (Note) -> Unit
    /**
     * All rows share this one formatter rather than building a new one on each bind.
     */
    private val timeFormatter = TimeFormatter()
    override fun convert(
        holder: BaseViewHolder,
        item: Note
    ) {
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val subtitleTv = holder.getView<TextView>(R.id.contentTv)
        val timeTv = holder.getView<TextView>(R.id.timeTv)
        val deleteIv = holder.getView<ImageView>(R.id.deleteIv)
        val editIv = holder.getView<ImageView>(R.id.editIv)
        titleTv.text = item.title
        subtitleTv.text = item.content
        timeTv.text = timeFormatter.format(item.date)
        // Each bind captures the current item in its click lambdas, so a tap passes the note that
        // this row was last bound with.
        deleteIv.setThrottledClick {
            onDelete.invoke(item)
        }
        editIv.setThrottledClick {
            onEdit.invoke(item)
        }
    }
}
