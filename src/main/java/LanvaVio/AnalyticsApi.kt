/*
 * Declares the analytics server's POST endpoints as Retrofit suspend functions. Each body is sent
 * as the request payload, and each reply comes back wrapped in ApiRes. Registration returns a
 * RegisterBean; event and app uploads return a plain acknowledgement.
 */
package LanvaVio

import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.OkBean
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.model.ApiRes
import retrofit2.http.Body
import retrofit2.http.POST

/** The analytics server's device and event endpoints. */
interface AnalyticsApi {
    @POST("device/register")
    suspend fun register(@Body header: HeaderBean): ApiRes<RegisterBean>

    @POST("event/track")
    suspend fun postTrackEvent(@Body event: TrackEventParam): ApiRes<OkBean>

    @POST("app/batch")
    suspend fun postBatch(@Body apps: List<AppBatchItem>): ApiRes<OkBean>

    @POST("event/batch")
    suspend fun postFilteredEvents(@Body events: List<TrackEventParam>): ApiRes<OkBean>
}
