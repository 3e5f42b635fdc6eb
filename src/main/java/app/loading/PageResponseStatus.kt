/*
 * Extends LoadParams with the paging values of one request; only isLoading has a body.
 */
package app.loading

import android.os.Bundle

/**
 * The values of a page request that [ResponseState] holds: [page] is the page, [pageSize] the page size,
 * [startPage] the first page; [isLoadMore] marks a load-more, [isRefresh] a refresh, [isManual] a load the user asked for
 * (load-more or pull-to-refresh; otherwise the first load, shown with the loading view).
 */
interface PageResponseStatus : LoadParams {
    val page: Int
    val pageSize: Int
    val startPage: Int
    val isLoadMore: Boolean
    override val isRefresh: Boolean
    val isManual: Boolean
    val extras: Bundle

    /**
     * isLoading is derived rather than stored: a pull-to-refresh with isManual true reports
     * isLoading false.
     */
    override val isLoading: Boolean get() = !isManual
}
