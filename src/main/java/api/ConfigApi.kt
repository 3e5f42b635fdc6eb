/*
 * A Retrofit GET of the remote config: the key goes out as the "key" query parameter, and the
 * reply comes wrapped in ApiRes.
 */
package api

import cn.solroto.config.model.ApiRes
import cn.solroto.config.model.AppConfig
import retrofit2.http.GET
import retrofit2.http.Query

/** The analytics server's remote-config endpoint. */
interface ConfigApi {
    @GET("config")
    suspend fun requestConfig(@Query("key") key: String): ApiRes<AppConfig>
}
