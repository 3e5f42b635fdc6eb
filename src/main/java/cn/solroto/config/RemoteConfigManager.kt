package cn.solroto.config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import cn.solroto.config.model.AppConfig

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import analytics.event.PrefsHelper

import app.lifecycle.PackageUtils.getVersionName

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object RemoteConfigManager {

    private const val REFRESH_INTERVAL_MS = 60 * 60 * 1000 // 1小时
    private const val POLL_INTERVAL_MS = 1 * 60 * 1000  //轮询间隔时间

    private val scope = CoroutineScope(Dispatchers.IO)

    val apiService
        get() = PrefsHelper.createService(
            baseUrl,
            api.ConfigApi::class.java
        )

    val cache = MMKV.mmkvWithID(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val gson = Gson()

    lateinit var context: Context
    lateinit var baseUrl: String
    var lastFetchTime = 0L
    private var config = AppConfig()
    var channel = ""
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(AppConfig) -> Unit>()

    fun init(context: Context, channel: String, baseUrl: String) {
        this.context = context
        this.channel = channel
        this.baseUrl = baseUrl
        loadCachedConfig()?.let {
            config = it
        }
    }


    fun isInReviewMode(context: Context): Boolean =
        config.review_versions.contains(getVersionName(context)) && config.review_channels.contains(channel)


    fun getOtherInt(): Int {
        val value: Any? = config.other[text.StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        var number: Number? = null
        if (value is Number) {
            number = value
        }
        return number?.toInt() ?: 3
    }

    fun loadConfig(force: Boolean = false, callback: (AppConfig) -> Unit = { _ -> }) {
        if (PrefsHelper.getStoredUdid().isBlank()) {
            callback(config)
            return
        }
        scope.launch {
            if (force) {
                refreshConfig()
                callback(config)
                return@launch
            }
            val cachedConfig = loadCachedConfig()
            if (cachedConfig == null) {
                refreshConfig()
            } else {
                setConfig(cachedConfig)
            }


            val now = System.currentTimeMillis()
            if (now - lastFetchTime >= REFRESH_INTERVAL_MS) {
                scope.launch {
                    refreshConfig()
                }
            }
            callback(config)
        }
    }

    /**
     * 启动轮询：每隔 60 秒调用一次 loadConfig(force = false)
     */
    fun startPeriodicRefresh() {
        scope.launch {
            while (true) {
                delay(POLL_INTERVAL_MS.toLong())
                launch {
                    loadConfig(force = false)  {}
                }
            }
        }
    }

    private suspend fun refreshConfig() {
        runCatching {
            fetchConfig()
        }.onFailure {
            Log.e(
                text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }.getOrNull()?.let {
            lastFetchTime = System.currentTimeMillis()
            cache.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { AppConfig::class.java.simpleName }, gson.toJson(it))
            config = it
            listeners.forEach { listener ->
                listener.invoke(config)
            }
        }
    }

    fun isSwitchEnabled(): Boolean {
        return config.switch.enabled == 1 && (!config.review_versions.contains(getVersionName(context)) || !config.review_channels.contains(channel))
    }

    private suspend fun fetchConfig(): AppConfig =
        apiService.requestConfig(context.getString(R.string.config_key)).data!!

    fun getTrackEventEnabled(): Int = config.track_event.enabled

    fun getTrackEventExclude(): List<String> = config.track_event.exclude

    fun setConfig(config: AppConfig) {
        this.config = config
    }

    fun getConfig(): AppConfig = config

    fun getInstallList(): List<String> = config.install_list

    fun getTrackEventPercent(): Int = config.track_event.percent

    fun loadCachedConfig(): AppConfig? {
        return try {
            val json = cache.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { AppConfig::class.java.simpleName })
            gson.fromJson(json, AppConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isWpKeepAliveEnabled(): Boolean {
        return isSwitchEnabled() && config.switch.wp_keepalive == 1
    }

    fun removeConfigListener(listener: (AppConfig) -> Unit) {
        listeners.remove(listener)
    }

    fun addConfigListener(listener: (AppConfig) -> Unit) {
        listeners.add(listener)
    }

    fun getSelfApps(): List<String> = config.self_apps

    fun isPriorityCheckEnabled(): Boolean {
        return config.switch.priority_check == 1
    }

    fun getGsonInstance(): Gson = gson

    fun getTabTriggerCount(): Int = config.ad_inner.tab_trigger_count

    fun getInstallInterval(): Int = config.install_interval

    fun isExitWpEnabled(): Boolean = isSwitchEnabled() && config.switch.exit_wp_setting == 1

    fun getIntRewardConfig(): AppConfig.IntRewardConfig = config.intRewardConfig

    fun getTrackEventInterval(): Int = config.track_event.interval

    fun getNativeConfig(): AppConfig.NativeConfig = config.nativeConfig

    fun getBannerConfig(): AppConfig.BannerConfig = config.bannerConfig

    fun getInnerFunctionTriggerCount(): Int = config.ad_inner.function_trigger_count

    fun getSplashConfig(): AppConfig.SplashConfig = config.splashConfig
}
