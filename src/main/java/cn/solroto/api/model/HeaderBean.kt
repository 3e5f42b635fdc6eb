/*
 * Groups the device, OS, ad, app, market, location and risk sections into one Serializable value,
 * with each section as a nested data class. Defaults read android.os.Build values when an object
 * is constructed. Callers must supply device and app, and may pass null for market, location and
 * risk.
 */
package cn.solroto.api.model

import android.os.Parcelable
import analytics.event.DeviceInfo
import kotlinx.parcelize.Parcelize
import text.StringDecoder
import java.io.Serializable

/**
 * Each nested type also implements Serializable, because Java serialization of HeaderBean throws
 * NotSerializableException on any field value that does not.
 */
data class HeaderBean(
    val device: Device,
    val os: Os = Os(),
    val ad: Ad = Ad(),
    val app: App,
    val market: Market?,
    val location: Location?,
    val risk: Risk?,
) : Serializable {

    /**
     * The Build-based defaults are read each time a Device is constructed, so callers supply only
     * the identifiers. Of those, only tkid may be omitted, and it then becomes null.
     */
    data class Device(
        val imei: String?,
        val oaid: String?,
        val mac: String?,
        val mac1: String?,
        val android_id: String?,
        val device_id: String?,
        val bucket_id: String?,
        val brand: String = android.os.Build.BRAND,
        val manufacturer: String = android.os.Build.MANUFACTURER,
        val model: String = android.os.Build.MODEL,
        val board: String = android.os.Build.BOARD,
        val hardware: String = android.os.Build.HARDWARE,
        val fingerprint: String = android.os.Build.FINGERPRINT,
        val host: String = android.os.Build.HOST,
        val bdid: String?,
        val tkid: String? = null,
        val atid: String?,
        val dmid: String?,
    ) : Serializable

    data class Os(
        val build_id: String = android.os.Build.ID,
        val huawei_os_type: String = if (DeviceInfo.instance.isEmulator()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
            byteArrayOf(), byteArrayOf(),
        ),
        val release_version: String = android.os.Build.VERSION.RELEASE,
        val sdk_version_int: Int = android.os.Build.VERSION.SDK_INT,
        val core_version: String? = runCatching { System.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }.getOrNull() ?: "",
        val version_incremental: String = android.os.Build.VERSION.INCREMENTAL,
    ) : Serializable

    data class Ad(
        val mediation_type: Int = 1,
    ) : Serializable

    data class App(
        val id: String,
        val package_name: String,
        val version_name: String,
        val version_code: Int,
        val activation_time: String?,
        val install_time: String?,
    ) : Serializable

    data class Market(
        val channel_code: String?,
        val market_code: String?
    ) : Serializable

    @Parcelize
    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String?,
        val latitude: String?,
        val longitude: String?,
    ) : Parcelable, Serializable


    /**
     * Every Risk field is nullable, so a partial result can be stored as received.
     */
    data class Risk(
        val level: Int?,
        val code: String?,
        val advice: String?,
        val score: Int?,
        val tags: String?,
        val aly_tags: String?,
        val aly_score: String?
    ) : Serializable

}
