/*
 * Page bookkeeping for one list: items are set per page index or replaced wholesale, and canLoad
 * judges from a page's outcome whether loading may continue.
 */
package app.paging

import app.loading.Outcome

/** The pages of a list, joined and handed to the host (see [SparsePageList], [PageAccumulator]). */
interface PageDataHelper<M> {
    fun setPageItems(list: List<M>?, pageIndex: Int)
    fun resetItems(list: List<M>?)
    fun canLoad(response: Outcome<List<M>>): Boolean
    val pageSize: Int
    val nextPage: Int
    val initialPage: Int
    val currentPage: Int
    fun reset()
}
