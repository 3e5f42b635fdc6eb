/*
 * Gson-mapped pair of a url and an AppConfig.Switch, each with a Kotlin default for construction
 * without arguments.
 */
package cn.solroto.config.model

import com.google.gson.annotations.SerializedName

data class AppConfigV2(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("switch")
    val `switch`: AppConfig.Switch = AppConfig.Switch()
)
