/*
 * Describes one analytics event as a category, action, optional label, optional numeric value and
 * an OptExtra block carrying a timestamp and, for ad events, ad details. The companion builds each
 * event kind: most factories fix category and action from decoded constants and fill the label and
 * value from their arguments. Every factory stamps the event with the wall-clock time through
 * OptExtra. cacheKey and excludeKey derive lookup strings from the first three fields.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import text.StringDecoder

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?,
) : Serializable {
    /**
     * String templates turn a null field into the text "null", so category "a", action "b" and a
     * null label give "a__b__null". opt_value and opt_extra are left out, so events differing only
     * in value or time share one key.
     */
    fun cacheKey() = "${category}__${action}__${opt_label}"
    /**
     * Uses single underscores, so for the same event this never equals cacheKey ("a_b_null"
     * against "a__b__null").
     */
    fun excludeKey() = "${category}_${action}_${opt_label}"

    companion object {
        @JvmField
        val category_app = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_page = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_config = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_scene = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_device = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_h5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Action constants sit alongside the category constants above for callers that pass an
         * action explicitly, as ad and device require.
         */
        @JvmField
        val action_start = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_stop = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_show = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_get = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_reg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_ping = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_view = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The Int value is widened to Long to fit opt_value.
         */
        fun h5(optValue: Int): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                optValue.toLong(),
                optExtraTime()
            )
        }

        /**
         * The path becomes the label and no value is set, whereas appStop also records one.
         */
        fun appStart(path: String?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                path,
                null,
                optExtraTime()
            )
        }

        fun appStop(path: String?, opt_value: Long?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                path,
                opt_value,
                optExtraTime()
            )
        }

        /**
         * Category, action and label are all fixed, so every page-show event has the same
         * cacheKey.
         */
        fun pageShow(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                optExtraTime()
            )
        }

        /**
         * Kotlin evaluates the default label on each call that omits it, so the decoding runs per
         * call.
         */
        fun configGet(opt_label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                opt_label,
                null,
                optExtraTime()
            )
        }

        /**
         * Both label and value are null, so its cacheKey ends in "__null".
         */
        fun ping(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                null,
                optExtraTime()
            )
        }

        /**
         * The flag only selects which of two decoded labels is used; category and action stay the
         * same.
         */
        fun registerDevice(isNewDevice: Boolean): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (isNewDevice) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                optExtraTime()
            )
        }

        /**
         * 场景id上报
         */
        @JvmStatic
        fun sceneExpose(scene: String): TrackEventParam {
            // String.replace removes every occurrence of the decoded substring, matched literally
            // rather than as a regex, before the scene is used as the label.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                scene.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
                null,
                optExtraTime()
            )
        }

        /**
         * 曝光埋点
         */
        fun sceneShow(scene: String, value: Int): TrackEventParam {
            // Cleans the label like sceneExpose and also records the Int value as opt_value.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                scene.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
                value.toLong(),
                optExtraTime()
            )
        }

        /**
         * 广告事件
         *
         * @param action     事件的类型
         * @param label      标签
         * @param optValue   事件的值
         * @param ecpm       事件的ecpm
         * @param ad_type    广告类型
         * @param request_id 请求ID
         */
        @JvmStatic
        @JvmOverloads
        fun ad(
            action: String,
            label: String,
            optValue: Int? = null,
            ecpm: Double? = null,
            ad_type: Int? = null,
            request_id: String? = null,
        ): TrackEventParam {
            // OptExtra is built directly instead of through optExtraTime so that ecpm, ad_type and
            // request_id can be attached. @JvmOverloads gives Java callers overloads that drop
            // trailing defaulted arguments.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                action,
                label,
                optValue?.toLong(),
                OptExtra(
                    System.currentTimeMillis(),
                    ecpm = ecpm,
                    ad_type = ad_type,
                    request_id = request_id,
                )
            )
        }

        /**
         * 设备信息
         */
        @JvmStatic
        @JvmOverloads
        fun device(action: String, label: String?, optValue: Int? = null): TrackEventParam {
            // Only the category is fixed, so callers supply the action, typically one of the
            // action constants.
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                action,
                label,
                optValue?.toLong(),
                optExtraTime(),
            )
        }

        /**
         * The time is read when the event object is built, not when it is sent; request_id and
         * extra keep their null defaults.
         */
        private fun optExtraTime(): OptExtra {
            return OptExtra(
                System.currentTimeMillis(),
                ecpm = null,
                ad_type = null,
            )
        }
    }

    data class OptExtra(
        @SerializedName("event_time")
        val event_time: Long = 0L,
        @SerializedName("ecpm")
        val ecpm: Double? = null,
        @SerializedName("ad_type")
        val ad_type: Int? = null,
        @SerializedName("request_id")
        var request_id: String? = null,
        @SerializedName("extra")
        var extra: String? = null
    ) : Serializable
}
