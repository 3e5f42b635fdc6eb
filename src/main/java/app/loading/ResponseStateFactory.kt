package app.loading

import android.os.Bundle
import app.pagination.ListHost

/**
 * [ListHost] の値から [ResponseState] を生成します．
 *
 * @param extras 拡張属性値です．
 *
 * @return [ResponseState] を返します．
 */
inline fun ListHost<*>.fromRequest(isLoadMore: Boolean = false, isRefresh: Boolean = false, isManual: Boolean = false, extras: Bundle = Bundle()): ResponseState {
    return ResponseState(getCurrentPage(), getPageSize(), getStartPage(), isLoadMore, isRefresh, isManual, extras)
}
