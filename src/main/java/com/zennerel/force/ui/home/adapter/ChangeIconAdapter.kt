/*
 * Shows each icon by its drawable resource id and puts a check mark only on the cell equal to
 * selectedIcon.
 */
package com.zennerel.force.ui.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R

class ChangeIconAdapter : BaseQuickAdapter<Int,BaseViewHolder>(R.layout.item_change_icon){
    // Compared against the item's drawable resource id
    private var selectedIcon = -1
    fun setSelectedIcon(icon: Int){
        selectedIcon = icon
        // Rebinding every row is what clears the old check mark: the cell that was selected before
        // now takes the GONE branch.
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: Int) {
        val iconView = holder.getView<ImageView>(R.id.iv)
        val checkView = holder.getView<ImageView>(R.id.ivCheck)
        iconView.setImageResource(item)
        if (selectedIcon == item){
            checkView.visibility = View.VISIBLE
            checkView.setImageResource(R.mipmap.ic_check)
        }else{
            // Hidden explicitly because a recycled cell may still show a check from an earlier
            // item.
            checkView.visibility = View.GONE
        }
    }
}
