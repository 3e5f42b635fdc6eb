/*
 * Lets an item type be bound with one layout only: a subclass names the layout resource, and
 * holder creation inflates it into a plain BaseViewHolder.
 */
package adapter.binder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

/**
 * 自定义单布局子类Item
 */
abstract class LayoutItemBinder<T> : ItemBinder<T, BaseViewHolder>() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 使用[getLayoutId]的布局创建BaseViewHolder
     * @param parent ViewGroup
     * @return BaseViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is ignored, so every holder this binder creates uses the same layout.
        val view = parent.getItemView(getLayoutId())
        return BaseViewHolder(view)
    }
}
