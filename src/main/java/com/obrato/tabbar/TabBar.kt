/*
 * A RecyclerView that shows one cell per tab in a single row and swaps fragments in a container as
 * tabs are chosen. init must run before setTabs. setTabs fills the shared tabs list, sizes the
 * grid to one column per tab and posts the first selection. Clicks on a TabHolder reach selectTab
 * through the inner TabAdapter, which reads that same list and the current tag kept by
 * FragmentSwitcher.
 */
package com.obrato.tabbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.R
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.FragmentSwitcher
import app.ui.fragment.TabProvider

class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set only by init, and checked by setTabs so the holder factory and switcher exist before any
     * tab is bound.
     */
    private var ready = false
    private lateinit var holderFactory: (ViewGroup) -> TabHolder
    private lateinit var fragmentSwitcher: FragmentSwitcher
    var onTabChangeListener: ((String) -> Unit)? = null
    var onTabReSelectListener: ((String) -> Unit)? = null
    private val tabs = mutableListOf<TabProvider>()
    private val tabAdapter = TabAdapter()

    fun init(manager: FragmentManager,
        containerId: Int,
        holderFactory: (ViewGroup) -> TabHolder,
        fragmentFactory: (String) -> Fragment
    ) {
        this.holderFactory = holderFactory
        fragmentSwitcher = FragmentSwitcher(manager, containerId, fragmentFactory)
        ready = true
    }

    fun setTabs(newTabs: List<TabProvider>, recreateFragments: Boolean, initialTag: String) {
        if (!ready) throw IllegalArgumentException(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // drop fragments of removed tabs, and of kept tabs when they are to be recreated
        tabs.forEach {
            // Membership uses TabProvider equality, so a kept tab is one equal to an entry in
            // newTabs.
            if (!newTabs.contains(it)) fragmentSwitcher.remove(it.tag) else {
                if (recreateFragments) fragmentSwitcher.remove(it.tag)
            }
        }
        tabs.clear()
        tabs.addAll(newTabs)
        // Span count equals the tab count, so with the default vertical orientation all tabs share
        // one row. A GridLayoutManager rejects a span count below 1, so newTabs must not be empty.
        layoutManager = GridLayoutManager(context, tabs.size)
        setAdapter(tabAdapter)
        tabAdapter.notifyDataSetChanged()
        // Posted so the selection runs after this call returns, once the adapter change has been
        // queued.
        post { selectTab(initialTag) }
    }

    fun getCurrentTab(): String? = fragmentSwitcher.currentTag
    fun selectTab(tag: String, args: Bundle? = null) {
        // Picking the tab already shown only fires the reselect listener and leaves the fragments
        // alone.
        if (getCurrentTab() == tag) {
            onTabReSelectListener?.invoke(tag)
        } else {
            fragmentSwitcher.show(tag, tabs.map { it.tag }, args)
            // Rebinds every cell so each holder's isSelected check sees the new current tag.
            tabAdapter.notifyDataSetChanged()
            onTabChangeListener?.invoke(tag)
        }
    }

    fun getCurrentFragment(): Fragment? = fragmentSwitcher.getCurrentFragment()
    fun refreshTabs() {
        tabAdapter.notifyDataSetChanged()
    }


    inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
            val holder = holderFactory(parent)
            holder.attachAdapter(this)
            return holder
        }

        /**
         * Binding also sets the click listener again for the tab now at this position.
         */
        override fun onBindViewHolder(holder: TabHolder, position: Int) = holder.bind(tabs[position])
        override fun getItemCount(): Int = tabs.size
        fun onTabClicked(tab: TabProvider) = selectTab(tab.tag)
        fun isSelected(tag: String): Boolean = getCurrentTab() == tag
    }

}
