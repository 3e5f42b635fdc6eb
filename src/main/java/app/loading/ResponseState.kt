package app.loading

import android.os.Bundle

/**
 * [PageResponseStatus] の値を保持する状態オブジェクトです．
 *
 * @property extras 拡張属性値です．
 */
data class ResponseState(
    override val page: Int,
    override val pageSize: Int,
    override val startPage: Int,
    override val isLoadMore: Boolean = false,
    override val isRefresh: Boolean = false,
    override val isManual: Boolean = false,
    override val extras: Bundle = Bundle(),
): PageResponseStatus
