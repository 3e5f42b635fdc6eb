/*
 * Wraps the ad SDK's rewarded-video API in two paths and reports ad events through Tracking. On
 * the auto-load path, init hands the SDK one shared listener. addPlacement then gives a placement
 * a tracking id in placementMap and passes the placement to the SDK. Later, show plays a cached ad
 * and finds that id again through the placement id in the ad info. On the one-off path, loadAd
 * builds its own ad object with a fresh tracking id that lives only in its listener, and shows the
 * ad as soon as it loads. Both paths attach the same local extra and pass reward data to the
 * caller as a map.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads.AdSdkManager
import app.report.AdConstants
import app.report.DebugLog
import app.report.Tracking
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoListener

object RewardVideoAds {
    /**
     * Maps each placement id to the tracking id made in addPlacement. Lookups that find no entry
     * fall back to an empty id instead of failing.
     */
    private val placementMap = mutableMapOf<String, String>()

    /**
     * One listener serves every auto-loaded placement, so it can tell placements apart only by the
     * id passed in and the tracking id stored for it.
     */
    private val autoLoadListener = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(placementId: String) {
            val id = placementMap[placementId] ?: ""
            Tracking.reportEvent(id, placementId, AdConstants.DEFAULT)
        }

        override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
            val id = placementMap[placementId] ?: ""
            Tracking.reportZeroEvent(id, placementId, AdConstants.DEFAULT)
        }
    }

    fun init(context: Context) {
        // Hands autoLoadListener to the SDK. Its reports use the placementMap entries that
        // addPlacement creates.
        ATRewardVideoAutoAd.init(context, null, autoLoadListener)
    }

    fun addPlacement(placementId: String) {
        // The tracking id is stored before the event is reported and before the placement reaches
        // the SDK, so an auto-load callback that arrives right after addPlacementId already finds
        // it. Calling this again for the same placement replaces the id.
        placementMap[placementId] = Tracking.generateUuid()
        Tracking.reportEventNoCount(
            placementMap[placementId]!!,
            placementId,
            AdConstants.DEFAULT
        )
        // The local extra is attached before the placement is handed to the SDK.
        setLocalExtra(placementId)
        ATRewardVideoAutoAd.addPlacementId(placementId)
    }

    fun removePlacement(placementId: String) {
        ATRewardVideoAutoAd.removePlacementId(placementId)
        // After removal, any events that still arrive for this placement report with an empty
        // tracking id.
        placementMap.remove(placementId)
    }

    fun containsPlacement(placementId: String): Boolean {
        // Checks only this object's map, not whether the SDK still holds the placement.
        return placementMap.containsKey(placementId)
    }

    fun isAdReady(placementId: String): Boolean {
        return ATRewardVideoAutoAd.isAdReady(placementId)
    }

    private fun setLocalExtra(placementId: String) {
        // Builds a one-entry map carrying the ad source name from AdSdkManager. Both addPlacement
        // and loadAd attach it before any load.
        val localExtra = mutableMapOf<String, Any>(
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to AdSdkManager.getAdSourceName()
        )
        ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra)
    }

    fun loadAd(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((revenue: Map<String, Any?>) -> Unit)? = null
    ) {
        // Each call gets its own tracking id, which is kept only by this listener and never put in
        // placementMap, so this ad's events are kept apart from the auto-load entries.
        val id = Tracking.generateUuid()
        val type = AdConstants.DEFAULT
        val rewardedVideoAd = ATRewardVideoAd(activity, placementId)

        // The listener is attached before load is called below.
        rewardedVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                // In every handler, the caller's callback runs before the tracking report.
                onLoaded?.invoke()
                Tracking.reportEvent(id, placementId, type)
                // The ad is shown as soon as it has loaded
                rewardedVideoAd.show(activity)
            }

            override fun onRewardedVideoAdFailed(errorCode: AdError?) {
                onFailed?.invoke()
                Tracking.reportZeroEvent(id, placementId, type)
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
                onPlayStart?.invoke()
                Tracking.reportEventWithValues(id, placementId, entity.networkFirmId, entity.ecpm, type)
            }

            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(errorCode: AdError, entity: ATAdInfo) {
                onPlayFailed?.invoke()
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
                onClosed?.invoke()
                Tracking.reportEventWithCountOnly(id, placementId, entity.networkFirmId, type)
            }

            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo) {
                onPlayClicked?.invoke()
                Tracking.reportEventWithCount(id, placementId, entity.networkFirmId, type)
            }

            override fun onReward(entity: ATAdInfo) {
                // Gathers the ecpm, showId, encEcpmInfo and secretId fields of the ad info, plus
                // the exchange rate from ATSDKUtils. The map is logged and then passed to the
                // caller.
                val revenue = mutableMapOf(
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.ecpm,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.showId,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.encEcpmInfo,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.secretId,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ATSDKUtils.getUsdChangeToRmbRate()
                )
                DebugLog.log(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + revenue)
                onReward?.invoke(revenue)
            }
        })

        setLocalExtra(placementId)
        rewardedVideoAd.load()
        // The request is reported after load has been called, not after it completes.
        Tracking.reportEventNoCount(id, placementId, type)
    }

    fun show(
        activity: Activity, placementId: String,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((revenue: Map<String, Any?>) -> Unit)? = null
    ) {
        // Plays an ad from the auto-load cache, so there are no load callbacks here. The tracking
        // id comes from placementMap, keyed by the ad info's topOnPlacementId, so events for a
        // placement never passed to addPlacement report an empty id.
        ATRewardVideoAutoAd.show(activity, placementId, object : ATRewardVideoAutoEventListener() {
            override fun onReward(entity: ATAdInfo) {
                val revenue = mutableMapOf<String, Any>(
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.ecpm,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.showId,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.encEcpmInfo,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to entity.secretId,
                    text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ATSDKUtils.getUsdChangeToRmbRate()
                )
                DebugLog.log(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + revenue)
                onReward?.invoke(revenue)
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
                onPlayStart?.invoke()
                Tracking.reportEventWithValues(
                    placementMap[entity.topOnPlacementId] ?: "",
                    entity.topOnPlacementId,
                    entity.networkFirmId,
                    entity.ecpm,
                    AdConstants.DEFAULT
                )
            }

            // Play end and play failure only notify the caller and send no tracking report, the
            // same as in loadAd.
            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(errorCode: AdError?, entity: ATAdInfo?) {
                onPlayFailed?.invoke()
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
                onClosed?.invoke()
                Tracking.reportEventWithCountOnly(
                    placementMap[entity.topOnPlacementId] ?: "",
                    entity.topOnPlacementId,
                    entity.networkFirmId,
                    AdConstants.DEFAULT
                )
            }

            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo) {
                onPlayClicked?.invoke()
                Tracking.reportEventWithCount(
                    placementMap[entity.topOnPlacementId] ?: "",
                    entity.topOnPlacementId,
                    entity.networkFirmId,
                    AdConstants.DEFAULT
                )
            }
        })
    }
}
