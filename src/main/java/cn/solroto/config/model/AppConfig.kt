/*
 * Describes the shape of a JSON configuration document that Gson maps into immutable Kotlin
 * objects: a root class holding lists, maps and nested groups, each group its own data class.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and any key
 * missing from the JSON keeps the default shown here. Each @SerializedName fixes the JSON key, so
 * renaming a Kotlin property, as splashConfig against splash_config, leaves the wire format
 * unchanged.
 */
package cn.solroto.config.model

import com.google.gson.annotations.SerializedName

/**
 * The other and upgrade maps are typed Map<String, Any?>, so Gson fills them with its generic
 * types (nested objects become maps, numbers become Double) and callers must cast the values.
 */
data class AppConfig(
    @SerializedName("switch") val switch: Switch = Switch(),
    @SerializedName("update") val update: Update = Update(),
    @SerializedName("track_event") val track_event: Event = Event(),
    @SerializedName("global") val global: Global = Global(),
    @SerializedName("review_versions") val review_versions: List<String> = emptyList(),
    @SerializedName("review_channels") val review_channels: List<String> = emptyList(),
    @SerializedName("black_apps") val black_apps: List<String> = emptyList(),
    @SerializedName("self_apps") val self_apps: List<String> = emptyList(),
    @SerializedName("other") val other: Map<String, Any?> = emptyMap(),
    @SerializedName("install_list") val install_list: List<String> = emptyList(),
    @SerializedName("install_interval") val install_interval: Int = 3600,
    @SerializedName("ad_inner") val ad_inner: AdInner = AdInner(),
    @SerializedName("upgrade") val upgrade: Map<String, Any?> = emptyMap(),
    @SerializedName("splash_config") val splashConfig: SplashConfig=SplashConfig(),
    @SerializedName("int_reward_config") val intRewardConfig: IntRewardConfig= IntRewardConfig(),
    @SerializedName("banner_config")val bannerConfig: BannerConfig= BannerConfig(),
    @SerializedName("native_config")val nativeConfig: NativeConfig= NativeConfig()
) {
    /**
     * These flags are Int rather than Boolean, so the JSON must carry numbers; enabled and
     * wp_keepalive default to 0 while the other three default to 1.
     */
    data class Switch(
        @SerializedName("enabled") val enabled: Int = 0,
        @SerializedName("wp_keepalive") val wp_keepalive: Int = 0,
        @SerializedName("anti_cheat") val anti_cheat: Int = 1,
        @SerializedName("exit_wp_setting") val exit_wp_setting: Int = 1,
        @SerializedName("priority_check") val priority_check: Int = 1,
    )

    /**
     * package_name and url are the only nullable fields in this group and stay null when their
     * keys are absent.
     */
    data class Update(
        @SerializedName("enabled") val enabled: Int = 0,
        @SerializedName("package_name") val package_name: String? = null,
        @SerializedName("version_code") val version_code: Int = 0,
        @SerializedName("url") val url: String? = null,
        @SerializedName("show_interval") val show_interval: Int = 0,
    )

    /**
     * With no JSON, percent is 100, interval is 5 and exclude is an empty list.
     */
    data class Event(
        @SerializedName("enabled") val enabled: Int = 1,
        @SerializedName("percent") val percent: Int = 100,
        @SerializedName("exclude") val exclude: List<String> = listOf(),
        @SerializedName("interval") val interval: Int = 5,
    )

    /**
     * show_ext_after is the only Float in the model, so a value such as 0.5 is kept rather than
     * truncated.
     */
    data class Global(
        @SerializedName("external_max_show") val external_max_show: Int = 500,
        @SerializedName("external_min_interval") val external_min_interval: Int = 1,
        @SerializedName("show_ext_after") val show_ext_after: Float = 0f,
    )

    /**
     * Both counts default to 0.
     */
    data class AdInner(
        @SerializedName("tab_trigger_count") val tab_trigger_count: Int = 0,
        @SerializedName("function_trigger_count") val function_trigger_count: Int = 0,
    )

    /**
     * The no_market_show_rate key also appears in NativeConfig, but each lives in its own JSON
     * object, so the two values are set independently.
     */
    data class SplashConfig(
        @SerializedName("count") val count: Int = 2,
        @SerializedName("no_market_show_rate") val noMarketShowRate: Int = 100,
        @SerializedName("no_market_show_count") val noMarketShowCount: Int = 1,
    )

    /**
     * All three rates default to 100.
     */
    data class IntRewardConfig(
        @SerializedName("full_int_rate") val fullIntRate: Int = 100,
        @SerializedName("show_next_rate") val showNextRate: Int = 100,
        @SerializedName("click_show_rate") val clickShowRate: Int = 100,
    )

    /**
     * Unlike the other rate fields, show_rate defaults to 0, and delay also starts at 0.
     */
    data class BannerConfig(
        @SerializedName("show_rate") val showRate: Int = 0,
        @SerializedName("delay") val delay: Int = 0,
    )

    /**
     * Both rates default to 100 when the native_config object or its keys are missing.
     */
    data class NativeConfig(
        @SerializedName("no_market_show_rate") val noMarketShowRate: Int = 100,
        @SerializedName("no_market_exit_rate") val noMarketExitRate: Int = 100,
    )
}
