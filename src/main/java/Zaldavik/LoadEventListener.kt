/*
 * Handles the events of a single loadAd request. It reports each stage under the uuid created for
 * that request, shows the ad as soon as it loads, and forwards events to the optional caller
 * callbacks.
 */
package Zaldavik

import android.app.Activity
import app.report.AdConstants
import app.report.Tracking
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

class LoadEventListener(
    val uuid: String,
    val placementId: String,
    val adType: AdConstants,
    val interstitial: ATInterstitial,
    private val activity: Activity,
    private val onLoadFailed: ((AdError?) -> Unit)?,
    private val onClicked: ((ATAdInfo) -> Unit)?,
    private val onShown: ((ATAdInfo) -> Unit)?,
    private val onClosed: ((ATAdInfo) -> Unit)?,
    private val onVideoError: ((AdError?) -> Unit)?
) : ATInterstitialListener {
    /**
     * The caller's callback runs before the tracking report, so an exception thrown in it skips
     * the report; onInterstitialAdClose uses the same order.
     */
    override fun onInterstitialAdClicked(info: ATAdInfo) {
        onClicked?.invoke(info)
        Tracking.reportEventWithCount(
            uuid, placementId,
            info.networkFirmId, adType
        )
    }

    override fun onInterstitialAdClose(info: ATAdInfo) {
        onClosed?.invoke(info)
        Tracking.reportEventWithCountOnly(
            uuid, placementId,
            info.networkFirmId, adType
        )
    }

    /**
     * Here the report comes first and the failure callback second, and the error passed on may be
     * null.
     */
    override fun onInterstitialAdLoadFail(error: AdError?) {
        Tracking.reportZeroEvent(uuid, placementId, adType)
        onLoadFailed?.invoke(error)
    }

    // Shows the ad as soon as it has loaded
    override fun onInterstitialAdLoaded() {
        // The load report is sent before show, so it comes ahead of the show report from
        // onInterstitialAdShow.
        Tracking.reportEvent(uuid, placementId, adType)
        interstitial.show(activity)
    }

    /**
     * This is the only event that reports ecpm, alongside the network firm id.
     */
    override fun onInterstitialAdShow(info: ATAdInfo) {
        onShown?.invoke(info)
        Tracking.reportEventWithValues(
            uuid, placementId,
            info.networkFirmId, info.ecpm, adType
        )
    }

    /**
     * Video start and end are ignored; only video errors reach the caller.
     */
    override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

    override fun onInterstitialAdVideoError(error: AdError) {
        onVideoError?.invoke(error)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo) {}
}
