/*
 * Stores pages in a SparseArray keyed by page index and pushes them to a ListHost as one flat
 * list, ordered by ascending index, after each change. More loading is allowed only when the last
 * response filled a whole page.
 */
package app.paging

import android.util.SparseArray
import app.loading.Outcome
import app.loading.PageResponseStatus
import app.pagination.ListHost

class SparsePageList<M>(
    controller: ListHost<M>,
    pageSize: Int,
    initialPage: Int
) : PageDataHelper<M> {

    private var canLoadMore = false
    private val mPageSize: Int = pageSize
    private val mInitialPage: Int = initialPage
    private val mPages = SparseArray<List<M>>()
    private val mList = ArrayList<M>()
    private var currentPageIndex: Int = initialPage
    private val mController: ListHost<M> = controller

    override fun setPageItems(list: List<M>?, pageIndex: Int) {
        currentPageIndex = pageIndex
        mPages.put(pageIndex, list ?: emptyList())
        dispatchItems()
    }

    override fun resetItems(list: List<M>?) {
        currentPageIndex = mInitialPage
        mPages.clear()
        mPages.put(mInitialPage, list ?: emptyList())
        dispatchItems()
    }

    override fun canLoad(response: Outcome<List<M>>): Boolean {
        // The origin must be a non-null PageResponseStatus, or the assertion or cast throws. The
        // threshold comes from origin.pageSize, not mPageSize. With pageSize 20, a response of 20
        // items gives true and 19 gives false; a null value counts as 0 items.
        val origin = response.origin!! as PageResponseStatus
        return (response.value ?: emptyList()).size >= origin.pageSize
    }

    // Advances only when the current page actually holds items
    override val nextPage: Int
        get() {
            // With current page 3 holding items the result is 4; if page 3 is empty or was never
            // stored, 3 is requested again.
            val items = mPages[currentPageIndex]
            return if (items?.isEmpty() == false) {
                currentPageIndex + 1
            } else {
                currentPageIndex
            }
        }

    override val initialPage: Int
        get() = mInitialPage

    override val pageSize: Int
        get() = mPageSize

    private fun dispatchItems() {
        mList.clear()
        val count = mPages.size()
        // valueAt walks keys in ascending order, so page 0 precedes page 2 even if page 2 arrived
        // first.
        for (i in 0 until count) {
            val value = mPages.valueAt(i)
            mList.addAll(value)
        }
        mController.submitList(mList)
    }

    override val currentPage: Int
        get() = currentPageIndex

    override fun reset() {
        currentPageIndex = mInitialPage
    }
}
