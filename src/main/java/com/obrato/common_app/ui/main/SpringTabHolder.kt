/*
 * Binds a TabItem into a tab label. The selection state picks the colour for the text and drawable
 * tint, and it can also pick which top drawable is shown.
 */
package com.obrato.common_app.ui.main

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.tabs.TabItem
import app.ui.fragment.TabProvider
import com.obrato.common_app.R
import com.obrato.tabbar.TabHolder

class SpringTabHolder(decorView: ViewGroup) : TabHolder(decorView, R.layout.itemTab) {

    private val titleView: TextView = itemView.findViewById(R.id.tabLabel)

    override fun bindItem(provider: TabProvider) {
        val tab = provider as TabItem
        val selected = isSelected(tab.tag)
        // One colour serves both text and tint: textColor when selected, otherwise
        // backgroundColor.
        val tintColor = (if (selected) tab.textColor else tab.backgroundColor)
        val resIcon = tab.iconRes
        // Without iconRes, tab.index is always the top drawable, tinted by state. With iconRes,
        // the drawable swaps on selection and is not tinted here.
        if (resIcon == null) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, tab.index, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(
                titleView,
                ColorStateList.valueOf(tintColor)
            )
        } else {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (selected) resIcon else tab.index, 0, 0)
        }
        titleView.text = tab.title
        titleView.setTextColor(tintColor)
    }

}
