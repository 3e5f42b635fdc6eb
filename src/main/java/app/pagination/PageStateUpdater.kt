/*
 * Posts the current page and next-page flag to LiveData through postValue, so callers need not be
 * on the main thread.
 */
package app.pagination

import androidx.lifecycle.MutableLiveData

object PageStateUpdater {

    @JvmStatic
    fun update(data: MutableLiveData<PageState>, currentPage: Int, hasNext: Boolean) {
        data.postValue(PageState(currentPage, hasNext))
    }
}
