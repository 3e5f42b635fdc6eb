package app.loading

import android.os.Bundle

/** The values of a page request that [ResponseState] holds. */
interface PageResponseStatus {
    val code: Int
    val attempts: Int
    val delay: Int
    val cacheable: Boolean
    val secure: Boolean
    val enabled: Boolean
    val extras: Bundle
}
