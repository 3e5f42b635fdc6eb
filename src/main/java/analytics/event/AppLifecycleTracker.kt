/*
 * Stores device and user details in preferences, starts a background sync after each save, and
 * sends analytics events through TrackEventFilter. startTracking switches reporting on. It starts
 * EventReporter and registers a listener that reports start and stop events with the time spent in
 * the foreground. The same listener re-registers the device on each resume and reports page-show
 * events at most once a minute. The listener callbacks read and write foregroundStartMillis and
 * lastPageShowMillis as shared state.
 */
package analytics.event

import android.app.Activity

import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.TrackEventParam

import reporting.EventReporter
import LanvaVio.RegisterManager
import LanvaVio.TrackEventFilter

import text.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLifecycleTracker {

    /**
     * Syncs launched on this scope run on the IO dispatcher and are fire-and-forget, so callers
     * never learn when they finish or fail.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Set when the object is first used, so a stop event with no earlier foreground event measures
     * from that moment.
     */
    private var foregroundStartMillis: Long = System.currentTimeMillis()
    private var lastPageShowMillis: Long = 0L
    /**
     * A page-show that comes within this many milliseconds of the last accepted one is dropped.
     */
    const val MIN_INTERVAL_MS = 60_000L

    fun setImei(imei: String) {
        PrefsHelper.saveImei(imei)
        scope.launch { RegisterManager.syncImeiState() }
    }

    /**
     * The sampling percent, batch size and excluded events go to the filter, while the upload
     * interval goes to the reporter.
     */
    fun configureUpload(percent:Int, batchSize: Int, excludeEvents: List<String>, intervalSeconds: Int) {
        TrackEventFilter.setConfig(percent, batchSize, excludeEvents)
        EventReporter.setIntervalSeconds(intervalSeconds)
    }

    /**
     * Passes only for the exact target class, since a subclass fails the equality check, and only
     * when more than 60,000 ms have passed. For example, if the last show was at 10,000 then
     * 70,000 is rejected and 70,001 is accepted and recorded.
     */
    private fun shouldTrackPageShow(activity: Activity, pageClass: Class<out Activity>): Boolean {
        if (activity.javaClass != pageClass) return false
        val now = System.currentTimeMillis()
        if (now - lastPageShowMillis <= MIN_INTERVAL_MS) return false
        lastPageShowMillis = now
        return true
    }

    /**
     * Suspends because the device registration below is awaited directly, unlike the callbacks,
     * which launch it on the scope.
     */
    suspend fun startTracking(pageClass:Class<out Activity>, enabled:Boolean) {
        RegisterManager.trackingEnabled = enabled
        EventReporter.start()
        // 注册前台监听器
        AppForegroundMonitor.addListener(true, object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) {
                AppUtils.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "isForeground = $isForeground")
                val pageName = AppForegroundMonitor.getTopActivity()?.javaClass?.simpleName
                if (isForeground) {
                    // Resets the session start so the next background event measures only this
                    // visit.
                    foregroundStartMillis = System.currentTimeMillis()
                    TrackEventFilter.reportAsync(TrackEventParam.appStart(pageName))
                    TrackEventFilter.reportAsync(TrackEventParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, TrackEventParam.OptExtra(System.currentTimeMillis())))
                } else {
                    val duration = if (foregroundStartMillis==0L) 0L else System.currentTimeMillis() - foregroundStartMillis
                    TrackEventFilter.reportAsync(TrackEventParam.appStop(pageName, duration))
                    TrackEventFilter.reportAsync(TrackEventParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration, TrackEventParam.OptExtra(System.currentTimeMillis())))
                }
            }
            override fun onActivityResumed(activity: Activity) {
                // Re-registers the device on every resume, whatever the page-show throttle
                // decides.
                scope.launch { RegisterManager.registerDevice(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                if (shouldTrackPageShow(activity, pageClass)) {
                    TrackEventFilter.reportAsync(TrackEventParam.pageShow())
                }
            }
        })
        RegisterManager.registerDevice(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The ping is queued only after the awaited registration above returns.
        trackEvent(TrackEventParam.ping())
    }

    /**
     * 保存地理位置信息，并在后台触发一次同步。
     *
     * @param location 地理位置信息。
     */
    fun setLocation(location: HeaderBean.Location) {
        PrefsHelper.saveLocation(location)
        scope.launch { RegisterManager.syncOaidState() }
    }

    /**
     * 保存渠道信息，并在后台触发一次同步。
     *
     * @param channel 渠道字符串。
     */
    fun setChannel(channel: String) {
        PrefsHelper.saveAddress(channel)
        scope.launch { RegisterManager.syncSerialState() }
    }

    /**
     * 保存用户信息，并在后台触发一次同步；cid 为空时不做任何处理。
     *
     * @param cid 用户 ID
     * @param oaid OAID，为空时保存空字符串
     */
    fun setUserInfo(cid: String?, oaid: String?) {
        if (cid == null) return
        PrefsHelper.saveCid(cid)
        PrefsHelper.saveOaid(oaid ?: "")
        scope.launch { RegisterManager.syncUdidState() }
    }

    /**
     * 上报一条埋点事件。
     *
     * @param event 埋点参数。
     */
    fun trackEvent(event: TrackEventParam) {
        TrackEventFilter.reportAsync(event)
    }
}
