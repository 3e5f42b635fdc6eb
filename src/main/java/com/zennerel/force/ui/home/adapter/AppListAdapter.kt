/*
 * Binds each AppInfo into an item_app_list row with its icon and name, plus an add button whose
 * label and background both follow isAdd. Both are set on every bind, so a recycled row never
 * keeps the previous item's state.
 */
package com.zennerel.force.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import ilIIu4e28lilu4e28.AppInfo

class AppListAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app_list) {
    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        val iconView = holder.getView<ImageView>(R.id.ivAppIcon)
        val appNameView = holder.getView<TextView>(R.id.tvAppName)
        val addView = holder.getView<ShapeTextView>(R.id.tvAdd)
        iconView.setImageDrawable(item.icon)
        appNameView.text = item.appName
        addView.text = if (item.isAdd) "已添加" else "添加"
        addView.setBackgroundResource(if (item.isAdd) R.drawable.bg_app_added else R.drawable.bg_app_add)
    }
}
