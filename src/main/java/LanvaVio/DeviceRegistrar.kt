/*
 * Registers the device with a remote analytics service, stores the returned identifiers and risk
 * fields through PrefsHelper, and reports the outcome through EventTracker. On any failure,
 * register reports the error, flags certificate path failures in mmkv, and calls itself again
 * while the shared retryCount allows it. The three upload methods send event lists and turn the
 * response into a Boolean instead of throwing. Every call gets a fresh service from the stored
 * base URL.
 */
package LanvaVio

import android.util.Log

import analytics.event.EventTracker
import analytics.event.HeaderInterceptor
import analytics.event.PrefsHelper

import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam

import java.security.cert.CertPathValidatorException

import kotlinx.coroutines.delay

import text.StringDecoder

internal object DeviceRegistrar {

    /**
     * With retryCount starting at 0, a single register call can make at most four attempts before
     * it returns null.
     */
    const val MAX_RETRIES = 3

    suspend fun register(): RegisterBean? {

        return try {
            val header = HeaderInterceptor.buildHeaderBean()
            val response = service.register(header)
            val data = response.data
            // When the service answers without data, nothing is stored and null is returned with
            // no retry, because no exception was raised.
            if (data != null) {
                val bucketId = data.bucket_id ?: ""
                val udid = data.udid ?: ""
                PrefsHelper.saveAvatar(data.risk_advice ?: "")
                PrefsHelper.saveRiskScore(data.risk_score)
                PrefsHelper.saveUserName(data.risk_tags ?: "")
                PrefsHelper.saveUdidAndBucketId(udid, bucketId)
                PrefsHelper.saveKeyF(data.activation_time ?: "")
                PrefsHelper.saveMarketCode(data.market_code)
                PrefsHelper.saveRiskLevel(data.risk_level)
                // The registered flag is written after all the other fields, together with
                // RegisterManager.trackingEnabled.
                PrefsHelper.saveRegistered(true, RegisterManager.trackingEnabled)

                // The reporting is wrapped so that a tracker or mmkv failure cannot send a
                // successful registration into the catch path and a retry.
                runCatching {
                    EventTracker.tracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // This flag is set to true in the catch block below after a
                    // CertPathValidatorException, so a later success sends one extra report.
                    val isSeq = EventTracker.mmkv.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    if (isSeq) {
                        EventTracker.tracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }.onFailure { it.printStackTrace() }
            }
            data
        } catch (e: Throwable) {
            // Because Throwable is caught, failures in header building, the network call or any
            // save all end up here.
            e.printStackTrace()
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), e)
            runCatching {
                EventTracker.tracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (e is CertPathValidatorException) {
                    EventTracker.tracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    EventTracker.mmkv.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                }
            }.onFailure { it.printStackTrace() }
            // Retry after a short pause; the counter is never reset, so at most MAX_RETRIES retries in total
            if (retryCount < MAX_RETRIES) {
                // For example, at retryCount 0 it waits 200 ms, raises the count to 1 and
                // recurses; a failure seen at count 3 returns null.
                delay(200)
                retryCount++
                register()
            } else null
        }
    }


    suspend fun uploadTrackEvent(event: TrackEventParam): Boolean {
        return try {
            val response = service.postTrackEvent(event)
            val data = response.data
            // Returns true only when data is present and ok is true.
            data?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }


    suspend fun uploadBatch(events: List<AppBatchItem>): Boolean {
        return try {
            val response = service.postBatch(events)
            val data = response.data
            data?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    suspend fun uploadFilteredEvents(events: List<TrackEventParam>): Boolean {
        return try {
            // Events rejected by TrackEventFilter.isAllowed are dropped; if none remain, it
            // returns true without any network call.
            val filteredEvents = events.filter { TrackEventFilter.isAllowed(it) }
            if (filteredEvents.isEmpty()) return true

            val response = service.postFilteredEvents(filteredEvents)
            // Response code 400001 counts as success
            val success = when (response.code) {
                400001 -> true
                else -> response.data?.ok ?: false
            }

            // This pause runs after every completed post, whether it succeeded or not, which
            // spaces out consecutive calls.
            delay(1000)

            success
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }


    // built per call, so each start's base URL counts
    private val service: AnalyticsApi
        get() = PrefsHelper.createService(PrefsHelper.getBaseUrl(), AnalyticsApi::class.java)

    /**
     * Only register's catch path changes this count, and every caller of this object shares it.
     */
    private var retryCount = 0
}
