/*
 * Binds AppInfoEntity items into home grid cells. An entry with isAdd set is a placeholder tile
 * that loads ic_add_app through Glide and shows the label "添加". Any other entry shows the icon
 * that ToastUtils.getIconDrawable returns for its packName, together with its name.
 */
package com.zennerel.force.ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import com.obrato.widget.MarqueeTextView
import app.imagebackup.ToastUtils
import app.model.AppInfoEntity

class HomeAppAdapter: BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_home_app) {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val iconView = holder.getView<ImageView>(R.id.iv)
        val appNameView = holder.getView<MarqueeTextView>(R.id.tvName)
        if (item.isAdd) {
            Glide.with(iconView).load(R.mipmap.ic_add_app).centerInside().into(iconView)
            appNameView.text = "添加"
        } else {
            iconView.setImageDrawable(ToastUtils.getIconDrawable(item.packName))
            appNameView.text = item.name
        }
    }
}
