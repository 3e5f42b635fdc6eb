/*
 * Both answers come from one flag: banner mode and ad readiness are always opposite, and both
 * follow Constants.isAtAdEnabled.
 */
package app.ads

object AdSdkManager {
    // On the stub path (Constants.isAtAdEnabled) native ads do not come from the ad SDK
    fun isBannerAdMode(): Boolean = Constants.isAtAdEnabled()

    fun isAdReady(): Boolean = !Constants.isAtAdEnabled()

    fun getAdSourceName(): String = "anythink"
}
