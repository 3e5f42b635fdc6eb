/*
 * Keeps app-wide settings and a multi-process MMKV store for an analytics and registration client,
 * and builds the one HTTP stack used to reach its backend. init stores the context, app key,
 * channel, base URL and debug flag, initializes MMKV, records a first-run date and registers the
 * foreground monitor. It must run before anything reads mmkv, getContext or the lateinit fields.
 * Most getters and setters read or write a single MMKV entry whose key comes from StringDecoder.
 * The shared OkHttpClient serves both the Retrofit services from createService and the raw calls
 * from postAsync, and encryptEnabled decides whether outgoing bodies are encrypted.
 */
package analytics.event

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.RegisterBean
import app.util.sign.CipherUtil
import ixsaVex.GsonConverterFactory as EncryptConverterFactory
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The lint warning is suppressed because this object keeps a Context in a static field for the
 * life of the process.
 */
@SuppressLint("StaticFieldLeak")
object PrefsHelper {

    // 本地缓存
    val mmkv by lazy {
        // The store is opened lazily on first access, which MMKV requires to come after
        // MMKV.initialize in init. MULTI_PROCESS_MODE lets every process of the app share the same
        // file.
        MMKV.mmkvWithID(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * init or the matching setter has run.
     */
    private lateinit var appContext: Context
    private lateinit var appKey: String
    private lateinit var marketChannel: String
    private lateinit var baseUrl: String

    //是否设置加密
    private var encryptEnabled: Boolean = false
    /**
     * This flag gates logMessage, so HTTP bodies reach Logcat only when it is true.
     */
    private var debugEnabled: Boolean = false

    /**
     * This media type is attached to postAsync bodies, both encrypted and plain. toMediaTypeOrNull
     * yields null instead of throwing when the decoded string is not a valid type.
     */
    private val jsonMediaType = text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()

    fun init(
        context: Context,
        appKey: String,
        marketChannel: String,
        baseUrl: String,
        debug: Boolean
    ) {
        // The setters run first so that getContext and the other accessors work for the steps
        // below.
        setContext(context)
        setAppKey(appKey)
        setMarketChannel(marketChannel)
        setBaseUrl(baseUrl)
        debugEnabled = debug

        //init mmkv
        MMKV.initialize(context)
        // This call must follow MMKV.initialize, because it reads and writes mmkv.
        recordInstallDateIfBlank()
        AppForegroundMonitor.register(context.applicationContext as Application)
    }

    // 注册标记的 key 带有当前版本号
    fun getRegisteredKey(action: Boolean): String {
        // The key includes versionName, so each app update starts with fresh flags and
        // registration reads false again. For example, versionName "2.1.0" with action true gives
        // "registered_2.1.0_true".
        val version = getContext().packageManager
            .getPackageInfo(getContext().packageName, 0).versionName
        return "registered_${version}_$action"
    }

    //获取注册成功的事件
    fun getRegistered(action: Boolean = false) =
        mmkv.decodeBool(getRegisteredKey(action), false)

    //存储注册成功的事件
    fun saveRegistered(value: Boolean, action: Boolean = false) {
        // action selects which of the two per-version flags is written.
        mmkv.encode(getRegisteredKey(action), value)
    }

    /**
     * The "" default plus the elvis operator make the result non-null even when the key is absent.
     */
    fun getUserId() =
        mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""

    fun saveUserId(userId: String?) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
    }

    fun saveUserName(name: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
    }

    fun saveNickName(nickName: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), nickName)
    }

    fun saveMobile(mobile: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), mobile)
    }

    fun saveEmail(email: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), email)
    }

    fun savePassword(password: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), password)
    }

    /**
     * No default is passed here, so an absent key yields MMKV's own default of false.
     */
    fun getFlagA() =
        mmkv.decodeBool(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun saveFlagA(flag: Boolean) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
    }

    fun getFlagB() =
        mmkv.decodeBool(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

    fun saveFlagB(proFlag: Boolean) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), proFlag)
    }

    fun saveKeyB(proExpDate: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), proExpDate)
    }

    fun getFlagC() =
        mmkv.decodeBool(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

    fun saveFlagC(coinFlag: Boolean) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), coinFlag)
    }

    fun saveKeyC(coinExpDate: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), coinExpDate)
    }

    fun getCachedFlag() =
        mmkv.decodeBool(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun saveCachedFlag(flag: Boolean) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
    }

    fun saveAvatar(avatar: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), avatar)
    }

    fun saveCode(code: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
    }

    fun saveKeyF(expNum: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), expNum)
    }

    fun saveLocation(location: HeaderBean.Location?) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), location)
    }

    fun saveAddress(address: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), address)
    }

    // 两个值分别存到各自的 key
    fun saveUdidAndBucketId(udid: String, bucketId: String) {
        // If the decoded key is empty, the name of the RegisterBean.udid property is used as the
        // key instead. getStoredUdid applies the same expression, so writes and reads always hit
        // the same entry.
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { RegisterBean::udid.name }, udid)
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), bucketId)
    }

    /**
     * When nothing is stored, this returns the in-memory fallbackChannel. That is whatever
     * setFallbackChannel last set in this process, or "" before any call.
     */
    fun getChannel() =
        mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), fallbackChannel) ?: ""

    fun saveToken(token: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
    }

    private var fallbackChannel = ""
    /**
     * This writes both the store and the in-memory copy that getChannel uses as its default.
     */
    fun setFallbackChannel(fallbackChannel: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), fallbackChannel)
        this.fallbackChannel = fallbackChannel
    }

    fun saveKeyG(keyG: String) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyG)
    }

    fun saveVersion(version: Int) {
        mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
        // The in-memory copy becomes the default for getVersion. Until saveVersion runs in this
        // process, that default is 1.
        this.version = version
    }

    /**
     * createService reads this flag once, when it builds the converter, so existing services keep
     * their setting. postAsync reads it on every call.
     */
    fun setEncryptEnabled(encryptEnabled: Boolean) {
        PrefsHelper.encryptEnabled = encryptEnabled
    }

    fun setBaseUrl(baseUrl: String) {
        PrefsHelper.baseUrl = baseUrl
    }

    fun setDebugEnabled(debugEnabled: Boolean) {
        PrefsHelper.debugEnabled = debugEnabled
    }

    fun setMarketChannel(marketChannel: String) {
        PrefsHelper.marketChannel = marketChannel
    }

    fun setAppKey(appKey: String) {
        PrefsHelper.appKey = appKey
    }

    fun setContext(context: Context) {
        PrefsHelper.appContext = context
    }

    private var version: Int = 1

    /**
     * One client serves all requests, with 10-second connect, read and write timeouts.
     * Interceptors see requests in the order they are added, so logging sees headers already added
     * by HeaderInterceptor. Responses pass back in reverse, so logging sees each response before
     * JsonResponseInterceptor does.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        followRedirects(true)
        addInterceptor(HeaderInterceptor)
        addInterceptor(JsonResponseInterceptor)
        val logging = HttpLoggingInterceptor { logMessage(it) }
        // BODY level logs full request and response bodies, but logMessage drops them unless
        // debugEnabled is true at the moment of logging.
        logging.level = HttpLoggingInterceptor.Level.BODY
        addInterceptor(logging)
    }.build()

    //application context
    fun getContext() = PrefsHelper.appContext

    // 应用 key
    fun getAppKey() = PrefsHelper.appKey

    fun getBaseUrl() = PrefsHelper.baseUrl

    fun getMarketChannel() = PrefsHelper.marketChannel

    /**
     * The stored value wins. The in-memory version is used only when the key is absent.
     */
    fun getVersion() = mmkv.decodeInt(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)

    fun getEncryptEnabled() = encryptEnabled

    fun getDebugEnabled() = debugEnabled

    /**
     * Despite the name, this puts the pair into HeaderInterceptor.extraHeaders rather than into
     * mmkv.
     */
    fun putCacheValue(key: String, value: String) {
        HeaderInterceptor.extraHeaders[key] = value
    }

    @JvmStatic
    fun <T> createService(baseUrl: String, clazz: Class<T>): T {
        // Each call builds a new Retrofit on the shared httpClient. RxJava calls run on
        // Schedulers.io, and the converter captures encryptEnabled as it is now.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(EncryptConverterFactory.create(Gson(), encryptEnabled))
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(clazz)
    }

    private fun logMessage(message: String) {
        if (debugEnabled) {
            logLong(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }
    }

    /**
     * With empty params the body is null. OkHttp's Request.Builder.method accepts that only for
     * methods that permit no body; for POST it throws IllegalArgumentException.
     */
    fun postAsync(urlString: String, methodString: String, params: String, callback: String.() -> Unit) {
        val requestBody = if (params.isNotEmpty()) {
            (if (encryptEnabled) CipherUtil.encryptString(params) else params)
                .toRequestBody(jsonMediaType)
        } else null
        val request = Request.Builder().let {
            it.url(urlString)
            it.method(methodString, requestBody)
            it.build()
        }
        httpClient.newCall(request).enqueue(object : Callback {
            // A network failure passes an empty string to the callback, which is the same result
            // as a non-success or unreadable response.
            override fun onFailure(call: Call, e: IOException) {
                "".callback()
            }

            // This runs on an OkHttp background thread, so the callback does too. body.bytes reads
            // the whole body and closes it, and the text is decoded with the platform default
            // charset.
            override fun onResponse(call: Call, response: Response) {
                var text = ""
                runCatching {
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        text = String(body.bytes())
                    }
                }.onFailure {
                    it.printStackTrace()
                }
                text.callback()
            }
        })
    }

    /**
     * This returns null when the key is absent; otherwise it returns the stored int, with 0 used
     * only if the value cannot be read as an int.
     */
    fun findStoredOrZero() =
        if (mmkv.containsKey(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mmkv.decodeInt(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        else null

    fun saveRiskScore(value: Int?) {
        // A null value leaves any existing entry untouched; the same holds for saveRiskLevel.
        if (value != null) mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveRiskLevel(value: Int?) {
        if (value != null)
            mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun getStoredText() = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredCode() = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredLabel() = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredSecret() = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredMobile(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""

    fun getStoredName(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredId(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
    fun getStoredNickname(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredUdid(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { RegisterBean::udid.name }) ?: ""
    fun getStoredAddress(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredKeyA(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredKeyB(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    fun getStoredKeyC(): String = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""

    fun getStoredLocationJson(): String? = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun getStoredTimeMillis(): Long {
        return try {
            // Any failure falls back to the current time. That covers a missing value, since
            // parsing "" throws ParseException, and a string that does not match the pattern.
            val billDay = mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 增加安全校验
            SimpleDateFormat(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
                .parse(billDay ?: "")
                ?.time ?: System.currentTimeMillis()
        } catch (t: Throwable) {
            System.currentTimeMillis()
        }
    }

    fun getRecordedDate(): String =
        mmkv.decodeString(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""

    // 尚未记录日期时，写入当前日期
    fun recordInstallDateIfBlank() {
        // Only the first init that finds an absent or blank value writes a date, so later launches
        // keep the original.
        if (getRecordedDate().isBlank()) {
            val format: DateFormat =
                SimpleDateFormat(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
            // An explicit time zone makes the recorded date independent of the device's zone
            // setting.
            format.timeZone = TimeZone.getTimeZone(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val date = format.format(Date(System.currentTimeMillis()))
            mmkv.encode(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), date)
        }
    }

    fun logLong(tag: String, message: String) {
        // Each Log.i call carries at most 1000 minus the tag length characters. For example, a
        // 10-character tag and a 2500-character message log 990, 990 and then 520 characters. The
        // tag must be shorter than 1000 characters for the loop to advance.
        val maxLogLength = 1000 - tag.length
        var innerContent = message
        while (innerContent.length > maxLogLength) {
            Log.i(tag, innerContent.substring(0, maxLogLength))
            innerContent = innerContent.substring(maxLogLength)
        }
        Log.i(tag, innerContent)
    }

    // Device facts set through AppLifecycleTracker and the register answer, each under its own name
    fun saveCid(cid: String) = mmkv.encode("cid", cid)
    fun saveImei(imei: String) = mmkv.encode("imei", imei)
    fun saveOaid(oaid: String) = mmkv.encode("oaid", oaid)
    fun saveMarketCode(marketCode: String?) = mmkv.encode("market_code", marketCode)

    /**
     * An absent key reads as "", so none of these accessors returns null.
     */
    private fun stored(key: String) = mmkv.decodeString(key) ?: ""
    val storedImei get() = stored("imei")
    val storedCid get() = stored("cid")
    val storedMarketCode get() = stored("market_code")
    val storedOaid get() = stored("oaid")
    fun storedDeviceInfo() = stored("device_info")
    fun storedDeviceDetail() = stored("device_detail")
    /**
     * The vendor and model are read live from Build on each access and are never stored.
     */
    val deviceVendor: String get() = android.os.Build.MANUFACTURER
    val deviceModel: String get() = android.os.Build.MODEL

    /**
     * This works like findStoredOrZero but passes no explicit default to decodeInt, so it returns
     * null only when the key is absent.
     */
    fun findStoredInt(): Int? =
        if (mmkv.containsKey(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mmkv.decodeInt(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else null
}
