/*
 * Forwards click, close, show and video-error events from showAd on auto-loaded placements to the
 * optional callbacks. Each event is then reported under the id that InterstitialAdManager stored
 * for the placement named in the ad info. Unlike LoadEventListener it holds no id of its own, so
 * the lookup happens when each event arrives.
 */
package Zaldavik

import app.report.AdConstants
import app.report.Tracking
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

class ShowEventListener(
    private val onClicked: ((ATAdInfo) -> Unit)?,
    private val onClosed: ((ATAdInfo) -> Unit)?,
    private val onShown: ((ATAdInfo) -> Unit)?,
    private val onVideoError: ((AdError?) -> Unit)?
) : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(info: ATAdInfo) {
        onClicked?.invoke(info)
        // If the placement was removed before the event arrives, the report goes out with an empty
        // id.
        Tracking.reportEventWithCount(
            InterstitialAdManager.placementMap[info.topOnPlacementId] ?: "",
            info.topOnPlacementId,
            info.networkFirmId,
            AdConstants.INTERSTITIAL
        )
    }

    override fun onInterstitialAdClose(info: ATAdInfo) {
        onClosed?.invoke(info)
        Tracking.reportEventWithCountOnly(
            InterstitialAdManager.placementMap[info.topOnPlacementId] ?: "",
            info.topOnPlacementId,
            info.networkFirmId,
            AdConstants.INTERSTITIAL
        )
    }

    override fun onInterstitialAdShow(info: ATAdInfo) {
        onShown?.invoke(info)
        // This is the same report as the show report in LoadEventListener, including ecpm, but
        // keyed by the shared placement id.
        Tracking.reportEventWithValues(
            InterstitialAdManager.placementMap[info.topOnPlacementId] ?: "",
            info.topOnPlacementId,
            info.networkFirmId,
            info.ecpm,
            AdConstants.INTERSTITIAL
        )
    }

    /**
     * Video start and end do nothing; here their info is nullable, unlike in LoadEventListener.
     */
    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: AdError?) {
        onVideoError?.invoke(error)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
}
