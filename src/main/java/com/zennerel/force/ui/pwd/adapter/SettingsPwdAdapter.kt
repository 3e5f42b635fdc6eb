/*
 * Binds each string item to the ShapeTextView in item_settings_pwd and shows the text. Only two
 * exact labels are restyled: the cancel label gets dark text, and the confirm label gets a teal
 * filled background with white text.
 */
package com.zennerel.force.ui.pwd.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R

class SettingsPwdAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_settings_pwd) {

    val cancelTextColor = Color.parseColor("#333333")
    val confirmTextColor = Color.parseColor("#ffffff")

    val confirmFillColor = Color.parseColor("#00BFA5")

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<ShapeTextView>(R.id.item_tv)
        textView.text = item

        // The match is on the exact label text, so any other string gets no color change from this
        // method.
        if (item == "取消"){
            textView.setTextColor(cancelTextColor)
        }

        if (item == "确认"){
            // Repaint the shape background with the confirm fill color
            val shapeBuilder = textView.shapeBuilder!!
            shapeBuilder.solidColor = confirmFillColor
            shapeBuilder.applyTo(textView)
            textView.setTextColor(confirmTextColor)
        }
    }
}
