/*
 * Chooses between AtAdManager and InterstitialAdManager for reward and interstitial ads, checking
 * Constants.isAtAdEnabled() on each call. Callbacks use the AnyThink ATAdInfo and AdError types.
 * Each branch forwards only the callbacks its target accepts, so some callbacks are dropped
 * depending on the path. Initialization, removal and lookup always use InterstitialAdManager.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.ad.display.AtAdManager
import Zaldavik.InterstitialAdManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

object AdRouter {

    fun initialize(context: Context) {
        // AtAdManager is not initialized here.
        InterstitialAdManager.initialize(context)
    }

    fun isAdReady(placement: String): Boolean {
        var isReady = false
        if (Constants.isAtAdEnabled()) {
            isReady = AtAdManager.isReady(placement)
        } else {
            isReady = InterstitialAdManager.isReady(placement)
        }
        return isReady
    }

    fun removePlacement(placement: String) {
        InterstitialAdManager.removePlacement(placement)
    }

    fun preloadAd(placement: String) {
        if (Constants.isAtAdEnabled()) {
            AtAdManager.preload(placement)
        } else {
            InterstitialAdManager.addPlacement(placement)
        }
    }

    fun hasPlacement(placementId: String): Boolean {
        // This does not check the flag, so it reflects only InterstitialAdManager's placements.
        return InterstitialAdManager.hasPlacement(placementId)
    }


    fun showRewardAd(
        activity: Activity,
        placement: String,
        onAdLoad: ((ATAdInfo?) -> Unit)? = null,
        onAdShow: ((ATAdInfo?) -> Unit)? = null,
        onAdDismiss: ((ATAdInfo?) -> Unit)? = null,
        onAdError: ((AdError?) -> Unit)? = null,
        onAdVideoError: ((AdError?) -> Unit)? = null,
    ) {
        if (Constants.isAtAdEnabled()) {
            // With the flag on, a reward request is shown through showSplash, and only onAdLoad,
            // onAdShow and onAdDismiss are passed; onAdError and onAdVideoError are never invoked
            // on this path.
            AtAdManager.showSplash(
                activity,
                placement,
                onAdLoad,
                onAdShow,
                onAdDismiss
            )
        } else {
            // The fallback passes callbacks by name and omits onAdLoad, so that callback is never
            // invoked here.
            InterstitialAdManager.loadAd(
                activity,
                placement,
                onShown = onAdShow,
                onClosed = onAdDismiss,
                onLoadFailed = onAdError,
                onVideoError = onAdVideoError
            )
        }
    }

    fun showInterstitialAd(
        activity: Activity,
        placement: String,
        onAdLoad: ((ATAdInfo?) -> Unit)? = null,
        onAdShow: ((ATAdInfo?) -> Unit)? = null,
        onAdDismiss: ((ATAdInfo?) -> Unit)? = null,
        onAdError: ((AdError?) -> Unit)? = null
    ) {
        if (Constants.isAtAdEnabled()) {
            AtAdManager.showInterstitial(
                activity,
                placement,
                onAdLoad,
                onAdShow,
                onAdDismiss
            )
        } else {
            // Here onAdError is bound to onVideoError, and onAdLoad is not passed.
            InterstitialAdManager.showAd(
                activity,
                placement,
                onShown = onAdShow,
                onClosed = onAdDismiss,
                onVideoError = onAdError
            )
        }
    }


}
