/*
 * Lists BackupImage entries with a Glide thumbnail of the file at item.path, its file name and its
 * time.
 */
package com.zennerel.force.ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import imagebackup.BackupImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import com.obrato.widget.MarqueeTextView
import java.text.SimpleDateFormat
import java.util.Date

class PrivacyAdapter:BaseQuickAdapter<BackupImage, BaseViewHolder>(R.layout.item_privacy) {
    /**
     * Built on the first bind and then reused for every row; with no locale given it uses the
     * device default.
     */
    private val dateFormatLazy = lazy{
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }
    override fun convert(holder: BaseViewHolder, item: BackupImage) {
        val iconView = holder.getView<ImageView>(R.id.iv)
        val appNameView = holder.getView<MarqueeTextView>(R.id.tvFileName)
        val timeView = holder.getView<MarqueeTextView>(R.id.tvTime)
        // split always returns at least one element, so "/a/b.jpg" gives "b.jpg", while a path
        // ending in "/" gives an empty name.
        val fileName = item.path.split("/").lastOrNull()
        appNameView.text = fileName?:""
        // Date(long) reads item.time as milliseconds since the epoch.
        timeView.text = dateFormat.format(Date(item.time))
        Glide.with(context).load(item.path).centerCrop().into(iconView)
    }
    val dateFormat get() = dateFormatLazy.value
}
