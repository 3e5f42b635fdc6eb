/*
 * Manages interstitial ads through the AnyThink SDK in two modes: auto-loaded placements
 * registered with ATInterstitialAutoAd and shown by showAd, and one-off requests from loadAd that
 * show themselves as soon as they load. placementMap holds one tracking id per auto placement.
 * autoLoadListener and ShowEventListener both look that id up by placement id and report an empty
 * string when it is missing. initialize hands autoLoadListener to the SDK, and addPlacement then
 * stores the id before registering the placement.
 */
package Zaldavik

import android.app.Activity
import android.content.Context
import app.report.AdConstants
import app.report.Tracking
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

object InterstitialAdManager {
    // Placement id to the tracking id generated when the placement was added
    val placementMap = mutableMapOf<String, String>()

    /**
     * Receives auto-load results for placements added through addPlacement: a success goes to
     * reportEvent and a failure to reportZeroEvent, both keyed by the placement's stored id.
     */
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(placementId: String) {
            // A placement missing from placementMap, such as one already removed, is still
            // reported, with an empty id.
            Tracking.reportEvent(
                placementMap[placementId] ?: "",
                placementId,
                AdConstants.INTERSTITIAL
            )
        }

        override fun onInterstitialAutoLoadFail(placementId: String, error: AdError) {
            Tracking.reportZeroEvent(
                placementMap[placementId] ?: "",
                placementId,
                AdConstants.INTERSTITIAL
            )
        }
    }

    /**
     * autoLoadListener only starts receiving auto-load results once this call has passed it to the
     * SDK.
     */
    fun initialize(
        context: Context
    ) = ATInterstitialAutoAd.init(context, null, autoLoadListener)

    /**
     * Adding the same placement twice replaces its id with a fresh one, so later reports for it
     * use the new id.
     */
    fun addPlacement(placementId: String) {
        placementMap[placementId] = Tracking.generateUuid()
        Tracking.reportEventNoCount(
            placementMap[placementId]!!,
            placementId, AdConstants.INTERSTITIAL
        )
        // The id is stored before this call, so a load callback that follows the registration can
        // find it.
        ATInterstitialAutoAd.addPlacementId(placementId)
    }

    /**
     * Removes the placement from the SDK, drops its id afterwards, and returns the SDK call's
     * result.
     */
    fun removePlacement(placementId: String) = ATInterstitialAutoAd.removePlacementId(placementId).also { placementMap.remove(placementId) }

    /**
     * Reflects only this object's map, not whether the SDK still holds the placement.
     */
    fun hasPlacement(placementId: String) = placementMap.containsKey(placementId)

    /**
     * Asks the SDK directly, so the answer can differ from hasPlacement.
     */
    fun isReady(placementId: String) = ATInterstitialAutoAd.isAdReady(placementId)

    fun loadAd(
        activity: Activity,
        placementId: String,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onClosed: ((ATAdInfo) -> Unit)? = null,
        onLoadFailed: ((AdError?) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null
    ) {
        // Each loadAd call gets its own id, separate from placementMap, so a one-off request is
        // tracked apart from an auto placement with the same placement id.
        val uuid = Tracking.generateUuid()
        val adType = AdConstants.INTERSTITIAL
        // The interstitial is passed into its own listener so the listener can show it once it
        // loads.
        ATInterstitial(activity, placementId).also {
            it.setAdListener(
                LoadEventListener(
                    uuid,
                    placementId,
                    adType,
                    it,
                    activity,
                    onLoadFailed,
                    onClicked,
                    onShown,
                    onClosed,
                    onVideoError
                )
            )
        }.load()
        Tracking.reportEventNoCount(uuid, placementId, adType)
    }

    /**
     * Shows from the auto-load cache, so there is no load-failure callback; callers can check
     * isReady first.
     */
    fun showAd(
        activity: Activity,
        placementId: String,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClicked: ((ATAdInfo) -> Unit)? = null,
        onClosed: ((ATAdInfo) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null
    ) = ATInterstitialAutoAd.show(
        activity,
        placementId,
        ShowEventListener(onClicked, onClosed, onShown, onVideoError)
    )
}
