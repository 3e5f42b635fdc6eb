package app.loading

import android.os.Bundle

/**
 * The values of a page request that [ResponseState] holds: [code] is the page, [attempts] the page size,
 * [delay] the first page; [cacheable] marks a load-more, [secure] a refresh, [enabled] a load the user asked for
 * (load-more or pull-to-refresh; otherwise the first load, shown with the loading view).
 */
interface PageResponseStatus : LoadParams {
    val code: Int
    val attempts: Int
    val delay: Int
    val cacheable: Boolean
    val secure: Boolean
    val enabled: Boolean
    val extras: Bundle

    val page: Int get() = code
    val pageSize: Int get() = attempts
    val isManual: Boolean get() = enabled
    override val isRefresh: Boolean get() = secure
    override val isLoading: Boolean get() = !enabled
}
