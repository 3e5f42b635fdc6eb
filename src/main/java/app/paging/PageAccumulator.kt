/*
 * Keeps fetched pages keyed by page index and pushes their concatenation to a ListHost after every
 * change. setPageItems stores or replaces one page, and resetItems drops all pages and keeps only
 * the initial one. Neither load-more nor the next index is computed here: canLoad returns
 * canLoadMore and nextPage returns nextPageIndex, both set by callers.
 */
package app.paging

import app.loading.Outcome
import app.pagination.ListHost

class PageAccumulator<M>(
    controller: ListHost<M>,
    pageSize: Int,
    initialPage: Int
) : PageDataHelper<M> {
    var canLoadMore: Boolean = false
    private val mPageSize: Int = pageSize
    private val mInitialPage: Int = initialPage

    private var currentPageIndex: Int = initialPage
    var nextPageIndex: Int = initialPage
    /**
     * Concatenation follows insertion order, not index order: page 1 stored before page 0 is
     * listed first, and replacing a page keeps its original position.
     */
    private val mPages = LinkedHashMap<Int, List<M>>()
    private val mList = ArrayList<M>()
    private val mController: ListHost<M> = controller

    override fun setPageItems(items: List<M>?, pageIndex: Int) {
        currentPageIndex = pageIndex
        mPages[pageIndex] = items ?: emptyList()
        aggregatePagesAndDispatch()
    }

    override fun resetItems(items: List<M>?) {
        currentPageIndex = mInitialPage
        mPages.clear()
        mPages[mInitialPage] = items ?: emptyList()
        aggregatePagesAndDispatch()
    }

    override fun canLoad(response: Outcome<List<M>>): Boolean {
        return canLoadMore
    }

    override val pageSize: Int
        get() = mPageSize

    override val nextPage: Int
        get() = nextPageIndex

    override val initialPage: Int
        get() = mInitialPage

    override val currentPage: Int
        get() = currentPageIndex

    // Concatenates all stored pages in insertion order and hands them to the host
    private fun aggregatePagesAndDispatch() {
        mList.clear()
        for (entry in mPages.entries) {
            mList.addAll(entry.value)
        }
        mController.submitList(mList)
    }

    /**
     * Only rewinds the current index; stored pages and the dispatched list stay as they are.
     */
    override fun reset() {
        currentPageIndex = mInitialPage
    }
}
