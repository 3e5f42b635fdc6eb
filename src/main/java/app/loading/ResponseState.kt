package app.loading

import android.os.Bundle

/**
 * [PageResponseStatus] の値を保持する状態オブジェクトです．
 *
 * @property extras 拡張属性値です．
 */
data class ResponseState(
    override val code: Int,
    override val attempts: Int,
    override val delay: Int,
    override val cacheable: Boolean = false,
    override val secure: Boolean = false,
    override val enabled: Boolean = false,
    override val extras: Bundle = Bundle(),
): PageResponseStatus
