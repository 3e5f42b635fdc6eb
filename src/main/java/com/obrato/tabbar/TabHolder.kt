/*
 * A base view holder for one tab cell. bind sends clicks to the owning TabAdapter and then leaves
 * drawing to bindItem in the subclass, which can call isSelected. The adapter must be attached
 * first, as onCreateViewHolder does.
 */
package com.obrato.tabbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.TabProvider

abstract class TabHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup?, layoutId: Int) : this(
        LayoutInflater.from(parent!!.context).inflate(layoutId, parent, false)
    )

    lateinit var adapter: TabBar.TabAdapter
        private set

    fun bind(tab: TabProvider) {
        itemView.setOnClickListener { adapter.onTabClicked(tab) }
        bindItem(tab)
    }

    abstract fun bindItem(tab: TabProvider)

    fun isSelected(tag: String): Boolean = adapter.isSelected(tag)

    fun attachAdapter(adapter: TabBar.TabAdapter) {
        this.adapter = adapter
    }
}
