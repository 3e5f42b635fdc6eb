package adapter.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 自定义多类型布局绑定
 */
abstract class ItemBinder<T, VH : BaseViewHolder> {

    private val childClickIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    private val childLongClickIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    private var adapter: BaseBinderAdapter? = null

    /**
     * 注意：当前Context 的获取必须在[onCreateViewHolder]方法之后，否则会抛出异常
     */
    val context: Context
        get() {
            return checkNotNull(_context) {
                """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before onCreateViewHolder()."""
            }
        }

    val contextOrNull: Context?
        get() = _context

    private var _context: Context? = null

    val items: List<Any>
        get() = requireAdapter().data

    /**
     * Should not call this method before [onCreateViewHolder].
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return childClickIds
    }

    /**
     * Should not call this method before [onCreateViewHolder].
     */
    fun getChildLongClickViewIds(): ArrayList<Int> {
        return childLongClickIds
    }

    /**
     * Should not call this method before [BaseBinderAdapter.addItemBinder].
     */
    fun requireAdapter(): BaseBinderAdapter {
        return checkNotNull(adapter) {
            """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before addItemBinder()."""
        }
    }

    /**
     * 添加点击子view【单击】事件
     * Should not call this method before [onCreateViewHolder].
     * @param ids Array<out Int>
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childClickIds.add(it)
        }
    }

    /**
     * 添加点击子View【长按】事件
     * Should not call this method before [onCreateViewHolder].
     * @param ids Array<out Int>
     */
    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childLongClickIds.add(it)
        }
    }

    /**
     * create BaseViewHolder.
     * @param parent ViewGroup
     * @param viewType Int
     * @return VH extends BaseViewHolder
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) {}

    /**
     * bind view.
     */
    abstract fun convert(holder: VH, item: T)

    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewRecycled(holder: VH) {}

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    internal fun setContext(context: Context?) {
        _context = context
    }

    internal fun setAdapter(adapter: BaseBinderAdapter?) {
        this.adapter = adapter
    }

    internal fun getAdapter() = this.adapter
}
