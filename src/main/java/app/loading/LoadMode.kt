/*
 * Implements LoadParams with two plain flags, exposed as isRefresh and isLoading, plus three
 * preset instances.
 */
package app.loading

import text.StringDecoder

class LoadMode(
    val refresh: Boolean = false,
    val loading: Boolean = false
) : LoadParams {


    companion object {

        val REFRESH = LoadMode(refresh = true)

        /**
         * NONE equals the default constructor, so LoadDispatcher launches it without a loading
         * wrapper.
         */
        val NONE = LoadMode(refresh = false, loading = false)

        val LOADING = LoadMode(loading = true)

    }

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$refresh${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$loading)"
    }

    override val isLoading: Boolean
        get() = loading

    override val isRefresh: Boolean
        get() = refresh
}
