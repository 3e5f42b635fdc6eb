package app.pagination

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.listoptions.ListOptions
import app.pagestate.ListStateController
import app.pagestate.StateController
import app.pagestate.TransitionHost
import app.paging.PageDataHelper

/**
 * 列表宿主接口，将外部需要实现的能力集中声明。
 */
interface ListHost<M> : TransitionHost {

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        getPagingHelper().createLayoutManager(context)

    fun getAdapter(): RecyclerView.Adapter<*>

    fun getRecyclerView(): RecyclerView

    fun submitList(list: List<M>)

    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        getPagingHelper().createItemDecoration(context)

    fun isRefreshing(): Boolean = getPagingHelper().isRefreshing()

    fun hasNextPage(): Boolean = getPagingHelper().hasNextPage()

    fun getPageSize(): Int = getPagingHelper().getPageSize()

    fun getColumnCount(): Int = getPagingHelper().getColumnCount()

    fun getCurrentPage(): Int = getPagingHelper().getCurrentPage()

    fun getItemSource(): PageDataHelper<M>

    fun getPagingHelper(): PagingHelper<M>

    fun createPagingHelper(): PagingHelper<M> = DefaultPagingHelper(this)

    fun getListOptions(): ListOptions

    fun reloadFirstPage() {
        getPagingHelper().loadPage(getLoadConfig().getFirstPage())
    }

    override fun refresh() {
        getPagingHelper().refresh()
    }

    override fun dismiss() {
        getPagingHelper().dismiss()
    }

    override fun createStateController(): StateController = ListStateController(this)
}
