/*
 * Generic response envelope mapping the JSON keys code, data and message; every field is nullable.
 */
package cn.solroto.config.model

import com.google.gson.annotations.SerializedName

data class ApiRes<T>(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val `data`: T?,
    @SerializedName("message")
    val message: String?
)
