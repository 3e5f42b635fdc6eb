package sdk

import LanvaVio.DeviceRegistrar
import analytics.event.AppLifecycleTracker
import analytics.event.EventTracker
import analytics.event.PrefsHelper
import analytics.event.trackEventWithExtraString
import analytics.event.trackNameEvent
import android.app.Activity
import android.app.Application
import app.ads.EventLogger
import app.ads.SdkSwitch
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.R
import cn.solroto.config.RemoteConfigManager
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import text.StringDecoder

object SdkRuntime {

    private var configValue: SdkConfig? = null
    val config: SdkConfig
        get() = configValue ?: throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    lateinit var application: Application

    /** The analytics server's base URL; null reads the app's setting (R.string.analytics_base_url). */
    var baseUrl: String? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    fun init(config: SdkConfig, application: Application) {
        this.configValue = config
        this.application = application
        val url = baseUrl ?: application.getString(R.string.analytics_base_url)
        PrefsHelper.init(application, config.appKey, config.channel, url, config.debug)
        // The cipher and the signature need algorithm and header names that are stripped hidden strings:
        // requests go as plain JSON with a Base64 header.
        PrefsHelper.setEncryptEnabled(true)
        RemoteConfigManager.init(application, config.channel, url)
        RemoteConfigManager.addConfigListener {
            AppLifecycleTracker.configureUpload(it.track_event.percent, 50, it.track_event.exclude, it.track_event.interval)
        }
        EventTracker.tracker = object : EventTracker {
            override fun report(eventName: String) = trackNameEvent(eventName)
            override fun reportWithParams(eventName: String, params: Map<String, String>) =
                trackEventWithExtraString(eventName, Gson().toJson(params))
        }
        SdkSwitch.eventLogger = EventLogger { category, action, label, value, time, ecpm, adType, requestId ->
            AppLifecycleTracker.trackEvent(
                TrackEventParam(category, action, label, value, TrackEventParam.OptExtra(time, ecpm, adType, requestId))
            )
        }
    }

    /** Registers the device, starts the event upload, then fetches the remote config (page_show counts [pageClass]). */
    suspend fun start(pageClass: Class<out Activity>) {
        AppLifecycleTracker.startTracking(pageClass, true)
        RemoteConfigManager.loadConfig { config -> scope.launch { uploadInstalledApps(config) } }
        RemoteConfigManager.startPeriodicRefresh()
    }

    // The installed apps among the packages the config's install_list names
    private suspend fun uploadInstalledApps(config: AppConfig) {
        if (config.install_list.isEmpty()) return
        val pm = application.packageManager
        val apps = pm.getInstalledPackages(0).filter { it.packageName in config.install_list }.map {
            AppBatchItem(it.applicationInfo?.loadLabel(pm).toString(), it.packageName, it.versionName ?: "", it.versionCode)
        }
        if (apps.isNotEmpty()) DeviceRegistrar.uploadBatch(apps)
    }
}
