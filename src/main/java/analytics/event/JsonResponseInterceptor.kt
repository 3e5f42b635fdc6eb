/*
 * Rebuilds every request with an Accept: application/json header before passing it on. header()
 * replaces any Accept value already set.
 */
package analytics.event

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the server for JSON answers. */
object JsonResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
