/*
 * A single switch, fixed at build time, that AdSdkManager reads.
 */
package app.ads

object Constants {
    // Debug builds take the stub path (app.ad.display) instead of the ad SDK
    fun isAtAdEnabled(): Boolean = BuildConfig.DEBUG
}
