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
inline fun ListHost<*>.fromRequest(cacheable: Boolean = false, secure: Boolean = false, enabled: Boolean = false, extras: Bundle = Bundle()): ResponseState {
    return ResponseState(getCurrentPage(), getPageSize(), getStartPage(), cacheable, secure, enabled, extras)
}
