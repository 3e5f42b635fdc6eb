/*
 * Adds paging to a loadable view model. loadData is routed to loadPageData, and
 * enableNotFixedSizePage copies each PageState emitted by pagingModel into the host's
 * PageAccumulator.
 */
package app.pagination

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.loading.LoadParams
import app.loading.PageResponseStatus
import app.pagestate.LoadableViewModel
import app.paging.PageAccumulator

/**
 * 分页数据源接口。
 * 该接口负责在 [LoadableViewModel] 的基础上增加分页语义与 UI 联动能力。
 */
interface PagedDataSource<M> : LoadableViewModel<List<M>> {

    val pagingModel: MutableLiveData<PageState>

    /**
     * The cast throws ClassCastException when the params are not a PageResponseStatus.
     */
    override suspend fun loadData(params: LoadParams): List<M> = loadPageData(params as PageResponseStatus)

    suspend fun loadPageData(status: PageResponseStatus): List<M>

    fun enableNotFixedSizePage(
        owner: LifecycleOwner,
        host: ListHost<*>,
    ) {
        // 页大小不固定时，由分页模型同步列表数据源的分页参数
        pagingModel.observe(owner) { model ->
            val source = host.getListDelegate().helper
            // Only PageAccumulator has the paging fields written below, so any other helper type
            // throws IllegalArgumentException inside the observer.
            if (source !is PageAccumulator) {
                throw IllegalArgumentException(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            source.nextPageIndex = model.pageIndex
            source.canLoadMore = model.hasMore
        }
    }
}
