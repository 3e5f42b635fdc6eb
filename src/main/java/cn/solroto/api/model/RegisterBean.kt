/*
 * Carries a registration result (device id, bucket, activation time, market code and risk
 * assessment values) in nullable fields, so absent values stay null; being Serializable, an
 * instance can be passed or stored whole.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep //不要混淆修改如下属性名
data class RegisterBean(
    val udid: String?,
    val bucket_id: String?,
    val activation_time: String?,
    val market_code: String?,
    val risk_level: Int?,
    val risk_advice: String?,
    val risk_score: Int?,
    val risk_tags: String?,
) : Serializable
