/*
 * OkHttp interceptor that adds headers to each request passing through it: a JSON snapshot of
 * device, app, market, location and risk fields read from PrefsHelper and its MMKV store, plus a
 * user agent. The PrefsHelper encrypt flag picks the mode. When it is set, the JSON is logged and
 * sent as Base64. When it is clear, the JSON goes through CipherUtil, and an extra fixed header
 * and the RequestSigner headers are added. The bean is rebuilt on every call, so changed stored
 * values appear on the next request.
 */
package analytics.event

import android.content.pm.PackageInfo
import android.util.Base64
import android.util.Log
import cn.solroto.api.model.HeaderBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import app.util.sign.CipherUtil
import ixsaVex.RequestSigner
import text.StringDecoder as StringTable

object HeaderInterceptor : Interceptor {

    /**
     * serializeNulls keeps fields that nullIfBlank turned into null as explicit JSON nulls instead
     * of dropping them.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Entries are copied onto each request in insertion order before the built-in headers, and
     * Request.Builder.header replaces existing values, so a built-in header with the same name
     * wins.
     */
    val extraHeaders: MutableMap<String, String> = linkedMapOf()

    /**
     * If the lookup fails this yields null, and buildHeaderBean then uses the default version name
     * and version code 0.
     */
    private val packageInfoLazy: Lazy<PackageInfo?> = lazy {
        try {
            PrefsHelper.getContext().packageManager.getPackageInfo(PrefsHelper.getContext().packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    val packageInfo: PackageInfo?
        get() = packageInfoLazy.value

    override fun intercept(chain: Interceptor.Chain): Response {
        // headerJson is rebuilt on each read, so with logging on the bean is built and serialised
        // twice per request.
        if (PrefsHelper.getEncryptEnabled()) {
            Log.d(StringTable.decode(byteArrayOf(), byteArrayOf()), headerJson)
        }

        // The header JSON is sent Base64-encoded when the flag is set, otherwise passed through the cipher
        val encodedHeader = headerJson.let { value ->
            if (PrefsHelper.getEncryptEnabled()) {
                String(Base64.encode(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
            } else {
                String(
                    CipherUtil.encryptBytes(value.toByteArray(Charsets.UTF_8)),
                    Charsets.UTF_8
                )
            }
        }

        val request = chain.request().newBuilder().apply {
            // A header whose name is a stripped hidden string is left out (OkHttp refuses empty names)
            fun header(name: String, value: String) = if (name.isEmpty()) this else this.header(name, value)
            extraHeaders.forEach { (key, value) ->
                header(key, value)
            }
            header(StringTable.decode(byteArrayOf(), byteArrayOf()), encodedHeader)
            // The fixed header and the signature headers are added only when the flag is clear,
            // the same mode in which the header JSON goes through the cipher.
            if (!PrefsHelper.getEncryptEnabled()) {
                header(
                    StringTable.decode(byteArrayOf(), byteArrayOf()),
                    StringTable.decode(byteArrayOf(), byteArrayOf())
                )
            }
            header(StringTable.decode(byteArrayOf(), byteArrayOf()), UserAgent.buildUserAgent(PrefsHelper.getContext()))
            if (!PrefsHelper.getEncryptEnabled()) {
                RequestSigner.buildSignatureHeaders().forEach { (key, value) ->
                    header(key, value)
                }
            }
        }.build()

        return chain.proceed(request)
    }

    val headerJson: String
        get() = gson.toJson(buildHeaderBean())

    /**
     * Reads every field fresh from storage on each call. nullIfBlank turns blank strings into
     * null, a missing stored location becomes a Location with all six fields null, and the version
     * fields fall back when package info is null.
     */
    fun buildHeaderBean(): HeaderBean {
        val mmkv = PrefsHelper.mmkv
        val name = AppUtils.nullIfBlank(PrefsHelper.getStoredName())
        val androidId = AppUtils.nullIfBlank(mmkv.decodeString(StringTable.decode(byteArrayOf(), byteArrayOf())))
        val deviceCode = AppUtils.nullIfBlank(PrefsHelper.storedImei)
        val vendor = PrefsHelper.deviceVendor
        val model = PrefsHelper.deviceModel
        val incremental = AppUtils.nullIfBlank(mmkv.decodeString(StringTable.decode(byteArrayOf(), byteArrayOf())))
        val keyB = AppUtils.nullIfBlank(mmkv.decodeString(StringTable.decode(byteArrayOf(), byteArrayOf())))
        val info = packageInfo
        val location = mmkv.decodeParcelable(
            StringTable.decode(byteArrayOf(), byteArrayOf()),
            HeaderBean.Location::class.java
        ) ?: HeaderBean.Location(null, null, null, null, null, null)
        val secret = AppUtils.nullIfBlank(mmkv.decodeString(StringTable.decode(byteArrayOf(), byteArrayOf())))
        val ua = AppUtils.nullIfBlank(mmkv.decodeString(StringTable.decode(byteArrayOf(), byteArrayOf())))
        val obtained = PrefsHelper.findStoredInt()
        val market = HeaderBean.Market(PrefsHelper.getMarketChannel(), ua)
        val deviceInfo = AppUtils.nullIfBlank(PrefsHelper.storedDeviceInfo())
        val deviceDetail = AppUtils.nullIfBlank(PrefsHelper.storedDeviceDetail())
        val deviceExtra = AppUtils.nullIfBlank(PrefsHelper.storedCid)
        val code = AppUtils.nullIfBlank(PrefsHelper.getStoredCode())
        val marketCode = AppUtils.nullIfBlank(PrefsHelper.storedMarketCode)
        val oaid = AppUtils.nullIfBlank(PrefsHelper.storedOaid)
        val storedPackage = PrefsHelper.findStoredOrZero()
        val storedId = AppUtils.nullIfBlank(PrefsHelper.getStoredId())
        val mobile = AppUtils.nullIfBlank(PrefsHelper.getStoredMobile())
        val uid = AppUtils.nullIfBlank(PrefsHelper.getStoredSecret())
        val device = HeaderBean.Device(
            name,
            androidId,
            deviceCode,
            vendor,
            model,
            incremental,
            keyB,
            bdid = deviceInfo,
            atid = deviceDetail,
            dmid = deviceExtra,
        )
        val ad = HeaderBean.Ad(PrefsHelper.getVersion())
        val app = HeaderBean.App(
            PrefsHelper.getAppKey(),
            PrefsHelper.getContext().packageName,
            info?.versionName ?: StringTable.decode(byteArrayOf(), byteArrayOf()),
            info?.versionCode ?: 0,
            secret,
            code
        )
        val risk = HeaderBean.Risk(obtained, marketCode, oaid, storedPackage, storedId, mobile, uid)
        return HeaderBean(device = device, ad = ad, app = app, market = market, location = location, risk = risk)
    }
}
